/*
 * Singleton three-argument callback for a TextButton scope that passes the label "Xóa" (delete) to
 * g3.b in the pink theme colour.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$_1280474497$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$_1280474497$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$_1280474497$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$TextButton");
        // Flags 16 plus a true composer.E() call composer.V(); other values of bits 0 and 4 lead
        // to g3.b.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Xóa", null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$_1280474497$1() {
    }
}
