/*
 * Inserts a SendSession as one send_sessions row with INSERT OR ABORT, so reusing an existing
 * session id fails rather than replacing the row. The boolean simulation column is stored as 1 or
 * 0, and primitive longs and ints are bound directly. Only finishedAt and scheduledAt get NULL
 * branches.
 */
package vn.elteren.smss.next.sending;

import database.InsertAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendSessionInsertAdapter extends InsertAdapter<SendSession> {
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `send_sessions` (`id`,`createdAt`,`state`,`simulation`,`simLabel`,`delayMs`,`failureLimit`,`total`,`failureStreak`,`lastDispatchAt`,`reason`,`finishedAt`,`scheduledAt`,`simDelays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement statement, SendSession entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        statement.bindText(entity.getId(), 1);
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindText(entity.getState(), 3);
        // SQLite has no boolean type, so true binds 1 and false binds 0; readers must compare
        // against those integers.
        statement.bindLong(4, (long) (entity.getSimulation() ? 1 : 0));
        statement.bindText(entity.getSimLabel(), 5);
        statement.bindLong(6, entity.getDelayMs());
        statement.bindLong(7, (long) entity.getFailureLimit());
        statement.bindLong(8, (long) entity.getTotal());
        statement.bindLong(9, (long) entity.getFailureStreak());
        statement.bindLong(10, entity.getLastDispatchAt());
        statement.bindText(entity.getReason(), 11);
        // A session with no finish time binds NULL at position 12 rather than a zero time.
        Long finishedAt = entity.getFinishedAt();
        if (finishedAt == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, finishedAt.longValue());
        }
        Long scheduledAt = entity.getScheduledAt();
        if (scheduledAt == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, scheduledAt.longValue());
        }
        // simDelays is one text column, bound as given.
        statement.bindText(entity.getSimDelays(), 14);
    }
}
