/*
 * Holds the items, enabled flag and onChange callback for ScheduleEditor and supplies them,
 * together with the s_2 passed as invoke's first argument and b_2.A(1), each time invoke runs.
 */
package app.actions;

import java.util.List;

import d2.m_2;
import r2.c_2;
import r2.e_2;
import U.s_2;
import U.b_2;

import vn.elteren.smss.next.ui.ScheduleEditorKt;

public final class ScheduleEditorContent implements e_2 {
    public final List items;
    public final boolean enabled;
    public final c_2 onChange;

    public ScheduleEditorContent(List items, boolean enabled, c_2 onChange, int i) {
        this.items = items;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        ScheduleEditorKt.ScheduleEditor(items, enabled, onChange, composer, b_2.A(1));
        return m_2.a;
    }
}
