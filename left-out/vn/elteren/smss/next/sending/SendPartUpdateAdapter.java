/*
 * Rewrites the send_parts row found by the pair messageId and partIndex, setting all four columns.
 * Positions 5 and 6 repeat the key values from positions 1 and 2, so the key columns are set to
 * what they already hold.
 */
package vn.elteren.smss.next.sending;

import adapter.UpdateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendPartUpdateAdapter extends UpdateAdapter<SendPart> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `send_parts` SET `messageId` = ?,`partIndex` = ?,`sentCode` = ?,`deliveryStatus` = ? WHERE `messageId` = ? AND `partIndex` = ?";
    }

    @Override
    public final void bind(SqliteStatement statement, SendPart entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(entity.getMessageId(), 1);
        statement.bindLong(2, (long) entity.getPartIndex());
        Integer sentCode = entity.getSentCode();
        if (sentCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, (long) sentCode.intValue());
        }
        Integer deliveryStatus = entity.getDeliveryStatus();
        if (deliveryStatus == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, (long) deliveryStatus.intValue());
        }
        // Both parts of the key must match. messageId "a" with partIndex 2 touches only part 2 of
        // message a, and no row at all if that part is absent.
        statement.bindText(entity.getMessageId(), 5);
        statement.bindLong(6, (long) entity.getPartIndex());
    }
}
