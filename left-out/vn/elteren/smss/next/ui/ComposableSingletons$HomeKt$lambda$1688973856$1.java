/*
 * Emits one fixed Vietnamese text through g3.b. The three-argument invoke takes a V_2 receiver,
 * the composer and an int flags value, and the stateless class is reached through its single
 * INSTANCE.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$HomeKt$lambda$1688973856$1 implements r2.f_2 {
    public static final ComposableSingletons$HomeKt$lambda$1688973856$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1688973856$1();

    public ComposableSingletons$HomeKt$lambda$1688973856$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((V_2) obj, (s_2) obj2, ((Number) obj3).intValue());
        return m_2.a;
    }

    private void invoke(V_2 Button, s_2 composer, int i) {
        j_2.e(Button, "$this$Button");
        // Masks bits 0 and 4. With i = 16, 16 & 17 = 16, so a true composer.E() leads to
        // composer.V() and no text; with i = 17 the text is always emitted.
        if ((i & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Thử mở lại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
    }
}
