/*
 * Holds message status strings as constants, plus a separate set of two further states exposed by
 * getWaiting.
 */
package vn.elteren.smss.next.sending;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class MessageState {
    public static final String PENDING = "PENDING";
    public static final String SENT = "SENT";
    public static final String DELIVERED = "DELIVERED";
    public static final String FAILED = "FAILED";
    public static final String DELIVERY_FAILED = "DELIVERY_FAILED";

    /**
     * None of the five constants is in this set, so e.g. SENT does not count as waiting.
     */
    private static final Set<String> waiting = SetsKt.setOf(new String[]{
            "DISPATCHING", "SUBMITTED"
    });

    public static Set getWaiting() {
        return waiting;
    }
}
