/*
 * Draws a button whose click handler is a J_2 built from the editing state with tag 24. The
 * handler is created only when composer.P() returns n_2.a, stored with k0, and reused afterwards,
 * since it captures nothing but that state.
 */
package vn.elteren.smss.next.ui;

import P2.J_2;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class SimDelayControlsKt$SimDelayControls$2$3 implements r2.e_2 {
    final Z_2 $editing$delegate;

    public SimDelayControlsKt$SimDelayControls$2$3(Z_2 mutableState) {
        this.$editing$delegate = mutableState;
    }

    @Override // r2.e_2
    public final Object invoke(Object obj, Object obj2) {
        r2.a_2 onClick;
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            composer.a0(5004770);
            Z_2 mutableState = this.$editing$delegate;
            Object value = composer.P();
            if (value == n_2.a) {
                value = new J_2(24, mutableState);
                composer.k0(value);
            }
            onClick = (r2.a_2) value;
            composer.p(false);
            // The third argument is the constant false here, whereas the delay button passes
            // seconds != null.
            o2.l(onClick, null, false, null, null, null, ComposableSingletons$SimDelayControlsKt.getLambda$_912896020$app_release(), composer, 805306374, 510);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
