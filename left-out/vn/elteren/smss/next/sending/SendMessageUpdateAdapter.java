/*
 * Overwrites a whole send_messages row from a SendMessage, locating it by id. The statement sets
 * all 18 columns, id included, then binds the id again into the WHERE clause at position 19.
 * UPDATE OR ABORT makes a constraint failure abort the statement. bind null-checks both the
 * statement and the entity before binding anything.
 */
package vn.elteren.smss.next.sending;

import adapter.UpdateAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendMessageUpdateAdapter extends UpdateAdapter<SendMessage> {
    @Override
    public final String createQuery() {
        // id is set to itself. Positions 1 and 19 both receive entity.getId(), so this statement
        // never changes the key. An id that is not stored updates zero rows.
        return "UPDATE OR ABORT `send_messages` SET `id` = ?,`sessionId` = ?,`position` = ?,`name` = ?,`phone` = ?,`body` = ?,`subscriptionId` = ?,`simLabel` = ?,`state` = ?,`callbackToken` = ?,`partCount` = ?,`submittedAt` = ?,`sentAt` = ?,`deliveredAt` = ?,`error` = ?,`sourceCustomerId` = ?,`sourceCustomerFingerprint` = ?,`sourceListHandledAt` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SqliteStatement statement, SendMessage entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(entity.getId(), 1);
        statement.bindText(entity.getSessionId(), 2);
        // Positions 1 to 18 follow the same order as the insert adapter, so a column change has to
        // be made in both files.
        statement.bindLong(3, (long) entity.getPosition());
        statement.bindText(entity.getName(), 4);
        statement.bindText(entity.getPhone(), 5);
        statement.bindText(entity.getBody(), 6);
        statement.bindLong(7, (long) entity.getSubscriptionId());
        statement.bindText(entity.getSimLabel(), 8);
        statement.bindText(entity.getState(), 9);
        statement.bindText(entity.getCallbackToken(), 10);
        statement.bindLong(11, (long) entity.getPartCount());
        // Null timestamps are written as NULL, so clearing a time on the entity clears it in the
        // stored row as well.
        Long submittedAt = entity.getSubmittedAt();
        if (submittedAt == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, submittedAt.longValue());
        }
        Long sentAt = entity.getSentAt();
        if (sentAt == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, sentAt.longValue());
        }
        Long deliveredAt = entity.getDeliveredAt();
        if (deliveredAt == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, deliveredAt.longValue());
        }
        statement.bindText(entity.getError(), 15);
        String sourceCustomerId = entity.getSourceCustomerId();
        if (sourceCustomerId == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(sourceCustomerId, 16);
        }
        String sourceCustomerFingerprint = entity.getSourceCustomerFingerprint();
        if (sourceCustomerFingerprint == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(sourceCustomerFingerprint, 17);
        }
        Long sourceListHandledAt = entity.getSourceListHandledAt();
        if (sourceListHandledAt == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, sourceListHandledAt.longValue());
        }
        // The WHERE id must stay last and equal position 1. With "m1" at 1 and "m2" here, row m2
        // would be renamed to m1.
        statement.bindText(entity.getId(), 19);
    }
}
