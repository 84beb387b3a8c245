/*
 * Builds a new object from the captured int on each call: kind 0 makes an e0_2, kind 1 a w.u_2,
 * and any other kind an x.v_2, the last two with 0 as a second argument.
 */
package app.actions;

import U.e0_2;

public final class ObjectFactory implements r2.a_2 {
    public final int kind;
    public final int value;

    /**
     * Takes value first and kind second, the reverse of the field order.
     */
    public ObjectFactory(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new e0_2(this.value);
            case 1:
                return new w.u_2(this.value, 0);
            default:
                return new x.v_2(this.value, 0);
        }
    }
}
