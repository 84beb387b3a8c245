/*
 * Passes the value of x0.c_2.p(), the text "Đóng cài đặt" and ThemeKt.getMuted() to x1_2.b when
 * the first branch runs. Unlike the back-arrow and SIM card callbacks, it builds no path and keeps
 * no cache of its own, so x0.c_2.p() is called on each run of that branch.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SettingsKt$lambda$_1031343240$1 implements r2.e_2 {
    public static final ComposableSingletons$SettingsKt$lambda$_1031343240$1 INSTANCE = new ComposableSingletons$SettingsKt$lambda$_1031343240$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.E()) {
            x1_2.b(x0.c_2.p(), "Đóng cài đặt", null, ThemeKt.getMuted(), composer, 48, 4);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SettingsKt$lambda$_1031343240$1() {}
}
