/*
 * Given an index, reads that entry of items, which throws for an out-of-range index. It then
 * returns null whatever the entry is.
 */
package vn.elteren.smss.next.ui;

import java.util.List;

public final class IssueKeyFunction implements r2.c_2 {
    final List items;

    public IssueKeyFunction(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int i = ((Number) index).intValue();
        this.items.get(i);
        return null;
    }
}
