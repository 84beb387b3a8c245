/*
 * Fills the first settings card with a single clickable text row whose click runs appSettings.
 */
package vn.elteren.smss.next.ui;

import d2.m_2;

import app.collect.j_2;

import app.layout.s_2;

final class SettingsKt$SettingsScreen$1$2$1 implements r2.f_2 {
    final r2.a_2 $appSettings;

    public SettingsKt$SettingsScreen$1$2$1(r2.a_2 appSettings) {
        $appSettings = appSettings;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        s_2 scope = (s_2) scopeObject;
        U.s_2 composer = (U.s_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        j_2.e(scope, "$this$SettingsCard");
        // The body is skipped only when bits 0x11 of changed equal 16 and E() returns true.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            // Because onClick is non-null, SettingText gives this row a click handler, a
            // brand-coloured subtitle and a trailing icon.
            SettingsKt.SettingText(54, composer, "Qu\u1ea3n l\u00fd \u00e2m b\u00e1o tin nh\u1eafn",
                    "Qu\u1ea3n l\u00fd quy\u1ec1n v\u00e0 th\u00f4ng b\u00e1o h\u1ec7 th\u1ed1ng", $appSettings);
        }
        return m_2.a;
    }
}
