/*
 * Emits one fixed Vietnamese text through g3.b for a V_2 receiver. The three-argument invoke
 * unboxes the flags and forwards them, and the stateless class is shared through INSTANCE.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$HomeKt$lambda$_1550179994$1 implements r2.f_2 {
    public static final ComposableSingletons$HomeKt$lambda$_1550179994$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$_1550179994$1();

    public ComposableSingletons$HomeKt$lambda$_1550179994$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((V_2) obj, (s_2) obj2, ((Number) obj3).intValue());
        return m_2.a;
    }

    private void invoke(V_2 TextButton, s_2 composer, int i) {
        j_2.e(TextButton, "$this$TextButton");
        // With i = 16, 16 & 17 = 16, so a true composer.E() calls composer.V() and skips the text;
        // with bit 0 set the text is always drawn.
        if ((i & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Khôi phục", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
    }
}
