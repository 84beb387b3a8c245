/*
 * Draws the dialog's text field for the value state: it shows the state's current text and gets a
 * C0_2 callback built over that same state. The label comes from the nested lambda over the edit
 * state. The field is also given j0_2(3, 0, 123) and a shape with 12-unit rounded corners.
 */
package vn.elteren.smss.next.ui;

import C.C0_2;
import C.j0_2;

import R.X1_2;

import U.Z_2;
import U.n_2;
import U.s_2;

import c0.i_2;

import d2.m_2;

final class SettingsKt$SettingsScreen$6 implements r2.e_2 {
    final Z_2 $value$delegate;
    final Z_2 $edit$delegate;

    public SettingsKt$SettingsScreen$6(Z_2 value, Z_2 edit) {
        $value$delegate = value;
        $edit$delegate = edit;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            Z_2 valueState = $value$delegate;
            String text = (String) valueState.getValue();
            composer.a0(5004770);
            Object changeSlot = composer.P();
            // The callback is built once, while the slot holds n_2.a; valueState is not compared
            // afterwards.
            if (changeSlot == n_2.a) {
                changeSlot = new C0_2(13, valueState);
                composer.k0(changeSlot);
            }
            r2.c_2 onValueChange = (r2.c_2) changeSlot;
            composer.p(false);
            X1_2.b(text, onValueChange, null, false, null,
                    i_2.d(1727413332, new SettingsKt$SettingsScreen$6$2($edit$delegate), composer), null, null, null,
                    null, false, null, new j0_2(3, 0, 123), null, true, 0, 0, B.e_2.a(12), null, composer, 1572912,
                    12779520, 6127548);
        }
        return m_2.a;
    }
}
