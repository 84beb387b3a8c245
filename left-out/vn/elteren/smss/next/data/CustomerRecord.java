package vn.elteren.smss.next.data;

import util.StringHelper;

import app.sms.util.WorkspaceHelper;

import app.collect.Intrinsics;

import collections.Ops;

/**
 * Flat stored form of a customer: an id, a position, ten text fields and a legacy message. Every
 * string argument throws on null; position is unchecked.
 */
public final class CustomerRecord {
    public static final WorkspaceHelper Companion = new WorkspaceHelper(22);
    private final String id;
    private final long position;
    private final String name;
    private final String identity;
    private final String phone;
    private final String address;
    private final String option1;
    private final String option2;
    private final String option3;
    private final String option4;
    private final String option5;
    private final String templateNo;
    private final String legacyMessage;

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
     * The field order here is the A to J column order that import relies on: name at 0, phone at
     * 2, template number at 9. position is not carried into the Customer.
     */
    public final Customer customer() {
        return new Customer(this.id, this.legacyMessage, Ops.asList(new String[]{this.name, this.identity, this.phone, this.address, this.option1, this.option2, this.option3, this.option4, this.option5, this.templateNo}));
    }

    /**
     * Compares all thirteen fields, position included, so the same customer stored at two
     * positions gives two unequal records.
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
        // Folds position into an int the same way Long.hashCode does, then combines the remaining
        // fields with factor 31 in declaration order, covering every field that equals compares.
        int result = this.id.hashCode() * 31;
        long position = this.position;
        int combined = StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine(StringHelper.hashCombine((result + (int) (position ^ position >>> 32))
                * 31, 31, this.name), 31, this.identity), 31, this.phone), 31, this.address), 31, this.option1), 31, this.option2), 31, this.option3), 31,
                this.option4), 31, this.option5), 31, this.templateNo);
        return this.legacyMessage.hashCode() + combined;
    }

    public String toString() {
        return "CustomerRecord(id=" + this.id + ", position=" + this.position + ", name=" + this.name + ", identity=" + this.identity + ", phone=" + this.phone + ", address=" + this.address + ", option1=" + this.option1 + ", option2=" + this.option2 + ", option3=" + this.option3 + ", option4=" + this.option4 + ", option5=" + this.option5 + ", templateNo=" + this.templateNo + ", legacyMessage=" + this.legacyMessage + ')';
    }
}
