/*
 * Tie-breaking comparator over TimerLane objects: the injected pending comparator ranks first, and
 * selection order settles only its ties.
 */
package vn.elteren.smss.next.sending;

import support.PermissionChecker;

import java.util.Comparator;

public final class SelectionOrderDescendingComparator<T> implements Comparator {
    final PendingDescendingComparator first;

    public SelectionOrderDescendingComparator(PendingDescendingComparator first) {
        this.first = first;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int order = first.compare(t, t2);
        if (order != 0) return order;

        // Same swapped operand order as the pending comparator: t2's selection order goes first.
        int a = ((TimerLane) t2).getSelectionOrder();
        int b = ((TimerLane) t).getSelectionOrder();
        return PermissionChecker.compare(a, b);
    }
}
