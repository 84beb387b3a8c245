/*
 * Value holding routed messages plus an excluded count; equality and hashing use both.
 */
package vn.elteren.smss.next.sending;

import java.util.ArrayList;
import java.util.List;

public final class RoutedBatch {
    /**
     * The list passed in is stored and returned as is, so later changes to it show through
     * getMessages.
     */
    private final ArrayList messages;
    /**
     * Stored without any range check; any int, including a negative one, is kept.
     */
    private final int excluded;

    public RoutedBatch(int excluded, ArrayList messages) {
        this.messages = messages;
        this.excluded = excluded;
    }

    public final List<RoutedText> getMessages() {
        return messages;
    }

    public final int getExcluded() {
        return excluded;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoutedBatch)) return false;
        RoutedBatch that = (RoutedBatch) other;
        if (!messages.equals(that.messages)) return false;
        if (excluded != that.excluded) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Message list hash times 31 plus the count, e.g. list hash 1 and excluded 2 give 33.
        int result = messages.hashCode() * 31;
        result += Integer.hashCode(excluded);
        return result;
    }

    @Override
    public final String toString() {
        return "RoutedBatch(messages=" + messages + ", excluded=" + excluded + ")";
    }
}
