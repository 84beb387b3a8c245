/*
 * Builds the edit dialog's dismiss button, whose click callback is a J_2 over the edit state.
 */
package vn.elteren.smss.next.ui;

import P2.J_2;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class SettingsKt$SettingsScreen$4 implements r2.e_2 {
    final Z_2 $edit$delegate;

    public SettingsKt$SettingsScreen$4(Z_2 edit) {
        $edit$delegate = edit;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(5004770);
            Object dismissSlot = composer.P();
            // The callback is built only while the slot holds n_2.a; later runs reuse it without
            // comparing $edit$delegate.
            if (dismissSlot == n_2.a) {
                // Index 22 is used here, while SettingsScreen builds its own dialog dismiss
                // callback with J_2 index 21.
                dismissSlot = new J_2(22, $edit$delegate);
                composer.k0(dismissSlot);
            }
            r2.a_2 onDismiss = (r2.a_2) dismissSlot;
            composer.p(false);
            o2.l(onDismiss, null, false, null, null, null,
                    ComposableSingletons$SettingsKt.getLambda$_1101123468$app_release(), composer, 805306374, 510);
        }
        return m_2.a;
    }
}
