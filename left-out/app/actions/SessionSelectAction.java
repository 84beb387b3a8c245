/*
 * When invoked, stores the captured session's id in one state holder and then the text "history"
 * in another.
 */
package app.actions;

import vn.elteren.smss.next.sending.SendSession;

public final class SessionSelectAction implements r2.a_2 {
    public final int kind;
    public final SendSession session;
    public final U.Z_2 idState;
    public final U.Z_2 tabState;

    public SessionSelectAction(SendSession session, U.Z_2 idState, U.Z_2 tabState, int i) {
        this.kind = i;
        this.session = session;
        this.idState = idState;
        this.tabState = tabState;
    }

    public final Object invoke() {
        int i = this.kind;

        // Both branches perform the same two writes in the same order, so the kind value does not
        // change the result.
        switch (i) {
            case 0:
                this.idState.setValue(this.session.getId());
                this.tabState.setValue("history");
                return d2.m_2.a;
            default:
                this.idState.setValue(this.session.getId());
                this.tabState.setValue("history");
                return d2.m_2.a;
        }
    }
}
