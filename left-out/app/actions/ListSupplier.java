/*
 * Returns the captured list passed through b_2.t. The kind selects a branch, but both branches
 * make the same call, so every kind gives the same result.
 */
package app.actions;

import U.b_2;

import java.util.List;

public final class ListSupplier implements r2.a_2 {
    public final int kind;
    public final List items;

    public ListSupplier(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b_2.t(this.items);
            default:
                return b_2.t(this.items);
        }
    }
}
