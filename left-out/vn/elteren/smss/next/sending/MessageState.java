package vn.elteren.smss.next.sending;

import collections.Sets;

import java.util.Set;

public abstract class MessageState {
    private static final Set<String> waiting = Sets.setOf(new String[]{
            "DISPATCHING", "SUBMITTED"
    });

    /**
     * Returns the same set instance each call, holding exactly DISPATCHING and SUBMITTED.
     */
    public static Set getWaiting() {
        return waiting;
    }
}
