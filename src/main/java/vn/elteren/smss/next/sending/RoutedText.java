/*
 * Pairs one PlannedText with the SimChoice chosen to send it; equality compares both fields
 * null-safely.
 */
package vn.elteren.smss.next.sending;

import kotlin.jvm.internal.Intrinsics;

public final class RoutedText {
    private final PlannedText text;
    private final SimChoice sim;

    public RoutedText(PlannedText text, SimChoice sim) {
        // Only sim is checked for null; text is stored without a check.
        Intrinsics.checkNotNullParameter(sim, "sim");
        this.text = text;
        this.sim = sim;
    }

    public final PlannedText getText() {
        return text;
    }

    public final SimChoice getSim() {
        return sim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoutedText)) return false;
        RoutedText that = (RoutedText) other;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(sim, that.sim)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined as text hash times 31 plus sim hash, e.g. hashes 2 and 5 give 67.
        int result = text.hashCode() * 31;
        result += sim.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "RoutedText(text=" + text + ", sim=" + sim + ")";
    }
}
