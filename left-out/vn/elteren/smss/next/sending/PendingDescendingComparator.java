/*
 * Orders TimerLane objects by getPending(), handing t2's count to PermissionChecker.compare before
 * t's; any other type throws ClassCastException.
 */
package vn.elteren.smss.next.sending;

import support.PermissionChecker;

import java.util.Comparator;

public final class PendingDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        int a = ((TimerLane) t2).getPending();
        int b = ((TimerLane) t).getPending();
        return PermissionChecker.compare(a, b);
    }
}
