/*
 * Captures preferences, the change callback, the cancel, save and reset actions and the version
 * text. It replays them to SettingsScreen with the s_2 from invoke and b_2.A(9), so the screen can
 * be built later from a single e_2 value.
 */
package app.actions;

import vn.elteren.smss.next.data.Preferences;
import vn.elteren.smss.next.ui.SettingsKt;

import d2.m_2;
import r2.a_2;
import r2.c_2;
import r2.e_2;
import U.s_2;
import U.b_2;

public final class SettingsScreenContent implements e_2 {
    public final Preferences preferences;
    public final c_2 onChange;
    public final a_2 onCancel;
    public final a_2 onSave;
    public final a_2 onReset;
    public final String version;

    public SettingsScreenContent(Preferences preferences, c_2 onChange, a_2 onCancel, a_2 onSave, a_2 onReset, String version, int i) {
        this.preferences = preferences;
        this.onChange = onChange;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onReset = onReset;
        this.version = version;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        SettingsKt.SettingsScreen(preferences, onChange, onCancel, onSave, onReset, version, composer, b_2.A(9));
        return m_2.a;
    }
}
