/*
 * Builds the commit button's label from replaceState and count. With replaceState true and count
 * 12 it reads "Thay bằng 12 khách", otherwise "Nhập 12 khách". replaceState is read each time
 * invoke runs and is not stored as a value.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Z_2;
import U.s_2;

import d2.m_2;

final class ReplaceButtonLabel implements r2.f_2 {
    final int count;
    final Z_2 replaceState;

    public ReplaceButtonLabel(int count, Z_2 replaceState) {
        this.count = count;
        this.replaceState = replaceState;
    }

    @Override
    public final Object invoke(Object buttonScope, Object composer, Object changed) {
        s_2 c = (s_2) composer;
        int i = ((Number) changed).intValue();
        if ((i & 0x11) == 16 && c.E()) {
            c.V();
        } else {
            boolean replace = ((Boolean) this.replaceState.getValue()).booleanValue();
            StringBuilder label = new StringBuilder();
            label.append(replace ? "Thay bằng " : "Nhập ");
            label.append(this.count);
            label.append(" khách");
            g3.b(label.toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        }
        return m_2.a;
    }
}
