/*
 * Singleton two-argument callback that hands the vector from a.a_2.v() to x1_2.b, with the
 * description "Xuất kết quả gửi" (export send results) and the composer.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SendHistoryKt$lambda$1657369443$1 implements r2.e_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$1657369443$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$1657369443$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // This passes the description in the second slot and calls x1_2.b instead of g3.b.
            x1_2.b(a.a_2.v(), "Xuất kết quả gửi", null, 0L, composer, 48, 12);
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$1657369443$1() {
    }
}
