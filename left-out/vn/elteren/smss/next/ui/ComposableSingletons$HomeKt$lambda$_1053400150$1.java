/*
 * Draws the icon returned by u2.a_2.w() together with a fixed Vietnamese string through x1_2.b.
 * Nothing is drawn when the flag check and composer.E() lead to composer.V().
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$HomeKt$lambda$_1053400150$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$_1053400150$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$_1053400150$1();

    public ComposableSingletons$HomeKt$lambda$_1053400150$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // With i = 2 or 6, (i & 3) == 2, so a true composer.E() means composer.V() is called and
        // x1_2.b is not reached.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            x1_2.b(u2.a_2.w(), "Mẫu tin nhắn", null, 0L, composer, 48, 12);
        }
    }
}
