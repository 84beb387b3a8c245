/*
 * Builds the edit dialog's confirm button. Its click callback is an r_2 over the parsed number,
 * save, the preferences and the edit state. It is cached in the P() slot and rebuilt when number,
 * save or the preferences change. The button is enabled only for a positive number.
 */
package vn.elteren.smss.next.ui;

import P2.r_2;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

import vn.elteren.smss.next.data.Preferences;

final class SettingsKt$SettingsScreen$3 implements r2.e_2 {
    final Integer $n;
    final r2.c_2 $save;
    final Preferences $p;
    final Z_2 $edit$delegate;

    public SettingsKt$SettingsScreen$3(Integer number, r2.c_2 save, Preferences preferences, Z_2 edit) {
        $n = number;
        $save = save;
        $p = preferences;
        $edit$delegate = edit;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(-1224400529);
            Integer number = $n;
            boolean numberChanged = composer.f(number);
            r2.c_2 save = $save;
            boolean saveChanged = numberChanged | composer.f(save);
            Preferences preferences = $p;
            boolean inputsChanged = saveChanged | composer.h(preferences);
            Object confirmSlot = composer.P();
            // The edit state is not part of the check; a cached r_2 keeps the edit object it was
            // created with.
            if (inputsChanged || confirmSlot == n_2.a) {
                r_2 confirm = new r_2(number, save, preferences, $edit$delegate, 3);
                composer.k0(confirm);
                confirmSlot = confirm;
            }
            r2.a_2 onConfirm = (r2.a_2) confirmSlot;
            composer.p(false);
            // For example, "30" arrives as 30 and enables the button, while a typed 0 was already
            // turned into null by SettingsScreen and leaves it disabled.
            o2.l(onConfirm, null, number != null && number.intValue() > 0, null, null, null,
                    ComposableSingletons$SettingsKt.getLambda$_489854410$app_release(), composer, 805306368, 506);
        }
        return m_2.a;
    }
}
