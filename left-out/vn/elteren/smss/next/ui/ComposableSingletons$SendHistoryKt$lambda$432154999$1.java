/*
 * Singleton three-argument callback for a TextButton scope that passes "Hủy lịch" (cancel
 * schedule) to g3.b, coloured with ThemeKt.getPink().
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$432154999$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$432154999$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$432154999$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$TextButton");
        if ((changed & 17) != 16 || !composer.E()) {
            // The colour goes in the third slot, and the last number is 262138 rather than the
            // 262142 used where that slot is 0L.
            g3.b("Hủy lịch", null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$432154999$1() {
    }
}
