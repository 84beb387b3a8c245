/*
 * Passes the fixed sentence "Mỗi SIM có một nhịp gửi riêng." to g3.b from the two-argument typed
 * invoke; the boxed invoke only unwraps its arguments and returns m_2.a.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SimDelayControlsKt$lambda$_1319374631$1 implements r2.e_2 {
    public static final ComposableSingletons$SimDelayControlsKt$lambda$_1319374631$1 INSTANCE = new ComposableSingletons$SimDelayControlsKt$lambda$_1319374631$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        // The else branch requires both changed & 3 equal to 2 and composer.E() returning true.
        // Changed = 1 gives 1, so the sentence branch runs.
        if ((changed & 3) != 2 || !composer.E()) {
            g3.b("Mỗi SIM có một nhịp gửi riêng.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SimDelayControlsKt$lambda$_1319374631$1() {}
}
