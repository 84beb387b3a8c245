/*
 * Defers one of two settings row calls until invoke supplies an s_2. Both constructors fill the
 * same generic fields, so invoke casts them back in the layout its constructor wrote.
 */
package app.actions;

import R.b1_2;

import vn.elteren.smss.next.ui.SettingsKt;

import d2.m_2;
import r2.a_2;
import r2.e_2;
import U.s_2;
import U.b_2;
import g0.r_2;
import c0.d_2;

/**
 * Two composable bodies selected by [kind]: 0 calls {@link SettingsKt#toggleWithFlags},
 * 1 calls {@code b1_2.o}.
 */
public final class SettingsRowContent implements e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final d2.c_2 callback;
    public final int mask;

    public SettingsRowContent(String first, String second, boolean flag, r2.c_2 callback, int mask) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.mask = mask;
    }

    /**
     * Here first holds onDismiss, second holds error, flag holds value and callback holds
     * onValueChange.
     */
    public SettingsRowContent(a_2 onDismiss, boolean value, r_2 error, d_2 onValueChange, int mask) {
        this.kind = 1;
        this.first = onDismiss;
        this.second = error;
        this.flag = value;
        this.callback = onValueChange;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                String first = (String) this.first;
                String second = (String) this.second;
                r2.c_2 callback = (r2.c_2) this.callback;
                s_2 composer = (s_2) a;
                ((Number) b).intValue();
                // Kind 0 passes mask unchanged, with mask and composer ahead of the two strings.
                SettingsKt.toggleWithFlags(mask, composer, first, second, callback, flag);
                break;
            }
            default: {
                // The a_2 stored as onDismiss is passed on under the name remove.
                a_2 remove = (a_2) first;
                r_2 error = (r_2) second;
                d_2 onValueChange = (d_2) callback;
                s_2 composer = (s_2) a;
                ((Number) b).intValue();
                // Kind 1 ORs 1 into mask before b_2.A, so a mask of 6 becomes b_2.A(7).
                b1_2.o(remove, flag, error, onValueChange, composer, b_2.A(1 | mask));
                break;
            }
        }
        return m_2.a;
    }
}
