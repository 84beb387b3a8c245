/*
 * Runs one of two single-row reads on a SqliteConnection given at call time, keyed by a captured
 * session id and subscription id. Kind 0 loads the lane state row for that pair, and any other
 * kind loads the earliest pending message for it. Each branch prepares its statement, binds the
 * two keys and finds column positions by name. It then maps the first row into an object, or
 * returns null when there is none, and closes the statement in a finally block. Any throwable is
 * rethrown unchanged through sneakyThrow.
 */
package app.sending.dao;

import app.sqlite.SqliteConnection;
import app.sqlite.SqliteStatement;

import vn.elteren.smss.next.sending.SendLaneState;
import vn.elteren.smss.next.sending.SendMessage;

public final class SendStateQuery implements r2.c_2 {
    public final int kind;
    public final String sessionId;
    public final int subscriptionId;

    /**
     * The constructor takes subscriptionId before kind and sessionId, so callers must pass the
     * arguments in that order.
     */
    public SendStateQuery(int subscriptionId, int kind, String sessionId) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.subscriptionId = subscriptionId;
    }

    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    String sessionId = this.sessionId;
                    int subscriptionId = this.subscriptionId;
                    SqliteConnection connection = (SqliteConnection) obj;
                    s2.j_2.e(connection, "_connection");
                    // The statement is prepared before the try block, so it is closed only when
                    // preparing succeeded.
                    SqliteStatement result = connection.prepare("SELECT * FROM send_lanes WHERE sessionId = ? AND subscriptionId = ?");
                    try {
                        // bindText takes the value before its index, while bindLong takes the
                        // index first. Positions 1 and 2 match the two placeholders in order, and
                        // both are bound before any row is read.
                        result.bindText(sessionId, 1);
                        result.bindLong(2, (long) subscriptionId);
                        // Positions are looked up by column name through u2.a_2.y instead of being
                        // assumed from the order of SELECT *.
                        int sessionIdIndex = u2.a_2.y(result, "sessionId");
                        int subscriptionIdIndex = u2.a_2.y(result, "subscriptionId");
                        int pausedReasonIndex = u2.a_2.y(result, "pausedReason");
                        int failureStreakIndex = u2.a_2.y(result, "failureStreak");
                        // Only the first row is read; any further matching rows are ignored.
                        if (result.moveToFirst()) {
                            String laneSessionId = result.getText(sessionIdIndex);
                            // Each (int) cast keeps the low 32 bits of the stored long, so a
                            // stored 4294967297 reads as 1.
                            int laneSubscriptionId = (int) result.getLong(subscriptionIdIndex);
                            String pausedReason = result.getText(pausedReasonIndex);
                            int failureStreak = (int) result.getLong(failureStreakIndex);
                            return new SendLaneState(laneSubscriptionId, failureStreak, laneSessionId, pausedReason);
                        }

                        // No matching lane returns null instead of throwing, and the finally block
                        // still closes the statement.
                        return null;
                    } finally {
                        result.close();
                    }

                default:
                    String sessionId2 = this.sessionId;
                    int subscriptionId2 = this.subscriptionId;
                    SqliteConnection connection2 = (SqliteConnection) obj;
                    s2.j_2.e(connection2, "_connection");
                    // The SQL keeps only PENDING rows and orders them by position. With pending
                    // positions 3, 5 and 7, the row at position 3 is returned.
                    SqliteStatement result2 = connection2.prepare(
                            "SELECT * FROM send_messages WHERE sessionId = ? AND subscriptionId = ? AND state = 'PENDING' ORDER BY position LIMIT 1"
                    );
                    try {
                        result2.bindText(sessionId2, 1);
                        result2.bindLong(2, (long) subscriptionId2);
                        int idIndex = u2.a_2.y(result2, "id");
                        int sessionIdIndex2 = u2.a_2.y(result2, "sessionId");
                        int positionIndex = u2.a_2.y(result2, "position");
                        int nameIndex = u2.a_2.y(result2, "name");
                        int phoneIndex = u2.a_2.y(result2, "phone");
                        int bodyIndex = u2.a_2.y(result2, "body");
                        int subscriptionIdIndex2 = u2.a_2.y(result2, "subscriptionId");
                        int simLabelIndex = u2.a_2.y(result2, "simLabel");
                        int stateIndex = u2.a_2.y(result2, "state");
                        int callbackTokenIndex = u2.a_2.y(result2, "callbackToken");
                        int partCountIndex = u2.a_2.y(result2, "partCount");
                        int submittedAtIndex = u2.a_2.y(result2, "submittedAt");
                        int sentAtIndex = u2.a_2.y(result2, "sentAt");
                        int deliveredAtIndex = u2.a_2.y(result2, "deliveredAt");
                        int errorIndex = u2.a_2.y(result2, "error");
                        int sourceCustomerIdIndex = u2.a_2.y(result2, "sourceCustomerId");
                        int sourceCustomerFingerprintIndex = u2.a_2.y(result2, "sourceCustomerFingerprint");
                        int sourceListHandledAtIndex = u2.a_2.y(result2, "sourceListHandledAt");
                        if (result2.moveToFirst()) {
                            String sendMessage_id = result2.getText(idIndex);
                            String sendMessage_sessionId = result2.getText(sessionIdIndex2);
                            int sendMessage_position = (int) result2.getLong(positionIndex);
                            String sendMessage_name = result2.getText(nameIndex);
                            String sendMessage_phone = result2.getText(phoneIndex);
                            String sendMessage_body = result2.getText(bodyIndex);
                            int sendMessage_subscriptionId = (int) result2.getLong(subscriptionIdIndex2);
                            String sendMessage_simLabel = result2.getText(simLabelIndex);
                            String sendMessage_state = result2.getText(stateIndex);
                            String sendMessage_callbackToken = result2.getText(callbackTokenIndex);
                            int sendMessage_partCount = (int) result2.getLong(partCountIndex);
                            // Nullable numeric columns are checked with isNull first, so an SQL
                            // NULL becomes a null Long instead of a number. Name, phone, body,
                            // simLabel, state, callbackToken and error are read with getText
                            // without that check.
                            Long sendMessage_submittedAt = result2.isNull(submittedAtIndex) ? null : Long.valueOf(result2.getLong(submittedAtIndex));
                            Long sendMessage_sentAt = result2.isNull(sentAtIndex) ? null : Long.valueOf(result2.getLong(sentAtIndex));
                            Long sendMessage_deliveredAt = result2.isNull(deliveredAtIndex) ? null : Long.valueOf(result2.getLong(deliveredAtIndex));
                            String sendMessage_error = result2.getText(errorIndex);
                            String sendMessage_sourceCustomerId = result2.isNull(sourceCustomerIdIndex) ? null : result2.getText(sourceCustomerIdIndex);
                            String sendMessage_sourceCustomerFingerprint = result2.isNull(sourceCustomerFingerprintIndex) ? null : result2.getText(sourceCustomerFingerprintIndex);
                            SendMessage sendMessage = new SendMessage(
                                    sendMessage_id,
                                    sendMessage_sessionId,
                                    sendMessage_position,
                                    sendMessage_name,
                                    sendMessage_phone,
                                    sendMessage_body,
                                    sendMessage_subscriptionId,
                                    sendMessage_simLabel,
                                    sendMessage_state,
                                    sendMessage_callbackToken,
                                    sendMessage_partCount,
                                    sendMessage_submittedAt,
                                    sendMessage_sentAt,
                                    sendMessage_deliveredAt,
                                    sendMessage_error,
                                    sendMessage_sourceCustomerId,
                                    sendMessage_sourceCustomerFingerprint,
                                    result2.isNull(sourceListHandledAtIndex) ? null : Long.valueOf(result2.getLong(sourceListHandledAtIndex))
                            );
                            return sendMessage;
                        }

                        return null;
                    } finally {
                        result2.close();
                    }
            }
        } catch (Throwable thrown) {
            // Every caught throwable, checked or not, leaves with its original type and stack
            // trace. This throw statement is never reached, because sneakyThrow always throws
            // first.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
