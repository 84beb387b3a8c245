/*
 * Draws the label of the dialog's text field: one text when the edit key is "delay" and another
 * for every other key, so limit and failures share a label.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Z_2;
import U.s_2;

import d2.m_2;

import app.collect.j_2;

final class SettingsKt$SettingsScreen$6$2 implements r2.e_2 {
    final Z_2 $edit$delegate;

    public SettingsKt$SettingsScreen$6$2(Z_2 edit) {
        $edit$delegate = edit;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The key is read from the state on every run of the body, so the label follows the
            // current edit key.
            g3.b(j_2.a((String) $edit$delegate.getValue(), "delay") ? "S\u1ed1 gi\u00e2y"
                    : "S\u1ed1 kh\u00e1ch h\u00e0ng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        }
        return m_2.a;
    }
}
