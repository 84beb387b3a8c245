/*
 * Returns the captured flag passed through b_2.t on every invoke. The flag is fixed at
 * construction.
 */
package app.actions;

import U.b_2;

public final class BooleanValueSupplier implements r2.a_2 {
    public final boolean flag;

    public BooleanValueSupplier(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return b_2.t(this.flag);
    }
}
