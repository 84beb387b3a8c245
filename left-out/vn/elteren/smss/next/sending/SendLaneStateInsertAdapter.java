/*
 * Turns a SendLaneState into one send_lanes row. Its INSERT OR REPLACE makes a write that collides
 * with an existing row replace that row rather than fail.
 */
package vn.elteren.smss.next.sending;

import database.InsertAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendLaneStateInsertAdapter extends InsertAdapter<SendLaneState> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `send_lanes` (`sessionId`,`subscriptionId`,`pausedReason`,`failureStreak`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement statement, SendLaneState entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // bindText takes the value first and the index second, the reverse of bindLong.
        statement.bindText(entity.getSessionId(), 1);
        statement.bindLong(2, (long) entity.getSubscriptionId());
        statement.bindText(entity.getPausedReason(), 3);
        statement.bindLong(4, (long) entity.getFailureStreak());
    }
}
