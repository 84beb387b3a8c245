/*
 * Forwards its boxed arguments to the typed invoke. That method hands the scope to j_2.e as
 * "$this$TextButton" and then passes the text "Lưu" to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$SettingsKt$lambda$_489854410$1 implements r2.f_2 {
    public static final ComposableSingletons$SettingsKt$lambda$_489854410$1 INSTANCE = new ComposableSingletons$SettingsKt$lambda$_489854410$1();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((V_2) scopeArg, (s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(V_2 scope, s_2 composer, int changed) {
        j_2.e(scope, "$this$TextButton");
        // With changed = 16 the mask yields 16, which leaves the choice to composer.E(). On the
        // else branch, composer.V() is called instead of g3.b.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Lưu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SettingsKt$lambda$_489854410$1() {}
}
