/*
 * Singleton three-argument callback for a TextButton scope that passes "Xóa lịch sử" (delete
 * history) to g3.b in the muted theme colour.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$_1813618870$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$_1813618870$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$_1813618870$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$TextButton");
        // Example: flags 16 with composer.E() true call composer.V(), while flags 17 reach g3.b
        // whatever composer.E() returns.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Xóa lịch sử", null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$_1813618870$1() {
    }
}
