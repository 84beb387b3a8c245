/*
 * Unwraps a scope, a composer and an int, then passes the fixed text "Quay lại" to g3.b. The scope
 * is used only when it is handed to j_2.e under the receiver name "$this$TextButton".
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$_973036679$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$_973036679$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$_973036679$1();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((V_2) scopeArg, (s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(V_2 scope, s_2 composer, int changed) {
        j_2.e(scope, "$this$TextButton");
        // Mask 17 keeps bits 0 and 4. Changed = 16 leaves 16, so composer.E() decides, while
        // changed = 17 leaves 17 and the text branch runs.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Quay lại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SendHistoryKt$lambda$_973036679$1() {}
}
