/*
 * Room entity for the customers table that stores one customer per row. It holds a string id as
 * primary key, a position, the ten customer fields as separate columns and the legacy message.
 * from() spreads a Customer's field list over the ten columns and customer() gathers them back in
 * the same order. That order must stay in step with the field indexes used by reviewImport, where
 * index 0 is the name, 2 the phone and 9 the template number. The phone column carries an index
 * for lookups by number.
 */
package vn.elteren.smss.next.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "customers", indices = @Index("phone"))
public final class CustomerRecord {
    /**
     * Primary key string; customers built by reviewImport arrive here with a random UUID.
     */
    @PrimaryKey
    @NonNull
    private final String id;
    /**
     * Order value given by the caller of from(); Customer has no such field, so customer() drops
     * it and a round trip needs the position supplied again.
     */
    private final long position;
    @NonNull
    private final String name;
    @NonNull
    private final String identity;
    @NonNull
    private final String phone;
    @NonNull
    private final String address;
    @NonNull
    private final String option1;
    @NonNull
    private final String option2;
    @NonNull
    private final String option3;
    @NonNull
    private final String option4;
    @NonNull
    private final String option5;
    @NonNull
    private final String templateNo;
    @NonNull
    private final String legacyMessage;

    /**
     * Every string column must be non-null; a null argument throws before any field is set.
     */
    public CustomerRecord(String id, long position, String name, String identity, String phone, String address, String option1, String option2, String option3, String option4, String option5, String templateNo, String legacyMessage) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(option1, "option1");
        Intrinsics.checkNotNullParameter(option2, "option2");
        Intrinsics.checkNotNullParameter(option3, "option3");
        Intrinsics.checkNotNullParameter(option4, "option4");
        Intrinsics.checkNotNullParameter(option5, "option5");
        Intrinsics.checkNotNullParameter(templateNo, "templateNo");
        Intrinsics.checkNotNullParameter(legacyMessage, "legacyMessage");
        this.id = id;
        this.position = position;
        this.name = name;
        this.identity = identity;
        this.phone = phone;
        this.address = address;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.templateNo = templateNo;
        this.legacyMessage = legacyMessage;
    }

    /**
     * Copies field indexes 0 to 9, filling any missing index with an empty string and dropping
     * fields past 9. A Customer with three fields gets name, identity and phone set and the other
     * seven columns empty.
     */
    public static CustomerRecord from(Customer customer, long position) {
        List<String> customerFields;
        Intrinsics.checkNotNullParameter(customer, "customer");
        ArrayList fields = new ArrayList(10);
        for (int i = 0; i < 10; i++) {
            customerFields = customer.getFields();
            fields.add((i < 0 || i >= customerFields.size()) ? "" : customerFields.get(i));
        }
        return new CustomerRecord(
                customer.getId(),
                position,
                (String) fields.get(0),
                (String) fields.get(1),
                (String) fields.get(2),
                (String) fields.get(3),
                (String) fields.get(4),
                (String) fields.get(5),
                (String) fields.get(6),
                (String) fields.get(7),
                (String) fields.get(8),
                (String) fields.get(9),
                customer.getLegacyMessage()
        );
    }

    /**
     * Rebuilds a Customer with exactly ten fields in column order. Position is not carried over,
     * and Arrays.asList gives a fixed-size list, so adding or removing fields on it throws.
     */
    public final Customer customer() {
        return new Customer(this.id, this.legacyMessage, Arrays.asList(new String[]{this.name, this.identity, this.phone, this.address, this.option1, this.option2, this.option3, this.option4, this.option5, this.templateNo}));
    }

    /**
     * Compares all thirteen columns, position included, so two records of the same customer at
     * different positions are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerRecord)) {
            return false;
        }
        CustomerRecord that = (CustomerRecord) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (this.position != that.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identity, that.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option1, that.option1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option2, that.option2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option3, that.option3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option4, that.option4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.option5, that.option5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateNo, that.templateNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.legacyMessage, that.legacyMessage)) {
            return false;
        }
        return true;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final String getLegacyMessage() {
        return this.legacyMessage;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOption1() {
        return this.option1;
    }

    public final String getOption2() {
        return this.option2;
    }

    public final String getOption3() {
        return this.option3;
    }

    public final String getOption4() {
        return this.option4;
    }

    public final String getOption5() {
        return this.option5;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final long getPosition() {
        return this.position;
    }

    public final String getTemplateNo() {
        return this.templateNo;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        long position = this.position;
        // The long position is folded to an int by xoring its high and low halves before mixing
        // with the id hash; every column compared in equals feeds in, so equal records hash alike.
        int combined = Arrays.hashCode(new Object[]{result + (int) (position ^ position >>> 32), this.name, this.identity, this.phone, this.address, this.option1, this.option2, this.option3, this.option4, this.option5, this.templateNo}) * 31;
        return this.legacyMessage.hashCode() + combined;
    }

    public String toString() {
        return "CustomerRecord(id=" + this.id + ", position=" + this.position + ", name=" + this.name + ", identity=" + this.identity + ", phone=" + this.phone + ", address=" + this.address + ", option1=" + this.option1 + ", option2=" + this.option2 + ", option3=" + this.option3 + ", option4=" + this.option4 + ", option5=" + this.option5 + ", templateNo=" + this.templateNo + ", legacyMessage=" + this.legacyMessage + ')';
    }
}
