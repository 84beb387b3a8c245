/*
 * Binds a SendMessage to an 18-column INSERT OR ABORT into send_messages, so a conflicting row
 * makes the statement fail instead of overwriting. createQuery supplies the SQL, and bind fills
 * its placeholders by position in the same column order as the SQL text. Nullable timestamps and
 * source fields are bound as SQL NULL when absent.
 */
package vn.elteren.smss.next.sending;

import database.InsertAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sqlite.SqliteStatement;

public final class SendMessageInsertAdapter extends InsertAdapter<SendMessage> {
    @Override
    public final String createQuery() {
        // The placeholder count must stay at 18 and match the column list. Adding a column means
        // adding a ? here and a bind call at the matching position.
        return "INSERT OR ABORT INTO `send_messages` (`id`,`sessionId`,`position`,`name`,`phone`,`body`,`subscriptionId`,`simLabel`,`state`,`callbackToken`,`partCount`,`submittedAt`,`sentAt`,`deliveredAt`,`error`,`sourceCustomerId`,`sourceCustomerFingerprint`,`sourceListHandledAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement statement, SendMessage entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        statement.bindText(entity.getId(), 1);
        statement.bindText(entity.getSessionId(), 2);
        // Int fields are widened to long because bindLong is the only integer binder used.
        statement.bindLong(3, (long) entity.getPosition());
        statement.bindText(entity.getName(), 4);
        statement.bindText(entity.getPhone(), 5);
        statement.bindText(entity.getBody(), 6);
        statement.bindLong(7, (long) entity.getSubscriptionId());
        statement.bindText(entity.getSimLabel(), 8);
        statement.bindText(entity.getState(), 9);
        statement.bindText(entity.getCallbackToken(), 10);
        statement.bindLong(11, (long) entity.getPartCount());
        // A boxed Long: null becomes SQL NULL, anything else its unboxed value. For example, a
        // submittedAt of 0 stays 0 rather than turning into NULL.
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
        // Each source field gets its own NULL branch, so columns 16 and 17 keep their positions
        // whether the value is present or not.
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
        // Stays null until markSourceListHandled sets a time; a null here writes NULL into column
        // 18.
        Long sourceListHandledAt = entity.getSourceListHandledAt();
        if (sourceListHandledAt == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, sourceListHandledAt.longValue());
        }
    }
}
