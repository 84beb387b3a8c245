/*
 * Unwraps a scope, a composer and an int, gives the scope to j_2.e under "$this$TextButton", and
 * then passes the text "Mở Cài đặt ứng dụng" to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$StartupPermissionsKt$lambda$857620922$1 implements r2.f_2 {
    public static final ComposableSingletons$StartupPermissionsKt$lambda$857620922$1 INSTANCE = new ComposableSingletons$StartupPermissionsKt$lambda$857620922$1();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((V_2) scopeArg, (s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(V_2 scope, s_2 composer, int changed) {
        j_2.e(scope, "$this$TextButton");
        // The text branch runs unless changed & 17 equals 16 and composer.E() returns true. For
        // example, changed = 17 gives 17, so it runs without calling composer.E().
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Mở Cài đặt ứng dụng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$StartupPermissionsKt$lambda$857620922$1() {}
}
