/*
 * Defers one HistoryEntryRow call until invoke supplies an s_2. The constructor's last int is
 * stored as count. The call passes lane, count and millis first, then the composer, state and
 * text, an order that differs from the constructor's.
 */
package app.actions;

import d2.m_2;
import r2.e_2;
import U.s_2;
import g0.r_2;

import vn.elteren.smss.next.ui.SendHistoryKt;

public final class SendHistoryContent implements e_2 {
    public final String text;
    public final int lane;
    public final long millis;
    public final r_2 state;
    public final int count;

    public SendHistoryContent(String text, int lane, long millis, r_2 state, int i) {
        this.text = text;
        this.lane = lane;
        this.millis = millis;
        this.state = state;
        this.count = i;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        SendHistoryKt.HistoryEntryRow(lane, count, millis, composer, state, text);
        return m_2.a;
    }
}
