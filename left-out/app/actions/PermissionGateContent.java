/*
 * Defers one of two gate screens until invoke is called with an s_2: kind 0 builds
 * StartupPermissions and any other kind builds UpdateGate, both from the same activity and state
 * and with b_2.A(49).
 */
package app.actions;

import android.app.Activity;

import vn.elteren.smss.next.ui.StartupPermissionsKt;
import vn.elteren.smss.next.updates.UpdateGateKt;

import d2.m_2;
import r2.e_2;
import U.s_2;
import U.b_2;
import c0.d_2;

public final class PermissionGateContent implements e_2 {
    public final int kind;
    public final Activity activity;
    public final d_2 state;

    public PermissionGateContent(Activity activity, d_2 state, int i, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public Object invoke(Object a, Object b) {
        int kind = this.kind;
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        switch (kind) {
            case 0: {
                StartupPermissionsKt.StartupPermissions(activity, state, composer, b_2.A(49));
                break;
            }
            default: {
                // Every kind other than 0 lands here, not just 1.
                UpdateGateKt.UpdateGate(activity, state, composer, b_2.A(49));
                break;
            }
        }
        return m_2.a;
    }
}
