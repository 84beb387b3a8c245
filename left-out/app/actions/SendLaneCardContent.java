/*
 * Defers one of two lane views from SendPacingCardKt until invoke supplies an s_2: kind 0 builds
 * SendLaneCard and any other kind builds LaneCountdownStable, both from the same session, progress
 * and limit.
 */
package app.actions;

import vn.elteren.smss.next.sending.SendLaneProgress;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.ui.SendPacingCardKt;

import d2.m_2;
import r2.e_2;
import U.s_2;
import U.b_2;

public final class SendLaneCardContent implements e_2 {
    public final int kind;
    public final SendSession session;
    public final SendLaneProgress progress;
    public final Long limit;
    public final int flags;

    public SendLaneCardContent(SendSession session, SendLaneProgress progress, Long limit, int flags, int kind) {
        this.kind = kind;
        this.session = session;
        this.progress = progress;
        this.limit = limit;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        int kind = this.kind;
        s_2 composer = (s_2) a;
        // The second argument is cast to Integer, not Number, so any other numeric box would fail
        // here.
        Integer intObj = (Integer) b;
        switch (kind) {
            case 0: {
                intObj.intValue();
                // Only this branch ORs in 1 and routes flags through b_2.A: for flags 4 it passes
                // b_2.A(5), while the other branch passes 4 as is.
                SendPacingCardKt.SendLaneCard(b_2.A(flags | 1), composer, limit, progress, session);
                break;
            }
            default: {
                intObj.intValue();
                SendPacingCardKt.LaneCountdownStable(flags, composer, limit, progress, session);
                break;
            }
        }
        return m_2.a;
    }
}
