/*
 * Singleton two-argument callback that passes the note "Khách hàng và mẫu tin vẫn được giữ."
 * (customers and message templates are kept) to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SendHistoryKt$lambda$246830343$1 implements r2.e_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$246830343$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$246830343$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // Flags whose low two bits are 2, together with a true composer.E(), lead to composer.V()
        // instead.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Khách hàng và mẫu tin vẫn được giữ.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$246830343$1() {
    }
}
