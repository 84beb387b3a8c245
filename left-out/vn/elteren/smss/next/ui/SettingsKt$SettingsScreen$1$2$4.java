/*
 * Fills the history card with one clickable row that shows historySummary as its subtitle and runs
 * history on click.
 */
package vn.elteren.smss.next.ui;

import d2.m_2;

import app.collect.j_2;

import app.layout.s_2;

final class SettingsKt$SettingsScreen$1$2$4 implements r2.f_2 {
    final String $historySummary;
    final r2.a_2 $history;

    public SettingsKt$SettingsScreen$1$2$4(String historySummary, r2.a_2 history) {
        $historySummary = historySummary;
        $history = history;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        s_2 scope = (s_2) scopeObject;
        U.s_2 composer = (U.s_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        j_2.e(scope, "$this$SettingsCard");
        // Same skip rule as the other card bodies: bits 0x11 of changed equal 16 and E() returns
        // true.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            r2.a_2 openHistory = $history;
            SettingsKt.SettingText(6, composer, "L\u1ecbch s\u1eed nh\u1eafn tin", $historySummary, openHistory);
        }
        return m_2.a;
    }
}
