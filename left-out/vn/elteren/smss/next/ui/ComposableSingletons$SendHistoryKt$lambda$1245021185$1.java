/*
 * Singleton three-argument callback for a TextButton scope. It passes the label "Hủy" (cancel) to
 * g3.b with defaults in every other slot.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$1245021185$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$1245021185$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$1245021185$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$TextButton");
        // Flags 16 together with a true composer.E() select composer.V(); any other pattern in
        // bits 0 and 4, such as 1 or 17, reaches g3.b.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Hủy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$1245021185$1() {
    }
}
