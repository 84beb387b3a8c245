/*
 * Maps one row of the metadata table: a text key used as primary key and a text value, with
 * equality and hashing over both fields.
 */
package vn.elteren.smss.next.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "metadata")
public final class MetadataRecord {
    @PrimaryKey
    @NonNull
    private final String key;
    @NonNull
    private final String value;

    public MetadataRecord(String key, String value) {
        // Only value is checked for null when the record is built.
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataRecord)) {
            return false;
        }
        MetadataRecord metadataRecord = (MetadataRecord) obj;
        return Intrinsics.areEqual(this.key, metadataRecord.key) && Intrinsics.areEqual(this.value, metadataRecord.value);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Takes the key's hash times 31 plus the value's hash. Both fields are dereferenced here,
        // so neither may be null when the record is hashed.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MetadataRecord(key=" + this.key + ", value=" + this.value + ")";
    }
}
