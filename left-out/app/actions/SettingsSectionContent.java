/*
 * Forwards its stored flags and the s_2 from invoke to SettingsKt.dividerInsetWithFlags; flags are
 * passed as given, not through b_2.A.
 */
package app.actions;

import vn.elteren.smss.next.ui.SettingsKt;

import d2.m_2;
import r2.e_2;
import U.s_2;

public final class SettingsSectionContent implements e_2 {
    public final int flags;

    public SettingsSectionContent(int flags) {
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        SettingsKt.dividerInsetWithFlags(flags, composer);
        return m_2.a;
    }
}
