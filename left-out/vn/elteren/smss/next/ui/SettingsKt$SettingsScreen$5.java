/*
 * Draws the dialog title chosen by SettingsScreen with default styling; it skips when the low two
 * changed bits are 2 and E() returns true.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class SettingsKt$SettingsScreen$5 implements r2.e_2 {
    final String $title;

    public SettingsKt$SettingsScreen$5(String title) {
        $title = title;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b($title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return m_2.a;
    }
}
