/*
 * Forwards its boxed arguments to the typed invoke. That method hands the scope to j_2.e as
 * "$this$TextButton" and then passes the text "Hủy" to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SettingsKt$lambda$_1101123468$1 implements r2.f_2 {
    public static final ComposableSingletons$SettingsKt$lambda$_1101123468$1 INSTANCE = new ComposableSingletons$SettingsKt$lambda$_1101123468$1();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((V_2) scopeArg, (s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(V_2 scope, s_2 composer, int changed) {
        j_2.e(scope, "$this$TextButton");
        // The text branch is taken unless changed & 17 equals 16 and composer.E() returns true.
        // For example, changed = 1 gives 1, so the text branch runs without calling composer.E().
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Hủy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SettingsKt$lambda$_1101123468$1() {}
}
