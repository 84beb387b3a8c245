/*
 * Emits one short fixed Vietnamese text through g3.b for a V_2 receiver. Its colour argument comes
 * from ThemeKt.getPink() instead of the default 0L used by the other texts here.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$HomeKt$lambda$1896407512$1 implements r2.f_2 {
    public static final ComposableSingletons$HomeKt$lambda$1896407512$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1896407512$1();

    public ComposableSingletons$HomeKt$lambda$1896407512$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((V_2) obj, (s_2) obj2, ((Number) obj3).intValue());
        return m_2.a;
    }

    private void invoke(V_2 TextButton, s_2 composer, int i) {
        j_2.e(TextButton, "$this$TextButton");
        if ((i & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            // Differs from the other g3.b calls in this package only in the third argument,
            // ThemeKt.getPink() in place of 0L, and the last argument, 262138 in place of 262142.
            g3.b("Xóa", null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        }
    }
}
