/*
 * Emits the icon returned by x0.c_2.o() through x1_2.b, unless the flag check leads to
 * composer.V(). The single stateless INSTANCE serves every caller.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

import g0.o_2;

final class ComposableSingletons$HomeKt$lambda$1739684235$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$1739684235$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1739684235$1();

    public ComposableSingletons$HomeKt$lambda$1739684235$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // Passes null as the second argument, the value of c_2.l(o_2.a, 15) as the third, and
            // 432 and 8 as the last two.
            x1_2.b(x0.c_2.o(), null, androidx.compose.foundation.layout.c_2.l(o_2.a, 15), 0L, composer, 432, 8);
        }
    }
}
