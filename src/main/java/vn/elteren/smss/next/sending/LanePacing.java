package vn.elteren.smss.next.sending;

public final class LanePacing {
    private final LanePhase phase;
    private final long seconds;

    /**
     * Only bit value 2 of defaultMask is read. For example, defaultMask=3 also forces seconds to 0,
     * while defaultMask=1 keeps the given seconds.
     */
    public LanePacing(LanePhase phase) {
        this(phase, 0L, 2);
    }

    public LanePacing(LanePhase phase, long seconds) {
        this(phase, seconds, 0);
    }

    public LanePacing(LanePhase phase, long seconds, int defaultMask) {
        // Bit 2 of the mask selects the default of 0 seconds.
        boolean useDefault = (defaultMask & 2) != 0;
        long value;
        if (useDefault) {
            value = 0L;
        } else {
            value = seconds;
        }
        this.phase = phase;
        this.seconds = value;
    }

    public final LanePhase getPhase() {
        return phase;
    }

    public final long getSeconds() {
        return seconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanePacing)) return false;
        LanePacing that = (LanePacing) other;
        if (phase != that.phase) return false;
        if (seconds != that.seconds) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode and toString add a constant waitingResult=false that equals ignores. This keeps
        // them consistent with equals.
        int result = phase.hashCode() * 31;
        result += Long.hashCode(seconds);
        // waitingResult is always false.
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "LanePacing(phase=" + phase + ", seconds=" + seconds + ", waitingResult=false)";
    }
}
