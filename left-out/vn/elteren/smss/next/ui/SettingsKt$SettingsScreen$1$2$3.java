/*
 * Fills the third card with the license settings, a row that runs appSettings on click and a fixed
 * version row, with inset dividers between them.
 */
package vn.elteren.smss.next.ui;

import d2.m_2;

import app.collect.j_2;

import app.layout.s_2;

import vn.elteren.smss.next.licensing.LicenseUiKt;

final class SettingsKt$SettingsScreen$1$2$3 implements r2.f_2 {
    final r2.a_2 $appSettings;

    public SettingsKt$SettingsScreen$1$2$3(r2.a_2 appSettings) {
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
            LicenseUiKt.LicenseSettings(0, composer);
            SettingsKt.access$DividerInset(composer);
            SettingsKt.SettingText(54, composer, "Thi\u1ebft l\u1eadp \u1ee9ng d\u1ee5ng",
                    "Qu\u1ea3n l\u00fd quy\u1ec1n, d\u1eef li\u1ec7u, th\u00f4ng b\u00e1o", $appSettings);
            SettingsKt.access$DividerInset(composer);
            // Passing null for onClick makes this row inert: SettingText then adds no click
            // handler and no trailing icon, and draws the subtitle muted.
            SettingsKt.SettingText(390, composer, "Th\u00f4ng tin phi\u00ean b\u1ea3n", "SMSS Next \u00b7 0.6.1-sms",
                    null);
        }
        return m_2.a;
    }
}
