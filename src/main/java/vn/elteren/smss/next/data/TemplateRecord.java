/*
 * Maps one row of the templates table: an integer slot used as primary key and its text body, with
 * equality and hashing over both.
 */
package vn.elteren.smss.next.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "templates")
public final class TemplateRecord {
    @PrimaryKey
    private final int slot;
    @NonNull
    private final String body;

    /**
     * Takes body before slot, the reverse of the field order and of the order the DAO binds them,
     * where slot is first.
     */
    public TemplateRecord(String body, int slot) {
        Intrinsics.checkNotNullParameter(body, "body");
        this.slot = slot;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateRecord)) {
            return false;
        }
        TemplateRecord templateRecord = (TemplateRecord) obj;
        return this.slot == templateRecord.slot && Intrinsics.areEqual(this.body, templateRecord.body);
    }

    public final String getBody() {
        return this.body;
    }

    public final int getSlot() {
        return this.slot;
    }

    @Override
    public final int hashCode() {
        // Takes the slot times 31 plus the body's hash, matching the two fields compared in
        // equals.
        return this.body.hashCode() + (this.slot * 31);
    }

    @Override
    public final String toString() {
        return "TemplateRecord(slot=" + this.slot + ", body=" + this.body + ")";
    }
}
