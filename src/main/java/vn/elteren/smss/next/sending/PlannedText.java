/*
 * Immutable value describing one planned message: recipient name and phone, which must be
 * non-null, plus a body and two source-customer fields that may be null. equals compares all five
 * fields null-safely and hashCode folds them in the same order, so equal values hash alike.
 */
package vn.elteren.smss.next.sending;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedText {
    private final String name;
    private final String phone;
    private final String body;
    private final String sourceCustomerId;
    private final String sourceCustomerFingerprint;

    public PlannedText(
            String name, String phone, String body, String sourceCustomerId, String sourceCustomerFingerprint) {
        // A null name or phone fails here, before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.name = name;
        this.phone = phone;
        this.body = body;
        this.sourceCustomerId = sourceCustomerId;
        this.sourceCustomerFingerprint = sourceCustomerFingerprint;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getBody() {
        return body;
    }

    public final String getSourceCustomerId() {
        return sourceCustomerId;
    }

    public final String getSourceCustomerFingerprint() {
        return sourceCustomerFingerprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlannedText)) return false;
        PlannedText that = (PlannedText) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(phone, that.phone)) return false;
        if (!Intrinsics.areEqual(body, that.body)) return false;
        if (!Intrinsics.areEqual(sourceCustomerId, that.sourceCustomerId)) return false;
        if (!Intrinsics.areEqual(sourceCustomerFingerprint, that.sourceCustomerFingerprint)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash hashes a null body as 0, then each source field is added and multiplied by
        // 31 in turn: h = (hash(name, phone, body) × 31 + idHash) × 31 + fingerprintHash.
        int h = Objects.hash(name, phone, body) * 31;
        h = (h + (sourceCustomerId == null ? 0 : sourceCustomerId.hashCode())) * 31;
        h = h + (sourceCustomerFingerprint == null ? 0 : sourceCustomerFingerprint.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, e.g. body=null.
        return "PlannedText(name=" + name + ", phone=" + phone + ", body=" + body + ", sourceCustomerId=" + sourceCustomerId + ", sourceCustomerFingerprint=" + sourceCustomerFingerprint + ")";
    }
}
