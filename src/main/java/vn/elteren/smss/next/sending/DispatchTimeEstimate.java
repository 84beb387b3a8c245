/*
 * Immutable value pairing a DispatchEstimatePhase with an optional remaining time in milliseconds;
 * equality, hashing and toString cover both fields.
 */
package vn.elteren.smss.next.sending;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTimeEstimate {
    private final DispatchEstimatePhase phase;
    /**
     * Null means no time was given; the one-argument constructor always leaves it null.
     */
    private final Long remainingMs;

    public DispatchTimeEstimate(DispatchEstimatePhase phase) {
        this.phase = phase;
        this.remainingMs = null;
    }

    public DispatchTimeEstimate(DispatchEstimatePhase phase, Long remainingMs) {
        this.phase = phase;
        this.remainingMs = remainingMs;
    }

    public final DispatchEstimatePhase getPhase() {
        return phase;
    }

    public final Long getRemainingMs() {
        return remainingMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DispatchTimeEstimate)) return false;
        DispatchTimeEstimate that = (DispatchTimeEstimate) other;
        // Identity comparison is enough here because phases are enum constants.
        if (phase != that.phase) return false;
        if (!Intrinsics.areEqual(remainingMs, that.remainingMs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = phase.hashCode() * 31;
        // A null remainder hashes as 0, so (PREPARING, null) and (PREPARING, 0L) share a hash
        // while still being unequal.
        result += (remainingMs == null ? 0 : remainingMs.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "DispatchTimeEstimate(phase=" + phase + ", remainingMs=" + remainingMs + ")";
    }
}
