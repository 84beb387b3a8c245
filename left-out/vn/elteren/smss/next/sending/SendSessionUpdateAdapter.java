/*
 * Overwrites every column of the send_sessions row whose id matches the SendSession, using UPDATE
 * OR ABORT. The binding order mirrors the insert adapter for positions 1 to 14, then the id is
 * bound again at 15 for the WHERE clause. Both the statement and the entity are null-checked
 * first.
 */
package vn.elteren.smss.next.sending;

import adapter.UpdateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendSessionUpdateAdapter extends UpdateAdapter<SendSession> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `send_sessions` SET `id` = ?,`createdAt` = ?,`state` = ?,`simulation` = ?,`simLabel` = ?,`delayMs` = ?,`failureLimit` = ?,`total` = ?,`failureStreak` = ?,`lastDispatchAt` = ?,`reason` = ?,`finishedAt` = ?,`scheduledAt` = ?,`simDelays` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SqliteStatement statement, SendSession entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(entity.getId(), 1);
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindText(entity.getState(), 3);
        // Booleans become 1 or 0, as in the insert adapter, so both paths store the same values.
        statement.bindLong(4, (long) (entity.getSimulation() ? 1 : 0));
        statement.bindText(entity.getSimLabel(), 5);
        statement.bindLong(6, entity.getDelayMs());
        statement.bindLong(7, (long) entity.getFailureLimit());
        statement.bindLong(8, (long) entity.getTotal());
        statement.bindLong(9, (long) entity.getFailureStreak());
        statement.bindLong(10, entity.getLastDispatchAt());
        statement.bindText(entity.getReason(), 11);
        // Setting finishedAt back to null on the entity writes NULL here, which clears a stored
        // finish time.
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
        statement.bindText(entity.getSimDelays(), 14);
        // Must equal the value at position 1. The row is chosen by this id, and zero rows change
        // if that id is not stored.
        statement.bindText(entity.getId(), 15);
    }
}
