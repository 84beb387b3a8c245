/*
 * Applies one send session to a SqliteConnection given at call time. Kind 0 inserts its row
 * through SendDao_Impl.insertSessionRow, and any other kind updates the row through
 * updateSessionRow.
 */
package app.sending.dao;

import app.sqlite.SqliteConnection;

import vn.elteren.smss.next.sending.SendDao_Impl;
import vn.elteren.smss.next.sending.SendSession;

public final class SendSessionAction implements r2.c_2 {
    public final int kind;
    public final SendDao_Impl dao;
    public final SendSession session;

    public SendSessionAction(SendDao_Impl sendDao, SendSession session, int kind) {
        this.kind = kind;
        this.dao = sendDao;
        this.session = session;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SendSession session = this.session;
                // The argument must be a SqliteConnection; any other type throws
                // ClassCastException before the DAO is reached.
                SendDao_Impl.insertSessionRow(this.dao, session, (SqliteConnection) obj);
                return d2.m_2.a;

            default:
                SendSession session2 = this.session;
                SendDao_Impl.updateSessionRow(this.dao, session2, (SqliteConnection) obj);
                return d2.m_2.a;
        }
    }
}
