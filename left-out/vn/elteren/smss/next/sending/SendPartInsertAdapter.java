/*
 * Inserts a SendPart as one send_parts row with INSERT OR ABORT. sentCode and deliveryStatus are
 * optional Integers: absent ones are written as NULL, present ones are widened to long.
 */
package vn.elteren.smss.next.sending;

import database.InsertAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendPartInsertAdapter extends InsertAdapter<SendPart> {
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `send_parts` (`messageId`,`partIndex`,`sentCode`,`deliveryStatus`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement statement, SendPart entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        statement.bindText(entity.getMessageId(), 1);
        statement.bindLong(2, (long) entity.getPartIndex());
        // NULL keeps an absent code apart from a real code of 0.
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
    }
}
