/*
 * Immutable value pairing a subscription id with a required first delay and an optional interval,
 * both in milliseconds. Its equals, hashCode and toString cover all three fields.
 */
package vn.elteren.smss.next.sending;

import kotlin.jvm.internal.Intrinsics;

public final class TimerLaneStart {
    private final long firstDelayMs;
    /**
     * Nullable, unlike firstDelayMs; a null interval hashes as 0 and equals only another null.
     */
    private final Long intervalMs;
    private final int subscriptionId;

    public TimerLaneStart(int subscriptionId, long firstDelayMs, Long intervalMs) {
        this.subscriptionId = subscriptionId;
        this.firstDelayMs = firstDelayMs;
        this.intervalMs = intervalMs;
    }

    public final int getSubscriptionId() {
        return this.subscriptionId;
    }

    public final long getFirstDelayMs() {
        return this.firstDelayMs;
    }

    public final Long getIntervalMs() {
        return this.intervalMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerLaneStart)) {
            return false;
        }
        TimerLaneStart start = (TimerLaneStart) obj;
        return this.subscriptionId == start.subscriptionId && this.firstDelayMs == start.firstDelayMs && Intrinsics.areEqual(this.intervalMs, start.intervalMs);
    }

    @Override
    public final int hashCode() {
        int result = this.subscriptionId * 31;
        long firstDelay = this.firstDelayMs;
        // Folds the long delay by xoring its high and low halves, adds subscriptionId*31, then
        // multiplies by 31. For id 2, first delay 500 and a null interval: 2*31=62, 500+62=562,
        // and 562*31=17422.
        int combined = (((int) (firstDelay ^ (firstDelay >>> 32))) + result) * 31;
        Long interval = this.intervalMs;
        return combined + (interval == null ? 0 : interval.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimerLaneStart(subscriptionId=");
        sb.append(this.subscriptionId);
        sb.append(", firstDelayMs=");
        sb.append(this.firstDelayMs);
        sb.append(", intervalMs=");
        sb.append(this.intervalMs);
        sb.append(")");
        return sb.toString();
    }
}
