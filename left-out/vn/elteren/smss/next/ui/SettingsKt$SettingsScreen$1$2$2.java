/*
 * Fills the preferences card with these rows, separated by inset dividers: a virtual-filter
 * toggle, a customer-limit toggle, an optional limit row, the default-delay row with per-SIM delay
 * controls, and the consecutive-failure row. Each callback comes from the slot read with P() and
 * is rebuilt and passed to k0 only when its inputs change. The toggle callbacks are V_2 objects
 * over save and the preferences, told apart by index 0 or 1. The edit callbacks are W_2 objects
 * over the preferences and the edit/value states, with index 0 for limit, 1 for delay and 2 for
 * failures. SettingsScreen reads these same two states to open its edit dialog.
 */
package vn.elteren.smss.next.ui;

import P2.V_2;
import P2.W_2;

import U.U_2;
import U.Z_2;
import U.n_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.s_2;

import vn.elteren.smss.next.data.Preferences;

final class SettingsKt$SettingsScreen$1$2$2 implements r2.f_2 {
    final Preferences $p;
    final r2.c_2 $save;
    final Z_2 $edit$delegate;
    final Z_2 $value$delegate;

    public SettingsKt$SettingsScreen$1$2$2(Preferences preferences, r2.c_2 save, Z_2 edit, Z_2 value) {
        $p = preferences;
        $save = save;
        $edit$delegate = edit;
        $value$delegate = value;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        s_2 scope = (s_2) scopeObject;
        U.s_2 composer = (U.s_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        j_2.e(scope, "$this$SettingsCard");
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            Preferences preferences = $p;
            boolean virtualFilter = preferences.getVirtualFilter();
            // Each callback lookup sits between a0(...) and p(false); keep these pairs matched
            // when blocks are added or removed.
            composer.a0(-1633490746);
            r2.c_2 save = $save;
            // The non-short-circuit | runs both f(save) and h(preferences) every time, even when
            // the first one already reports a change.
            boolean filterInputsChanged = composer.f(save) | composer.h(preferences);
            Object filterSlot = composer.P();
            U_2 empty = n_2.a;
            // A new callback is built when an input changed or when the slot still holds the n_2.a
            // marker.
            if (filterInputsChanged || filterSlot == empty) {
                filterSlot = new V_2(save, preferences, 0);
                composer.k0(filterSlot);
            }
            r2.c_2 onVirtualFilterChange = (r2.c_2) filterSlot;
            composer.p(false);
            SettingsKt.Toggle(54, composer, "L\u1ecdc \u0111\u1ea7u s\u1ed1 nh\u00e0 m\u1ea1ng \u1ea3o",
                    "Nh\u1eadn di\u1ec7n theo \u0111\u1ea7u s\u1ed1 \u0111i\u1ec7n tho\u1ea1i", onVirtualFilterChange,
                    virtualFilter);
            SettingsKt.access$DividerInset(composer);
            // When limiting is on, the summary is the limit placed between a prefix and a suffix
            // by C1.d_2.C; when it is off, a fixed text is used.
            String limitSummary = preferences.getLimited()
                    ? C1.d_2.C(preferences.getLimit(), "T\u1ed1i \u0111a ", " kh\u00e1ch h\u00e0ng")
                    : "Kh\u00f4ng gi\u1edbi h\u1ea1n";
            boolean limited = preferences.getLimited();
            composer.a0(-1633490746);
            boolean limitedInputsChanged = composer.f(save) | composer.h(preferences);
            Object limitedSlot = composer.P();
            if (limitedInputsChanged || limitedSlot == empty) {
                limitedSlot = new V_2(save, preferences, 1);
                composer.k0(limitedSlot);
            }
            r2.c_2 onLimitedChange = (r2.c_2) limitedSlot;
            composer.p(false);
            SettingsKt.Toggle(6, composer, "Gi\u1edbi h\u1ea1n s\u1ed1 l\u01b0\u1ee3ng kh\u00e1ch h\u00e0ng",
                    limitSummary, onLimitedChange, limited);
            // This a0 is closed by the p(false) after the if, so the pairing holds whether or not
            // the limit row is drawn.
            composer.a0(1169252878);
            boolean showLimit = preferences.getLimited();
            Z_2 value = $value$delegate;
            Z_2 edit = $edit$delegate;
            // The limit row exists only while getLimited() is true.
            if (showLimit) {
                String limitText = preferences.getLimit() + " kh\u00e1ch h\u00e0ng";
                composer.a0(-1746271574);
                // Only the preferences are compared here, so a cached W_2 keeps the edit and value
                // state objects it was built with.
                boolean limitInputsChanged = composer.h(preferences);
                Object limitSlot = composer.P();
                if (limitInputsChanged || limitSlot == empty) {
                    limitSlot = new W_2(preferences, edit, value, 0);
                    composer.k0(limitSlot);
                }
                r2.a_2 onEditLimit = (r2.a_2) limitSlot;
                composer.p(false);
                SettingsKt.SettingText(6, composer, "S\u1ed1 kh\u00e1ch h\u00e0ng t\u1ed1i \u0111a", limitText,
                        onEditLimit);
            }
            composer.p(false);
            SettingsKt.access$DividerInset(composer);
            // The delay is shown as a number of seconds, followed by a note about SIMs that have
            // no setting of their own.
            String delayText = preferences.getDelay()
                    + " gi\u00e2y \u00b7 d\u00f9ng khi SIM ch\u01b0a c\u00f3 c\u1ea5u h\u00ecnh ri\u00eang";
            composer.a0(-1746271574);
            boolean delayInputsChanged = composer.h(preferences);
            Object delaySlot = composer.P();
            if (delayInputsChanged || delaySlot == empty) {
                delaySlot = new W_2(preferences, edit, value, 1);
                composer.k0(delaySlot);
            }
            r2.a_2 onEditDelay = (r2.a_2) delaySlot;
            composer.p(false);
            SettingsKt.SettingText(6, composer, "Th\u1eddi gian ch\u1edd m\u1eb7c \u0111\u1ecbnh", delayText,
                    onEditDelay);
            // The per-SIM delay controls receive the current default delay and changed mask 0.
            CampaignKt.SimDelayControls(preferences.getDelay(), composer, 0);
            SettingsKt.access$DividerInset(composer);
            String failuresText = preferences.getFailures() + " kh\u00e1ch h\u00e0ng";
            composer.a0(-1746271574);
            boolean failuresInputsChanged = composer.h(preferences);
            Object failuresSlot = composer.P();
            if (failuresInputsChanged || failuresSlot == empty) {
                failuresSlot = new W_2(preferences, edit, value, 2);
                composer.k0(failuresSlot);
            }
            r2.a_2 onEditFailures = (r2.a_2) failuresSlot;
            composer.p(false);
            SettingsKt.SettingText(6, composer, "Gi\u1edbi h\u1ea1n g\u1eedi th\u1ea5t b\u1ea1i li\u00ean ti\u1ebfp",
                    failuresText, onEditFailures);
        }
        return m_2.a;
    }
}
