/*
 * The private invoke draws nothing in either branch. It only calls composer.V() when (i & 3) == 2
 * and composer.E() is true, and otherwise returns at once; the bridge still returns m_2.a.
 */
package vn.elteren.smss.next.ui;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$HomeKt$lambda$_1588417054$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$_1588417054$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$_1588417054$1();

    public ComposableSingletons$HomeKt$lambda$_1588417054$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // With i = 6, 6 & 3 = 2, so composer.V() runs if composer.E() is true; every other path
        // ends without a call.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        }
    }
}
