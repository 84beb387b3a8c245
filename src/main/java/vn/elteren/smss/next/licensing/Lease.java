/*
 * Immutable value holding nine lease fields: five strings, an allowed flag and three long values.
 * Getters return each field unchanged. equals, hashCode and toString all cover the same nine
 * fields, so two leases built from identical arguments compare equal, hash alike and print alike.
 */
package vn.elteren.smss.next.licensing;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Lease {
    private final boolean allowed;
    private final String deviceId;
    /**
     * expiresAt, issuedAt and validUntil are stored as given; no ordering between them is enforced
     * here.
     */
    private final long expiresAt;
    private final long issuedAt;
    private final String keyHint;
    private final String kind;
    private final String publicKeyHash;
    private final String status;
    private final long validUntil;

    /**
     * Stores its arguments without checks. hashCode calls deviceId.hashCode() and kind.hashCode()
     * directly, so both must be non-null before a lease is hashed; the other three strings may be
     * null.
     */
    public Lease(String deviceId, String publicKeyHash, String status, boolean allowed, long expiresAt, long issuedAt, long validUntil, String keyHint, String kind) {
        super();
        this.deviceId = deviceId;
        this.publicKeyHash = publicKeyHash;
        this.status = status;
        this.allowed = allowed;
        this.expiresAt = expiresAt;
        this.issuedAt = issuedAt;
        this.validUntil = validUntil;
        this.keyHint = keyHint;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null, since null instanceof Lease is false.
        if (!(other instanceof Lease)) {
            return false;
        }
        Lease lease = (Lease) other;
        if (!Intrinsics.areEqual(this.deviceId, lease.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKeyHash, lease.publicKeyHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, lease.status)) {
            return false;
        }
        if (this.allowed != lease.allowed) {
            return false;
        }
        if (this.expiresAt != lease.expiresAt) {
            return false;
        }
        if (this.issuedAt != lease.issuedAt) {
            return false;
        }
        if (this.validUntil != lease.validUntil) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyHint, lease.keyHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, lease.kind)) {
            return false;
        }
        return true;
    }

    public final boolean getAllowed() {
        return this.allowed;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final long getIssuedAt() {
        return this.issuedAt;
    }

    public final String getKeyHint() {
        return this.keyHint;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getPublicKeyHash() {
        return this.publicKeyHash;
    }

    public final String getStatus() {
        return this.status;
    }

    public final long getValidUntil() {
        return this.validUntil;
    }

    // Combines every field with the usual multiplier of 31
    @Override
    public final int hashCode() {
        // The flag contributes 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses; nullable strings go through Objects.hashCode, which gives 0 for
        // null.
        int result = ((((this.deviceId.hashCode() * 31 + Objects.hashCode(this.publicKeyHash)) * 31) + Objects.hashCode(this.status)) * 31 + (this.allowed ? 1231 : 1237)) * 31;
        long expiresAt = this.expiresAt;
        long issuedAt = this.issuedAt;
        long validUntil = this.validUntil;
        // Each long is folded to an int by XOR-ing it with its upper half, e.g. 0x100000001 ^ 0x1
        // = 0x100000000, whose int cast is 0.
        result = ((((result + (int) (expiresAt ^ expiresAt >>> 32)) * 31 + (int) (issuedAt ^ issuedAt >>> 32)) * 31
                + (int) (validUntil ^ validUntil >>> 32)) * 31 + Objects.hashCode(this.keyHint)) * 31;
        // kind is added last without a further multiply by 31. Equal leases still hash equally
        // because every input is the same.
        return this.kind.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, e.g. Lease(deviceId=..., allowed=true, ...);
        // null strings appear as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Lease(deviceId=");
        stringBuilder.append(this.deviceId);
        stringBuilder.append(", publicKeyHash=");
        stringBuilder.append(this.publicKeyHash);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", allowed=");
        stringBuilder.append(this.allowed);
        stringBuilder.append(", expiresAt=");
        stringBuilder.append(this.expiresAt);
        stringBuilder.append(", issuedAt=");
        stringBuilder.append(this.issuedAt);
        stringBuilder.append(", validUntil=");
        stringBuilder.append(this.validUntil);
        stringBuilder.append(", keyHint=");
        stringBuilder.append(this.keyHint);
        stringBuilder.append(", kind=");
        stringBuilder.append(this.kind);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
