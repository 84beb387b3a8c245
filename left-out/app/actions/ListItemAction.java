/*
 * Adapts a one-argument callback. Each call casts its argument to String and passes it, after the
 * five captured values, to HomeKt.notifyTemplateSaved.
 */
package app.actions;

import java.util.List;

import vn.elteren.smss.next.ui.HomeKt;

public final class ListItemAction implements r2.c_2 {
    public final r2.c_2 inner;
    public final boolean enabled;
    public final List items;
    public final int count;
    public final C2.z_2 onSelect;
    public final R.L2_2 state;

    public ListItemAction(r2.c_2 innerAction, boolean ok, List items, int count, C2.z_2 statusSetter, R.L2_2 selected) {
        this.inner = innerAction;
        this.enabled = ok;
        this.items = items;
        this.count = count;
        this.onSelect = statusSetter;
        this.state = selected;
    }

    public final Object invoke(Object obj) {
        R.L2_2 state = this.state;
        // A non-String argument throws ClassCastException here, while null is passed on to
        // notifyTemplateSaved.
        String item = (String) obj;

        HomeKt.notifyTemplateSaved(this.inner, this.enabled, this.items, this.count, this.onSelect, state, item);

        return d2.m_2.a;
    }
}
