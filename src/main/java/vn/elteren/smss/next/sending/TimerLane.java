/*
 * Immutable value holding a subscription id, a pending count, a selection order and an optional
 * delay in milliseconds. Its equals, hashCode and toString cover all four fields. The constructor
 * takes subscriptionId first, which differs from the order in which the fields are declared.
 */
package vn.elteren.smss.next.sending;

import kotlin.jvm.internal.Intrinsics;

public final class TimerLane {
    private final int pending;
    private final int selectionOrder;
    private final int subscriptionId;
    /**
     * May be null, and a null compares equal only to another null.
     */
    private final Long delayMs;

    public TimerLane(int subscriptionId, int pending, int selectionOrder, Long delayMs) {
        this.subscriptionId = subscriptionId;
        this.pending = pending;
        this.selectionOrder = selectionOrder;
        this.delayMs = delayMs;
    }

    public final int getSubscriptionId() {
        return this.subscriptionId;
    }

    public final int getPending() {
        return this.pending;
    }

    public final int getSelectionOrder() {
        return this.selectionOrder;
    }

    public final Long getDelayMs() {
        return this.delayMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerLane)) {
            return false;
        }
        TimerLane lane = (TimerLane) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the Long.
        return this.subscriptionId == lane.subscriptionId && this.pending == lane.pending && this.selectionOrder == lane.selectionOrder && Intrinsics.areEqual(this.delayMs, lane.delayMs);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with the multiplier 31. For subscription 1,
        // pending 3, order 0 and a null delay, ((1*31+3)*31+0)*31 = 32674, plus 0 for the null.
        int result = ((((this.subscriptionId * 31) + this.pending) * 31) + this.selectionOrder) * 31;
        Long delay = this.delayMs;
        return result + (delay == null ? 0 : delay.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimerLane(subscriptionId=");
        sb.append(this.subscriptionId);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(", selectionOrder=");
        sb.append(this.selectionOrder);
        sb.append(", delayMs=");
        sb.append(this.delayMs);
        sb.append(")");
        return sb.toString();
    }
}
