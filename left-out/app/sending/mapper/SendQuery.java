/*
 * Runs one of a fixed set of database reads, updates and deletes, or one of a few v_2 write
 * sequences, picked by queryId each time invoke is called. The single string in sessionId is the
 * only parameter bound into every SQL statement. Depending on the branch, that string names a
 * session, a message, a customer or a metadata key. Rows are mapped into SendMessage, SendPart,
 * SendSession, SendSummary, SendLaneProgress, SendLaneState, CustomerRecord, String or Integer
 * results. IDs 0 to 19 cast the input to O1.a_2 and close their statement in a finally block;
 * every other ID casts it to k_2. Any throwable leaves invoke unchanged through rethrow.
 */
package app.sending.mapper;

import N0.k_2;
import N0.v_2;

import Q0.g_2;

import d2.m_2;

import java.util.ArrayList;

import vn.elteren.smss.next.data.CustomerRecord;
import vn.elteren.smss.next.sending.SendLaneProgress;
import vn.elteren.smss.next.sending.SendLaneState;
import vn.elteren.smss.next.sending.SendMessage;
import vn.elteren.smss.next.sending.SendPart;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;

/**
 * Holds no state beyond its two final fields, so one instance repeats the same operation on every
 * invoke. Branches that return nothing in particular hand back m_2.a.
 */
public final class SendQuery implements r2.c_2 {
   /**
    * Chooses the switch branch in invoke. Values 0 to 19 run SQL against an O1.a_2; values 20 to
    * 28 and any other int, negatives included, treat the input as a k_2.
    */
   public final int queryId;
   /**
    * This is the only value bound into the SQL. It is a session id for most IDs, a message id for
    * 9, 12 and 17, a customer id for 1, and a metadata key for 0. The v_2 write branches also pass
    * it through unchanged.
    */
   public final String sessionId;

   /**
    * Parameters come in as (sessionId, queryId), the reverse of the field order, so a caller that
    * swaps them will not compile. Neither value is checked here; an out-of-range queryId only
    * shows up later, by falling to the default branch.
    */
   public SendQuery(String sessionId, int queryId) {
  this.queryId=queryId;this.sessionId = sessionId;
   }

   /**
    * Looks up one send_messages row by primary id, with sessionId bound as that id. It returns a
    * SendMessage, or null when no row matches. Query ID 12 reaches it, and case 9 runs the same
    * SQL and mapping inline.
    */
   private final Object loadMessageById(Object _connection) throws Exception {
    // The id column is the row key, so at most one row is expected; only the first row is read
    // even if more came back.
    final String _sql = "SELECT * FROM send_messages WHERE id = ?";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         // The finally block closes the statement on every path: the normal return, the null
         // return, or an exception thrown while reading a column.
         try {
            int _argIndex = 1;
            // Index 1 is the position of the only ? in the SQL. Changing the SQL to add a
            // placeholder before it would shift this binding.
            _stmt.h(sessionId, _argIndex);
            // Column indexes are resolved once, by name, before any row is read. A SELECT * that
            // gains or reorders columns still maps correctly, but renaming a column breaks this
            // lookup.
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfSessionId = u2.a_2.y(_stmt, "sessionId");
            int _cursorIndexOfPosition = u2.a_2.y(_stmt, "position");
            int _cursorIndexOfName = u2.a_2.y(_stmt, "name");
            int _cursorIndexOfPhone = u2.a_2.y(_stmt, "phone");
            int _cursorIndexOfBody = u2.a_2.y(_stmt, "body");
            int _cursorIndexOfSubscriptionId = u2.a_2.y(_stmt, "subscriptionId");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfCallbackToken = u2.a_2.y(_stmt, "callbackToken");
            int _cursorIndexOfPartCount = u2.a_2.y(_stmt, "partCount");
            int _cursorIndexOfSubmittedAt = u2.a_2.y(_stmt, "submittedAt");
            int _cursorIndexOfSentAt = u2.a_2.y(_stmt, "sentAt");
            int _cursorIndexOfDeliveredAt = u2.a_2.y(_stmt, "deliveredAt");
            int _cursorIndexOfError = u2.a_2.y(_stmt, "error");
            int _cursorIndexOfSourceCustomerId = u2.a_2.y(_stmt, "sourceCustomerId");
            int _cursorIndexOfSourceCustomerFingerprint = u2.a_2.y(_stmt, "sourceCustomerFingerprint");
            int _cursorIndexOfSourceListHandledAt = u2.a_2.y(_stmt, "sourceListHandledAt");
            final SendMessage _result;
            // The row branch runs only when E() returns true. Otherwise the method falls through
            // to a null result rather than throwing.
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final String _tmpSessionId;
               _tmpSessionId = _stmt.i(_cursorIndexOfSessionId);
               final int _tmpPosition;
               // Position is stored as a long and narrowed to int. A value past the int range
               // wraps, so 4294967297 would become 1.
               _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
               final String _tmpName;
               _tmpName = _stmt.i(_cursorIndexOfName);
               final String _tmpPhone;
               _tmpPhone = _stmt.i(_cursorIndexOfPhone);
               final String _tmpBody;
               _tmpBody = _stmt.i(_cursorIndexOfBody);
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(_cursorIndexOfSubscriptionId));
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final String _tmpCallbackToken;
               _tmpCallbackToken = _stmt.i(_cursorIndexOfCallbackToken);
               final int _tmpPartCount;
               _tmpPartCount = (int) (_stmt.getLong(_cursorIndexOfPartCount));
               final Long _tmpSubmittedAt;
               // Timestamp columns that may be NULL become a null Long instead of 0, which lets
               // callers tell "never submitted" apart from a real time.
               if (_stmt.isNull(_cursorIndexOfSubmittedAt)) {
                  _tmpSubmittedAt = null;
               } else {
                  _tmpSubmittedAt = (long) (_stmt.getLong(_cursorIndexOfSubmittedAt));
               }
               final Long _tmpSentAt;
               if (_stmt.isNull(_cursorIndexOfSentAt)) {
                  _tmpSentAt = null;
               } else {
                  _tmpSentAt = (long) (_stmt.getLong(_cursorIndexOfSentAt));
               }
               final Long _tmpDeliveredAt;
               if (_stmt.isNull(_cursorIndexOfDeliveredAt)) {
                  _tmpDeliveredAt = null;
               } else {
                  _tmpDeliveredAt = (long) (_stmt.getLong(_cursorIndexOfDeliveredAt));
               }
               final String _tmpError;
               // error is read without an isNull check, unlike the three source columns below, so
               // its null handling rests entirely on i.
               _tmpError = _stmt.i(_cursorIndexOfError);
               final String _tmpSourceCustomerId;
               // The source customer link is optional. A message with no customer origin carries
               // null here, and the same holds for the fingerprint and the handled-at time that
               // follow.
               if (_stmt.isNull(_cursorIndexOfSourceCustomerId)) {
                  _tmpSourceCustomerId = null;
               } else {
                  _tmpSourceCustomerId = _stmt.i(_cursorIndexOfSourceCustomerId);
               }
               final String _tmpSourceCustomerFingerprint;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerFingerprint)) {
                  _tmpSourceCustomerFingerprint = null;
               } else {
                  _tmpSourceCustomerFingerprint = _stmt.i(_cursorIndexOfSourceCustomerFingerprint);
               }
               final Long _tmpSourceListHandledAt;
               if (_stmt.isNull(_cursorIndexOfSourceListHandledAt)) {
                  _tmpSourceListHandledAt = null;
               } else {
                  _tmpSourceListHandledAt = (long) (_stmt.getLong(_cursorIndexOfSourceListHandledAt));
               }
               // Constructor arguments follow the table's column order. Inserting a field into
               // SendMessage means changing all four places that build it in this class.
               _result = new SendMessage(_tmpId,_tmpSessionId,_tmpPosition,_tmpName,_tmpPhone,_tmpBody,_tmpSubscriptionId,_tmpSimLabel,_tmpState,_tmpCallbackToken,_tmpPartCount,_tmpSubmittedAt,_tmpSentAt,_tmpDeliveredAt,_tmpError,_tmpSourceCustomerId,_tmpSourceCustomerFingerprint,_tmpSourceListHandledAt);
            } else {
               // A missing id gives null, so callers must handle absence instead of catching an
               // exception.
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
   }

   /**
    * Lists the parts of one message, ordered by partIndex, with sessionId bound as the messageId.
    * Query ID 17 reaches it. An unknown id yields an empty list, never null.
    */
   private final Object loadPartsByMessage(Object _connection) throws Exception {
    // ORDER BY partIndex gives parts in their send order. Without it, the list order would be
    // whatever the database returns.
    final String _sql = "SELECT * FROM send_parts WHERE messageId = ? ORDER BY partIndex";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfMessageId = u2.a_2.y(_stmt, "messageId");
            int _cursorIndexOfPartIndex = u2.a_2.y(_stmt, "partIndex");
            int _cursorIndexOfSentCode = u2.a_2.y(_stmt, "sentCode");
            int _cursorIndexOfDeliveryStatus = u2.a_2.y(_stmt, "deliveryStatus");
            final ArrayList<SendPart> _result = new ArrayList<>();
            // Each pass while E() returns true adds one SendPart, so zero matching rows leave the
            // list empty.
            while (_stmt.E()) {
               final SendPart _item;
               final String _tmpMessageId;
               _tmpMessageId = _stmt.i(_cursorIndexOfMessageId);
               final int _tmpPartIndex;
               _tmpPartIndex = (int) (_stmt.getLong(_cursorIndexOfPartIndex));
               final Integer _tmpSentCode;
               // sentCode and deliveryStatus stay null until a result is recorded. That is why
               // they are boxed Integer rather than int.
               if (_stmt.isNull(_cursorIndexOfSentCode)) {
                  _tmpSentCode = null;
               } else {
                  _tmpSentCode = (int) (_stmt.getLong(_cursorIndexOfSentCode));
               }
               final Integer _tmpDeliveryStatus;
               if (_stmt.isNull(_cursorIndexOfDeliveryStatus)) {
                  _tmpDeliveryStatus = null;
               } else {
                  _tmpDeliveryStatus = (int) (_stmt.getLong(_cursorIndexOfDeliveryStatus));
               }
               // The SendPart argument order matches the column order: messageId, partIndex,
               // sentCode, deliveryStatus.
               _item = new SendPart(_tmpMessageId,_tmpPartIndex,_tmpSentCode,_tmpDeliveryStatus);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
   }

   /**
    * Collects every part of every message in one session, through a join on send_messages. Query
    * ID 13 reaches it.
    */
   private final Object loadPartsBySession(Object _connection) throws Exception {
    // The INNER JOIN drops parts whose messageId has no send_messages row. Rows are sorted by
    // messageId, then partIndex, so the parts of one message sit together, grouped by id rather
    // than by message position.
    final String _sql = "SELECT p.* FROM send_parts p INNER JOIN send_messages m ON m.id=p.messageId WHERE m.sessionId=? ORDER BY p.messageId,p.partIndex";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfMessageId = u2.a_2.y(_stmt, "messageId");
            int _cursorIndexOfPartIndex = u2.a_2.y(_stmt, "partIndex");
            int _cursorIndexOfSentCode = u2.a_2.y(_stmt, "sentCode");
            int _cursorIndexOfDeliveryStatus = u2.a_2.y(_stmt, "deliveryStatus");
            final ArrayList<SendPart> _result = new ArrayList<>();
            // The mapping is the same as in loadPartsByMessage. Only the SQL differs, so the two
            // must change together if SendPart gains a field.
            while (_stmt.E()) {
               final SendPart _item;
               final String _tmpMessageId;
               _tmpMessageId = _stmt.i(_cursorIndexOfMessageId);
               final int _tmpPartIndex;
               _tmpPartIndex = (int) (_stmt.getLong(_cursorIndexOfPartIndex));
               final Integer _tmpSentCode;
               if (_stmt.isNull(_cursorIndexOfSentCode)) {
                  _tmpSentCode = null;
               } else {
                  _tmpSentCode = (int) (_stmt.getLong(_cursorIndexOfSentCode));
               }
               final Integer _tmpDeliveryStatus;
               if (_stmt.isNull(_cursorIndexOfDeliveryStatus)) {
                  _tmpDeliveryStatus = null;
               } else {
                  _tmpDeliveryStatus = (int) (_stmt.getLong(_cursorIndexOfDeliveryStatus));
               }
               _item = new SendPart(_tmpMessageId,_tmpPartIndex,_tmpSentCode,_tmpDeliveryStatus);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
   }

   /**
    * Loads all messages of a session as SendMessage objects in queue order. Query ID 14 reaches
    * it, and an empty session gives an empty list.
    */
   private final Object loadMessagesBySession(Object _connection) throws Exception {
    // ORDER BY position makes the list follow the send queue. Two messages with equal position
    // come back in an order SQL does not fix.
    final String _sql = "SELECT * FROM send_messages WHERE sessionId = ? ORDER BY position";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfSessionId = u2.a_2.y(_stmt, "sessionId");
            int _cursorIndexOfPosition = u2.a_2.y(_stmt, "position");
            int _cursorIndexOfName = u2.a_2.y(_stmt, "name");
            int _cursorIndexOfPhone = u2.a_2.y(_stmt, "phone");
            int _cursorIndexOfBody = u2.a_2.y(_stmt, "body");
            int _cursorIndexOfSubscriptionId = u2.a_2.y(_stmt, "subscriptionId");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfCallbackToken = u2.a_2.y(_stmt, "callbackToken");
            int _cursorIndexOfPartCount = u2.a_2.y(_stmt, "partCount");
            int _cursorIndexOfSubmittedAt = u2.a_2.y(_stmt, "submittedAt");
            int _cursorIndexOfSentAt = u2.a_2.y(_stmt, "sentAt");
            int _cursorIndexOfDeliveredAt = u2.a_2.y(_stmt, "deliveredAt");
            int _cursorIndexOfError = u2.a_2.y(_stmt, "error");
            int _cursorIndexOfSourceCustomerId = u2.a_2.y(_stmt, "sourceCustomerId");
            int _cursorIndexOfSourceCustomerFingerprint = u2.a_2.y(_stmt, "sourceCustomerFingerprint");
            int _cursorIndexOfSourceListHandledAt = u2.a_2.y(_stmt, "sourceListHandledAt");
            final ArrayList<SendMessage> _result = new ArrayList<>();
            // One SendMessage is built per row, reading fields exactly as in loadMessageById,
            // nullable handling included.
            while (_stmt.E()) {
               final SendMessage _item;
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final String _tmpSessionId;
               _tmpSessionId = _stmt.i(_cursorIndexOfSessionId);
               final int _tmpPosition;
               _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
               final String _tmpName;
               _tmpName = _stmt.i(_cursorIndexOfName);
               final String _tmpPhone;
               _tmpPhone = _stmt.i(_cursorIndexOfPhone);
               final String _tmpBody;
               _tmpBody = _stmt.i(_cursorIndexOfBody);
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(_cursorIndexOfSubscriptionId));
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final String _tmpCallbackToken;
               _tmpCallbackToken = _stmt.i(_cursorIndexOfCallbackToken);
               final int _tmpPartCount;
               _tmpPartCount = (int) (_stmt.getLong(_cursorIndexOfPartCount));
               final Long _tmpSubmittedAt;
               if (_stmt.isNull(_cursorIndexOfSubmittedAt)) {
                  _tmpSubmittedAt = null;
               } else {
                  _tmpSubmittedAt = (long) (_stmt.getLong(_cursorIndexOfSubmittedAt));
               }
               final Long _tmpSentAt;
               if (_stmt.isNull(_cursorIndexOfSentAt)) {
                  _tmpSentAt = null;
               } else {
                  _tmpSentAt = (long) (_stmt.getLong(_cursorIndexOfSentAt));
               }
               final Long _tmpDeliveredAt;
               if (_stmt.isNull(_cursorIndexOfDeliveredAt)) {
                  _tmpDeliveredAt = null;
               } else {
                  _tmpDeliveredAt = (long) (_stmt.getLong(_cursorIndexOfDeliveredAt));
               }
               final String _tmpError;
               _tmpError = _stmt.i(_cursorIndexOfError);
               final String _tmpSourceCustomerId;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerId)) {
                  _tmpSourceCustomerId = null;
               } else {
                  _tmpSourceCustomerId = _stmt.i(_cursorIndexOfSourceCustomerId);
               }
               final String _tmpSourceCustomerFingerprint;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerFingerprint)) {
                  _tmpSourceCustomerFingerprint = null;
               } else {
                  _tmpSourceCustomerFingerprint = _stmt.i(_cursorIndexOfSourceCustomerFingerprint);
               }
               final Long _tmpSourceListHandledAt;
               if (_stmt.isNull(_cursorIndexOfSourceListHandledAt)) {
                  _tmpSourceListHandledAt = null;
               } else {
                  _tmpSourceListHandledAt = (long) (_stmt.getLong(_cursorIndexOfSourceListHandledAt));
               }
               _item = new SendMessage(_tmpId,_tmpSessionId,_tmpPosition,_tmpName,_tmpPhone,_tmpBody,_tmpSubscriptionId,_tmpSimLabel,_tmpState,_tmpCallbackToken,_tmpPartCount,_tmpSubmittedAt,_tmpSentAt,_tmpDeliveredAt,_tmpError,_tmpSourceCustomerId,_tmpSourceCustomerFingerprint,_tmpSourceListHandledAt);
               _result.add(_item);
            }
            // The list is returned to the caller as built, with no copy.
            return _result;
         } finally {
            _stmt.close();
         }
   }

   /**
    * Builds per-SIM lane progress for a session, one SendLaneProgress per subscriptionId and
    * simLabel pair. Query ID 16 reaches it, and case 5 runs the same SQL inline.
    */
   private final Object loadLaneProgress(Object _connection) throws Exception {
    // Example: subscription 1 has a PENDING message at position 0 and a SUBMITTED one at position
    // 2 with submittedAt 100, and subscription 2 has a DELIVERED one at position 1 with
    // submittedAt 90 and sentAt 95. The rows are then (1: total 2, pending 1, waiting 1, submitted
    // 1, sent 0, last 100) and (2: total 1, pending 0, waiting 0, submitted 1, sent 1, last 90).
    // Lane 1 comes first because MIN(position) is 0. The LEFT JOIN keeps lanes with no send_lanes
    // row, and COALESCE turns their missing pausedReason into ''.
    final String _sql = "SELECT m.subscriptionId, m.simLabel, COUNT(*) AS total, SUM(CASE WHEN m.state = 'PENDING' THEN 1 ELSE 0 END) AS pending, SUM(CASE WHEN (m.state IN ('DISPATCHING','SUBMITTED') OR (m.state = 'DELIVERY_FAILED' AND m.sentAt IS NULL)) THEN 1 ELSE 0 END) AS waiting, SUM(CASE WHEN m.submittedAt IS NOT NULL THEN 1 ELSE 0 END) AS submitted, SUM(CASE WHEN m.sentAt IS NOT NULL THEN 1 ELSE 0 END) AS sent, MAX(m.submittedAt) AS lastDispatchAt, COALESCE(l.pausedReason, '') AS pausedReason FROM send_messages m LEFT JOIN send_lanes l ON l.sessionId = m.sessionId AND l.subscriptionId = m.subscriptionId WHERE m.sessionId = ? GROUP BY m.subscriptionId, m.simLabel ORDER BY MIN(m.position)";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            // No index lookup is done here because the columns are read by position. Reordering
            // the SELECT list would silently swap fields.
            final ArrayList<SendLaneProgress> _result = new ArrayList<>();
            while (_stmt.E()) {
               final SendLaneProgress _item;
               final int _tmpSubscriptionId;
               // Positions 0 to 8 follow the SELECT order: subscriptionId, simLabel, total,
               // pending, waiting, submitted, sent, lastDispatchAt, pausedReason.
               _tmpSubscriptionId = (int) (_stmt.getLong(0));
               final String _tmpLabel;
               _tmpLabel = _stmt.i(1);
               final int _tmpTotal;
               // Each count comes from a group with at least one row, and every CASE yields 0 or
               // 1, so none of these sums is NULL.
               _tmpTotal = (int) (_stmt.getLong(2));
               final int _tmpPending;
               _tmpPending = (int) (_stmt.getLong(3));
               final int _tmpWaiting;
               _tmpWaiting = (int) (_stmt.getLong(4));
               final int _tmpSubmitted;
               _tmpSubmitted = (int) (_stmt.getLong(5));
               final int _tmpSent;
               _tmpSent = (int) (_stmt.getLong(6));
               final Long _tmpLastDispatchAt;
               // MAX(submittedAt) is NULL when no message in the lane was submitted, so the null
               // check keeps that case apart from a real timestamp.
               if (_stmt.isNull(7)) {
                  _tmpLastDispatchAt = null;
               } else {
                  _tmpLastDispatchAt = (long) (_stmt.getLong(7));
               }
               final String _tmpPausedReason;
               // The COALESCE in the SQL means an unpaused lane, or one with no send_lanes row,
               // reports '' rather than NULL.
               _tmpPausedReason = _stmt.i(8);
               _item = new SendLaneProgress(_tmpSubscriptionId,_tmpLabel,_tmpTotal,_tmpPending,_tmpWaiting,_tmpSubmitted,_tmpSent,_tmpLastDispatchAt,_tmpPausedReason);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
   }

   /**
    * Marks the in-flight messages of a session as UNKNOWN and stores a fixed error text on them.
    * Query ID 19 reaches it.
    */
   private final Object markInterrupted(Object _connection) throws Exception {
    // The WHERE clause uses the same predicate as the "waiting" counts. Example: SUBMITTED, and
    // DELIVERY_FAILED with sentAt NULL, become UNKNOWN. PENDING, DELIVERED, and DELIVERY_FAILED
    // with sentAt set stay as they are. After this runs, the session's waiting count is 0.
    final String _sql = "UPDATE send_messages SET state = 'UNKNOWN', error = ? WHERE sessionId = ? AND (state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))";
      O1.a_2 _connection_1 = (O1.a_2) _connection;

      final O1.c_2 _stmt;

         _stmt = _connection_1.G(_sql);
         try {
            int _argIndex = 1;
            // The first ? in the SQL is the error value, so this fixed text is bound at index 1
            // and sessionId at index 2. Swapping the two indexes would write the session id into
            // error.
            _stmt.h("\u1ee8ng d\u1ee5ng gi\u00e1n \u0111o\u1ea1n; kh\u00f4ng t\u1ef1 g\u1eedi l\u1ea1i", _argIndex);
            _argIndex = 2;
            _stmt.h(sessionId, _argIndex);
            // The statement is stepped once to run the UPDATE. The affected row count is not read,
            // so the caller cannot tell how many rows changed.
            _stmt.E();
         } finally {
            _stmt.close();
         }
         // The return happens after the finally block, so m_2.a comes back only if running and
         // closing the statement both succeeded.
         return m_2.a;
   }

   /**
    * Query ID 22 runs this: it passes sessionId wrapped in a new g_2 to v_2.f, then 0 to v_2.e.
    * Case 21 performs the same two calls inline.
    */
   private final Object writeHeader(Object receiver){
    k_2 target;
      target = (k_2) receiver;
      v_2.f(target, new g_2(sessionId));
      v_2.e(target,0);
      return m_2.a;
   }

   /**
    * Query ID 23 runs this; it passes sessionId to v_2.d. Its body is the same as writeKeyValue.
    */
   private final Object writeKey(Object receiver){
    String value = sessionId;
      k_2 target = (k_2) receiver;
      v_2.d(target,value);
      return m_2.a;
   }

   /**
    * Query ID 24 runs this: v_2.c with 0, then v_2.b with sessionId, in that order. Case 20
    * repeats the same calls inline.
    */
   private final Object writeFirstRow(Object receiver){
    k_2 target;
      target = (k_2) receiver;
      v_2.c(target,0);
      v_2.b(target,sessionId);
      return m_2.a;
   }

   /**
    * Query ID 25 runs this; it makes the same single v_2.d call with sessionId as writeKey.
    */
   private final Object writeKeyValue(Object receiver){
    String value = sessionId;
      k_2 target = (k_2) receiver;
      v_2.d(target,value);
      return m_2.a;
   }

   /**
    * Query ID 26 runs this: v_2.b with sessionId first, then v_2.e with 5. This is the reverse of
    * the call order used by the default branch.
    */
   private final Object writeSecondRow(Object receiver){
    k_2 target;
      target = (k_2) receiver;
      v_2.b(target,sessionId);
      v_2.e(target,5);
      return m_2.a;
   }

   /**
    * Query ID 27 runs this; it makes a single v_2.b call with sessionId.
    */
   private final Object writeValue(Object receiver){
    String value = sessionId;
      k_2 target = (k_2) receiver;
      v_2.b(target,value);
      return m_2.a;
   }

   /**
    * Query ID 28 runs this: v_2.g with no value, then v_2.b with sessionId.
    */
   private final Object writeSessionRow(Object receiver){
    k_2 target;
      target = (k_2) receiver;
      v_2.g(target);
      v_2.b(target,sessionId);
      return m_2.a;
   }

   /**
    * Dispatches on queryId. The input must be an O1.a_2 for IDs 0 to 19 and a k_2 otherwise. A
    * mismatch throws ClassCastException, which rethrow passes on unchanged.
    */
   @Override
   public final Object invoke(Object input){
      // This block catches Throwable so that checked exceptions from the private loaders can leave
      // an invoke that declares none.
      try {
         switch (queryId) {
            // Returns the value stored under the given metadata key.
            case 0: {
    // The key column is quoted with backticks because key is an SQL keyword.
    final String _sql = "SELECT value FROM metadata WHERE `key` = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final String _result;
            if (_stmt.E()) {
               // A stored NULL value and a missing key both give null, so callers cannot tell the
               // two apart.
               if (_stmt.isNull(0)) {
                  _result = null;
               } else {
                  _result = _stmt.i(0);
               }
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Loads one customer by id, or null when none matches.
            case 1: {
    final String _sql = "SELECT * FROM customers WHERE id = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfPosition = u2.a_2.y(_stmt, "position");
            int _cursorIndexOfName = u2.a_2.y(_stmt, "name");
            int _cursorIndexOfIdentity = u2.a_2.y(_stmt, "identity");
            int _cursorIndexOfPhone = u2.a_2.y(_stmt, "phone");
            int _cursorIndexOfAddress = u2.a_2.y(_stmt, "address");
            int _cursorIndexOfOption1 = u2.a_2.y(_stmt, "option1");
            int _cursorIndexOfOption2 = u2.a_2.y(_stmt, "option2");
            int _cursorIndexOfOption3 = u2.a_2.y(_stmt, "option3");
            int _cursorIndexOfOption4 = u2.a_2.y(_stmt, "option4");
            int _cursorIndexOfOption5 = u2.a_2.y(_stmt, "option5");
            int _cursorIndexOfTemplateNo = u2.a_2.y(_stmt, "templateNo");
            int _cursorIndexOfLegacyMessage = u2.a_2.y(_stmt, "legacyMessage");
            final CustomerRecord _result;
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final long _tmpPosition;
               // The customer position stays a long. Message positions, by contrast, are narrowed
               // to int.
               _tmpPosition = _stmt.getLong(_cursorIndexOfPosition);
               final String _tmpName;
               _tmpName = _stmt.i(_cursorIndexOfName);
               final String _tmpIdentity;
               _tmpIdentity = _stmt.i(_cursorIndexOfIdentity);
               final String _tmpPhone;
               _tmpPhone = _stmt.i(_cursorIndexOfPhone);
               final String _tmpAddress;
               _tmpAddress = _stmt.i(_cursorIndexOfAddress);
               final String _tmpOption1;
               _tmpOption1 = _stmt.i(_cursorIndexOfOption1);
               final String _tmpOption2;
               _tmpOption2 = _stmt.i(_cursorIndexOfOption2);
               final String _tmpOption3;
               _tmpOption3 = _stmt.i(_cursorIndexOfOption3);
               final String _tmpOption4;
               _tmpOption4 = _stmt.i(_cursorIndexOfOption4);
               final String _tmpOption5;
               _tmpOption5 = _stmt.i(_cursorIndexOfOption5);
               final String _tmpTemplateNo;
               _tmpTemplateNo = _stmt.i(_cursorIndexOfTemplateNo);
               final String _tmpLegacyMessage;
               _tmpLegacyMessage = _stmt.i(_cursorIndexOfLegacyMessage);
               _result = new CustomerRecord(_tmpId,_tmpPosition,_tmpName,_tmpIdentity,_tmpPhone,_tmpAddress,_tmpOption1,_tmpOption2,_tmpOption3,_tmpOption4,_tmpOption5,_tmpTemplateNo,_tmpLegacyMessage);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Loads one send session by id, or null. Case 11 uses the same SQL and mapping.
            case 2: {
    final String _sql = "SELECT * FROM send_sessions WHERE id = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfCreatedAt = u2.a_2.y(_stmt, "createdAt");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfSimulation = u2.a_2.y(_stmt, "simulation");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfDelayMs = u2.a_2.y(_stmt, "delayMs");
            int _cursorIndexOfFailureLimit = u2.a_2.y(_stmt, "failureLimit");
            int _cursorIndexOfTotal = u2.a_2.y(_stmt, "total");
            int _cursorIndexOfFailureStreak = u2.a_2.y(_stmt, "failureStreak");
            int _cursorIndexOfLastDispatchAt = u2.a_2.y(_stmt, "lastDispatchAt");
            int _cursorIndexOfReason = u2.a_2.y(_stmt, "reason");
            int _cursorIndexOfFinishedAt = u2.a_2.y(_stmt, "finishedAt");
            int _cursorIndexOfScheduledAt = u2.a_2.y(_stmt, "scheduledAt");
            int _cursorIndexOfSimDelays = u2.a_2.y(_stmt, "simDelays");
            final SendSession _result;
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final long _tmpCreatedAt;
               _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final boolean _tmpSimulation;
               final int _tmp;
               _tmp = (int) (_stmt.getLong(_cursorIndexOfSimulation));
               // simulation is stored as a number. Any nonzero value, not only 1, maps to true.
               _tmpSimulation = _tmp != 0;
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final long _tmpDelayMs;
               _tmpDelayMs = _stmt.getLong(_cursorIndexOfDelayMs);
               final int _tmpFailureLimit;
               _tmpFailureLimit = (int) (_stmt.getLong(_cursorIndexOfFailureLimit));
               final int _tmpTotal;
               _tmpTotal = (int) (_stmt.getLong(_cursorIndexOfTotal));
               final int _tmpFailureStreak;
               _tmpFailureStreak = (int) (_stmt.getLong(_cursorIndexOfFailureStreak));
               final long _tmpLastDispatchAt;
               // lastDispatchAt is read straight into a primitive long with no isNull check.
               // finishedAt and scheduledAt, just below, do get one and can be null.
               _tmpLastDispatchAt = _stmt.getLong(_cursorIndexOfLastDispatchAt);
               final String _tmpReason;
               _tmpReason = _stmt.i(_cursorIndexOfReason);
               final Long _tmpFinishedAt;
               if (_stmt.isNull(_cursorIndexOfFinishedAt)) {
                  _tmpFinishedAt = null;
               } else {
                  _tmpFinishedAt = (long) (_stmt.getLong(_cursorIndexOfFinishedAt));
               }
               final Long _tmpScheduledAt;
               if (_stmt.isNull(_cursorIndexOfScheduledAt)) {
                  _tmpScheduledAt = null;
               } else {
                  _tmpScheduledAt = (long) (_stmt.getLong(_cursorIndexOfScheduledAt));
               }
               final String _tmpSimDelays;
               // simDelays is passed to SendSession as read, with no parsing here.
               _tmpSimDelays = _stmt.i(_cursorIndexOfSimDelays);
               _result = new SendSession(_tmpId,_tmpCreatedAt,_tmpState,_tmpSimulation,_tmpSimLabel,_tmpDelayMs,_tmpFailureLimit,_tmpTotal,_tmpFailureStreak,_tmpLastDispatchAt,_tmpReason,_tmpFinishedAt,_tmpScheduledAt,_tmpSimDelays);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Counts messages of a session by state in one row. Case 10 uses the same SQL and
            // mapping.
            case 3: {
    // Each SUM adds the comparison's 1 or 0 per row. COALESCE turns the NULL that SUM gives over
    // zero rows into 0, so an empty session reads as all zeros. Example: PENDING, SUBMITTED,
    // DELIVERY_FAILED with no sentAt, and DELIVERED with sentAt set give total 4, pending 1,
    // waiting 2, sent 1, delivered 1, deliveryFailed 1.
    final String _sql = "SELECT COUNT(*) AS total, COALESCE(SUM(state = 'PENDING'),0) AS pending, COALESCE(SUM((state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))),0) AS waiting, COALESCE(SUM(submittedAt IS NOT NULL),0) AS submitted, COALESCE(SUM(sentAt IS NOT NULL),0) AS sent, COALESCE(SUM(state = 'SENT'),0) AS sentOnly, COALESCE(SUM(state = 'DELIVERED'),0) AS delivered, COALESCE(SUM(state = 'FAILED'),0) AS failed, COALESCE(SUM(state = 'DELIVERY_FAILED'),0) AS deliveryFailed, COALESCE(SUM(state = 'UNKNOWN'),0) AS unknown, COALESCE(SUM(state = 'CANCELLED'),0) AS cancelled FROM send_messages WHERE sessionId = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final SendSummary _result;
            // An aggregate with no GROUP BY yields exactly one row even when no message matches.
            // Reading by position 0 to 10 follows the SELECT list order.
            if (_stmt.E()) {
               final int _tmpTotal;
               _tmpTotal = (int) (_stmt.getLong(0));
               final int _tmpPending;
               _tmpPending = (int) (_stmt.getLong(1));
               final int _tmpWaiting;
               _tmpWaiting = (int) (_stmt.getLong(2));
               final int _tmpSubmitted;
               _tmpSubmitted = (int) (_stmt.getLong(3));
               final int _tmpSent;
               _tmpSent = (int) (_stmt.getLong(4));
               // sentOnly counts only rows whose state is SENT. sent counts every row with sentAt
               // set, DELIVERED ones included.
               final int _tmpSentOnly;
               _tmpSentOnly = (int) (_stmt.getLong(5));
               final int _tmpDelivered;
               _tmpDelivered = (int) (_stmt.getLong(6));
               final int _tmpFailed;
               _tmpFailed = (int) (_stmt.getLong(7));
               final int _tmpDeliveryFailed;
               _tmpDeliveryFailed = (int) (_stmt.getLong(8));
               final int _tmpUnknown;
               _tmpUnknown = (int) (_stmt.getLong(9));
               final int _tmpCancelled;
               _tmpCancelled = (int) (_stmt.getLong(10));
               _result = new SendSummary(_tmpTotal,_tmpPending,_tmpWaiting,_tmpSubmitted,_tmpSent,_tmpSentOnly,_tmpDelivered,_tmpFailed,_tmpDeliveryFailed,_tmpUnknown,_tmpCancelled);
            } else {
               // Unlike the single-row lookups, an empty result here throws IllegalStateException
               // instead of returning null.
               throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <" + "vn.elteren.smss.next.sending.SendSummary" + ">.");
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Fetches the next message to send: the PENDING one with the lowest position, or null
            // when none are pending.
            case 4: {
    // LIMIT 1 after ORDER BY position picks the head of the queue. With ties in position, which
    // message wins is not fixed by SQL.
    final String _sql = "SELECT * FROM send_messages WHERE sessionId = ? AND state = 'PENDING' ORDER BY position LIMIT 1";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfSessionId = u2.a_2.y(_stmt, "sessionId");
            int _cursorIndexOfPosition = u2.a_2.y(_stmt, "position");
            int _cursorIndexOfName = u2.a_2.y(_stmt, "name");
            int _cursorIndexOfPhone = u2.a_2.y(_stmt, "phone");
            int _cursorIndexOfBody = u2.a_2.y(_stmt, "body");
            int _cursorIndexOfSubscriptionId = u2.a_2.y(_stmt, "subscriptionId");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfCallbackToken = u2.a_2.y(_stmt, "callbackToken");
            int _cursorIndexOfPartCount = u2.a_2.y(_stmt, "partCount");
            int _cursorIndexOfSubmittedAt = u2.a_2.y(_stmt, "submittedAt");
            int _cursorIndexOfSentAt = u2.a_2.y(_stmt, "sentAt");
            int _cursorIndexOfDeliveredAt = u2.a_2.y(_stmt, "deliveredAt");
            int _cursorIndexOfError = u2.a_2.y(_stmt, "error");
            int _cursorIndexOfSourceCustomerId = u2.a_2.y(_stmt, "sourceCustomerId");
            int _cursorIndexOfSourceCustomerFingerprint = u2.a_2.y(_stmt, "sourceCustomerFingerprint");
            int _cursorIndexOfSourceListHandledAt = u2.a_2.y(_stmt, "sourceListHandledAt");
            final SendMessage _result;
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final String _tmpSessionId;
               _tmpSessionId = _stmt.i(_cursorIndexOfSessionId);
               final int _tmpPosition;
               _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
               final String _tmpName;
               _tmpName = _stmt.i(_cursorIndexOfName);
               final String _tmpPhone;
               _tmpPhone = _stmt.i(_cursorIndexOfPhone);
               final String _tmpBody;
               _tmpBody = _stmt.i(_cursorIndexOfBody);
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(_cursorIndexOfSubscriptionId));
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final String _tmpCallbackToken;
               _tmpCallbackToken = _stmt.i(_cursorIndexOfCallbackToken);
               final int _tmpPartCount;
               _tmpPartCount = (int) (_stmt.getLong(_cursorIndexOfPartCount));
               final Long _tmpSubmittedAt;
               if (_stmt.isNull(_cursorIndexOfSubmittedAt)) {
                  _tmpSubmittedAt = null;
               } else {
                  _tmpSubmittedAt = (long) (_stmt.getLong(_cursorIndexOfSubmittedAt));
               }
               final Long _tmpSentAt;
               if (_stmt.isNull(_cursorIndexOfSentAt)) {
                  _tmpSentAt = null;
               } else {
                  _tmpSentAt = (long) (_stmt.getLong(_cursorIndexOfSentAt));
               }
               final Long _tmpDeliveredAt;
               if (_stmt.isNull(_cursorIndexOfDeliveredAt)) {
                  _tmpDeliveredAt = null;
               } else {
                  _tmpDeliveredAt = (long) (_stmt.getLong(_cursorIndexOfDeliveredAt));
               }
               final String _tmpError;
               _tmpError = _stmt.i(_cursorIndexOfError);
               final String _tmpSourceCustomerId;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerId)) {
                  _tmpSourceCustomerId = null;
               } else {
                  _tmpSourceCustomerId = _stmt.i(_cursorIndexOfSourceCustomerId);
               }
               final String _tmpSourceCustomerFingerprint;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerFingerprint)) {
                  _tmpSourceCustomerFingerprint = null;
               } else {
                  _tmpSourceCustomerFingerprint = _stmt.i(_cursorIndexOfSourceCustomerFingerprint);
               }
               final Long _tmpSourceListHandledAt;
               if (_stmt.isNull(_cursorIndexOfSourceListHandledAt)) {
                  _tmpSourceListHandledAt = null;
               } else {
                  _tmpSourceListHandledAt = (long) (_stmt.getLong(_cursorIndexOfSourceListHandledAt));
               }
               _result = new SendMessage(_tmpId,_tmpSessionId,_tmpPosition,_tmpName,_tmpPhone,_tmpBody,_tmpSubscriptionId,_tmpSimLabel,_tmpState,_tmpCallbackToken,_tmpPartCount,_tmpSubmittedAt,_tmpSentAt,_tmpDeliveredAt,_tmpError,_tmpSourceCustomerId,_tmpSourceCustomerFingerprint,_tmpSourceListHandledAt);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // This case is the same lane-progress query and mapping as loadLaneProgress (ID 16),
            // written inline.
            case 5: {
    final String _sql = "SELECT m.subscriptionId, m.simLabel, COUNT(*) AS total, SUM(CASE WHEN m.state = 'PENDING' THEN 1 ELSE 0 END) AS pending, SUM(CASE WHEN (m.state IN ('DISPATCHING','SUBMITTED') OR (m.state = 'DELIVERY_FAILED' AND m.sentAt IS NULL)) THEN 1 ELSE 0 END) AS waiting, SUM(CASE WHEN m.submittedAt IS NOT NULL THEN 1 ELSE 0 END) AS submitted, SUM(CASE WHEN m.sentAt IS NOT NULL THEN 1 ELSE 0 END) AS sent, MAX(m.submittedAt) AS lastDispatchAt, COALESCE(l.pausedReason, '') AS pausedReason FROM send_messages m LEFT JOIN send_lanes l ON l.sessionId = m.sessionId AND l.subscriptionId = m.subscriptionId WHERE m.sessionId = ? GROUP BY m.subscriptionId, m.simLabel ORDER BY MIN(m.position)";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final ArrayList<SendLaneProgress> _result = new ArrayList<>();
            while (_stmt.E()) {
               final SendLaneProgress _item;
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(0));
               final String _tmpLabel;
               _tmpLabel = _stmt.i(1);
               final int _tmpTotal;
               _tmpTotal = (int) (_stmt.getLong(2));
               final int _tmpPending;
               _tmpPending = (int) (_stmt.getLong(3));
               final int _tmpWaiting;
               _tmpWaiting = (int) (_stmt.getLong(4));
               final int _tmpSubmitted;
               _tmpSubmitted = (int) (_stmt.getLong(5));
               final int _tmpSent;
               _tmpSent = (int) (_stmt.getLong(6));
               final Long _tmpLastDispatchAt;
               if (_stmt.isNull(7)) {
                  _tmpLastDispatchAt = null;
               } else {
                  _tmpLastDispatchAt = (long) (_stmt.getLong(7));
               }
               final String _tmpPausedReason;
               _tmpPausedReason = _stmt.i(8);
               _item = new SendLaneProgress(_tmpSubscriptionId,_tmpLabel,_tmpTotal,_tmpPending,_tmpWaiting,_tmpSubmitted,_tmpSent,_tmpLastDispatchAt,_tmpPausedReason);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Cancels only the PENDING messages of the session. Messages already dispatched, sent
            // or failed keep their state.
            case 6: {
    final String _sql = "UPDATE send_messages SET state = 'CANCELLED' WHERE sessionId = ? AND state = 'PENDING'";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            _stmt.E();
         } finally {
            _stmt.close();
         }
         // The break leads to the shared return of m_2.a after the switch.
         break;
            }

            // Lists the subscriptionIds that still have PENDING messages in the session, each
            // once.
            case 7: {
    // With no ORDER BY, the list order is not fixed by SQL. Case 18 sorts its list and counts all
    // states, not just PENDING.
    final String _sql = "SELECT DISTINCT subscriptionId FROM send_messages WHERE sessionId = ? AND state = 'PENDING'";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final ArrayList<Integer> _result = new ArrayList<>();
            while (_stmt.E()) {
               final Integer _item;
               _item = (int) (_stmt.getLong(0));
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Lists the paused lanes of a session, ordered by subscriptionId.
            case 8: {
    // A NULL pausedReason also fails the != '' test, because NULL compared with '' is not true.
    // Only lanes with a non-empty reason are returned.
    final String _sql = "SELECT * FROM send_lanes WHERE sessionId = ? AND pausedReason != '' ORDER BY subscriptionId";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfSessionId = u2.a_2.y(_stmt, "sessionId");
            int _cursorIndexOfSubscriptionId = u2.a_2.y(_stmt, "subscriptionId");
            int _cursorIndexOfPausedReason = u2.a_2.y(_stmt, "pausedReason");
            int _cursorIndexOfFailureStreak = u2.a_2.y(_stmt, "failureStreak");
            final ArrayList<SendLaneState> _result = new ArrayList<>();
            while (_stmt.E()) {
               final SendLaneState _item;
               final String _tmpSessionId;
               _tmpSessionId = _stmt.i(_cursorIndexOfSessionId);
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(_cursorIndexOfSubscriptionId));
               final String _tmpPausedReason;
               _tmpPausedReason = _stmt.i(_cursorIndexOfPausedReason);
               final int _tmpFailureStreak;
               _tmpFailureStreak = (int) (_stmt.getLong(_cursorIndexOfFailureStreak));
               // The SendLaneState constructor takes subscriptionId, failureStreak, sessionId,
               // pausedReason, which differs from the column order. Keep this order when editing.
               _item = new SendLaneState(_tmpSubscriptionId,_tmpFailureStreak,_tmpSessionId,_tmpPausedReason);
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Loads a message by id, or null. This is the same SQL and mapping as loadMessageById
            // (ID 12).
            case 9: {
    final String _sql = "SELECT * FROM send_messages WHERE id = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfSessionId = u2.a_2.y(_stmt, "sessionId");
            int _cursorIndexOfPosition = u2.a_2.y(_stmt, "position");
            int _cursorIndexOfName = u2.a_2.y(_stmt, "name");
            int _cursorIndexOfPhone = u2.a_2.y(_stmt, "phone");
            int _cursorIndexOfBody = u2.a_2.y(_stmt, "body");
            int _cursorIndexOfSubscriptionId = u2.a_2.y(_stmt, "subscriptionId");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfCallbackToken = u2.a_2.y(_stmt, "callbackToken");
            int _cursorIndexOfPartCount = u2.a_2.y(_stmt, "partCount");
            int _cursorIndexOfSubmittedAt = u2.a_2.y(_stmt, "submittedAt");
            int _cursorIndexOfSentAt = u2.a_2.y(_stmt, "sentAt");
            int _cursorIndexOfDeliveredAt = u2.a_2.y(_stmt, "deliveredAt");
            int _cursorIndexOfError = u2.a_2.y(_stmt, "error");
            int _cursorIndexOfSourceCustomerId = u2.a_2.y(_stmt, "sourceCustomerId");
            int _cursorIndexOfSourceCustomerFingerprint = u2.a_2.y(_stmt, "sourceCustomerFingerprint");
            int _cursorIndexOfSourceListHandledAt = u2.a_2.y(_stmt, "sourceListHandledAt");
            final SendMessage _result;
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final String _tmpSessionId;
               _tmpSessionId = _stmt.i(_cursorIndexOfSessionId);
               final int _tmpPosition;
               _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
               final String _tmpName;
               _tmpName = _stmt.i(_cursorIndexOfName);
               final String _tmpPhone;
               _tmpPhone = _stmt.i(_cursorIndexOfPhone);
               final String _tmpBody;
               _tmpBody = _stmt.i(_cursorIndexOfBody);
               final int _tmpSubscriptionId;
               _tmpSubscriptionId = (int) (_stmt.getLong(_cursorIndexOfSubscriptionId));
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final String _tmpCallbackToken;
               _tmpCallbackToken = _stmt.i(_cursorIndexOfCallbackToken);
               final int _tmpPartCount;
               _tmpPartCount = (int) (_stmt.getLong(_cursorIndexOfPartCount));
               final Long _tmpSubmittedAt;
               if (_stmt.isNull(_cursorIndexOfSubmittedAt)) {
                  _tmpSubmittedAt = null;
               } else {
                  _tmpSubmittedAt = (long) (_stmt.getLong(_cursorIndexOfSubmittedAt));
               }
               final Long _tmpSentAt;
               if (_stmt.isNull(_cursorIndexOfSentAt)) {
                  _tmpSentAt = null;
               } else {
                  _tmpSentAt = (long) (_stmt.getLong(_cursorIndexOfSentAt));
               }
               final Long _tmpDeliveredAt;
               if (_stmt.isNull(_cursorIndexOfDeliveredAt)) {
                  _tmpDeliveredAt = null;
               } else {
                  _tmpDeliveredAt = (long) (_stmt.getLong(_cursorIndexOfDeliveredAt));
               }
               final String _tmpError;
               _tmpError = _stmt.i(_cursorIndexOfError);
               final String _tmpSourceCustomerId;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerId)) {
                  _tmpSourceCustomerId = null;
               } else {
                  _tmpSourceCustomerId = _stmt.i(_cursorIndexOfSourceCustomerId);
               }
               final String _tmpSourceCustomerFingerprint;
               if (_stmt.isNull(_cursorIndexOfSourceCustomerFingerprint)) {
                  _tmpSourceCustomerFingerprint = null;
               } else {
                  _tmpSourceCustomerFingerprint = _stmt.i(_cursorIndexOfSourceCustomerFingerprint);
               }
               final Long _tmpSourceListHandledAt;
               if (_stmt.isNull(_cursorIndexOfSourceListHandledAt)) {
                  _tmpSourceListHandledAt = null;
               } else {
                  _tmpSourceListHandledAt = (long) (_stmt.getLong(_cursorIndexOfSourceListHandledAt));
               }
               _result = new SendMessage(_tmpId,_tmpSessionId,_tmpPosition,_tmpName,_tmpPhone,_tmpBody,_tmpSubscriptionId,_tmpSimLabel,_tmpState,_tmpCallbackToken,_tmpPartCount,_tmpSubmittedAt,_tmpSentAt,_tmpDeliveredAt,_tmpError,_tmpSourceCustomerId,_tmpSourceCustomerFingerprint,_tmpSourceListHandledAt);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // This is the per-state summary of case 3 again: one row, zeros for an empty session,
            // and an exception if no row comes back.
            case 10: {
    final String _sql = "SELECT COUNT(*) AS total, COALESCE(SUM(state = 'PENDING'),0) AS pending, COALESCE(SUM((state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))),0) AS waiting, COALESCE(SUM(submittedAt IS NOT NULL),0) AS submitted, COALESCE(SUM(sentAt IS NOT NULL),0) AS sent, COALESCE(SUM(state = 'SENT'),0) AS sentOnly, COALESCE(SUM(state = 'DELIVERED'),0) AS delivered, COALESCE(SUM(state = 'FAILED'),0) AS failed, COALESCE(SUM(state = 'DELIVERY_FAILED'),0) AS deliveryFailed, COALESCE(SUM(state = 'UNKNOWN'),0) AS unknown, COALESCE(SUM(state = 'CANCELLED'),0) AS cancelled FROM send_messages WHERE sessionId = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final SendSummary _result;
            if (_stmt.E()) {
               final int _tmpTotal;
               _tmpTotal = (int) (_stmt.getLong(0));
               final int _tmpPending;
               _tmpPending = (int) (_stmt.getLong(1));
               final int _tmpWaiting;
               _tmpWaiting = (int) (_stmt.getLong(2));
               final int _tmpSubmitted;
               _tmpSubmitted = (int) (_stmt.getLong(3));
               final int _tmpSent;
               _tmpSent = (int) (_stmt.getLong(4));
               final int _tmpSentOnly;
               _tmpSentOnly = (int) (_stmt.getLong(5));
               final int _tmpDelivered;
               _tmpDelivered = (int) (_stmt.getLong(6));
               final int _tmpFailed;
               _tmpFailed = (int) (_stmt.getLong(7));
               final int _tmpDeliveryFailed;
               _tmpDeliveryFailed = (int) (_stmt.getLong(8));
               final int _tmpUnknown;
               _tmpUnknown = (int) (_stmt.getLong(9));
               final int _tmpCancelled;
               _tmpCancelled = (int) (_stmt.getLong(10));
               _result = new SendSummary(_tmpTotal,_tmpPending,_tmpWaiting,_tmpSubmitted,_tmpSent,_tmpSentOnly,_tmpDelivered,_tmpFailed,_tmpDeliveryFailed,_tmpUnknown,_tmpCancelled);
            } else {
               throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <" + "vn.elteren.smss.next.sending.SendSummary" + ">.");
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // Loads a session by id, exactly as case 2, including nonzero simulation mapping to
            // true and a null finishedAt or scheduledAt when stored NULL.
            case 11: {
    final String _sql = "SELECT * FROM send_sessions WHERE id = ?";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            int _cursorIndexOfId = u2.a_2.y(_stmt, "id");
            int _cursorIndexOfCreatedAt = u2.a_2.y(_stmt, "createdAt");
            int _cursorIndexOfState = u2.a_2.y(_stmt, "state");
            int _cursorIndexOfSimulation = u2.a_2.y(_stmt, "simulation");
            int _cursorIndexOfSimLabel = u2.a_2.y(_stmt, "simLabel");
            int _cursorIndexOfDelayMs = u2.a_2.y(_stmt, "delayMs");
            int _cursorIndexOfFailureLimit = u2.a_2.y(_stmt, "failureLimit");
            int _cursorIndexOfTotal = u2.a_2.y(_stmt, "total");
            int _cursorIndexOfFailureStreak = u2.a_2.y(_stmt, "failureStreak");
            int _cursorIndexOfLastDispatchAt = u2.a_2.y(_stmt, "lastDispatchAt");
            int _cursorIndexOfReason = u2.a_2.y(_stmt, "reason");
            int _cursorIndexOfFinishedAt = u2.a_2.y(_stmt, "finishedAt");
            int _cursorIndexOfScheduledAt = u2.a_2.y(_stmt, "scheduledAt");
            int _cursorIndexOfSimDelays = u2.a_2.y(_stmt, "simDelays");
            final SendSession _result;
            if (_stmt.E()) {
               final String _tmpId;
               _tmpId = _stmt.i(_cursorIndexOfId);
               final long _tmpCreatedAt;
               _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
               final String _tmpState;
               _tmpState = _stmt.i(_cursorIndexOfState);
               final boolean _tmpSimulation;
               final int _tmp_1;
               _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSimulation));
               _tmpSimulation = _tmp_1 != 0;
               final String _tmpSimLabel;
               _tmpSimLabel = _stmt.i(_cursorIndexOfSimLabel);
               final long _tmpDelayMs;
               _tmpDelayMs = _stmt.getLong(_cursorIndexOfDelayMs);
               final int _tmpFailureLimit;
               _tmpFailureLimit = (int) (_stmt.getLong(_cursorIndexOfFailureLimit));
               final int _tmpTotal;
               _tmpTotal = (int) (_stmt.getLong(_cursorIndexOfTotal));
               final int _tmpFailureStreak;
               _tmpFailureStreak = (int) (_stmt.getLong(_cursorIndexOfFailureStreak));
               final long _tmpLastDispatchAt;
               _tmpLastDispatchAt = _stmt.getLong(_cursorIndexOfLastDispatchAt);
               final String _tmpReason;
               _tmpReason = _stmt.i(_cursorIndexOfReason);
               final Long _tmpFinishedAt;
               if (_stmt.isNull(_cursorIndexOfFinishedAt)) {
                  _tmpFinishedAt = null;
               } else {
                  _tmpFinishedAt = (long) (_stmt.getLong(_cursorIndexOfFinishedAt));
               }
               final Long _tmpScheduledAt;
               if (_stmt.isNull(_cursorIndexOfScheduledAt)) {
                  _tmpScheduledAt = null;
               } else {
                  _tmpScheduledAt = (long) (_stmt.getLong(_cursorIndexOfScheduledAt));
               }
               final String _tmpSimDelays;
               _tmpSimDelays = _stmt.i(_cursorIndexOfSimDelays);
               _result = new SendSession(_tmpId,_tmpCreatedAt,_tmpState,_tmpSimulation,_tmpSimLabel,_tmpDelayMs,_tmpFailureLimit,_tmpTotal,_tmpFailureStreak,_tmpLastDispatchAt,_tmpReason,_tmpFinishedAt,_tmpScheduledAt,_tmpSimDelays);
            } else {
               _result = null;
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            // IDs 12, 13, 14, 16, 17 and 19 delegate to private loaders that take the same O1.a_2
            // input.
            case 12:
               return loadMessageById(input);

            case 13:
               return loadPartsBySession(input);

            case 14:
               return loadMessagesBySession(input);

            // Deletes the session row unless its state is RUNNING, READY or SCHEDULED, so an
            // active or queued session is never removed here.
            case 15: {
    // A NULL state makes NOT IN yield unknown, so such a row is kept as well. Rows in
    // send_messages or send_lanes are not touched by this statement.
    final String _sql = "DELETE FROM send_sessions WHERE id = ? AND state NOT IN ('RUNNING','READY','SCHEDULED')";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            _stmt.E();
         } finally {
            _stmt.close();
         }
         // The caller gets m_2.a whether or not a row was deleted.
         break;
            }

            case 16:
               return loadLaneProgress(input);

            case 17:
               return loadPartsByMessage(input);

            // Lists every distinct subscriptionId used in the session, in ascending order,
            // whatever the message state.
            case 18: {
    final String _sql = "SELECT DISTINCT subscriptionId FROM send_messages WHERE sessionId = ? ORDER BY subscriptionId";
      O1.a_2 _connection = (O1.a_2) input;

      final O1.c_2 _stmt;

         _stmt = _connection.G(_sql);
         try {
            int _argIndex = 1;
            _stmt.h(sessionId, _argIndex);
            final ArrayList<Integer> _result = new ArrayList<>();
            while (_stmt.E()) {
               final Integer _item;
               // The value is narrowed from long to int and boxed, matching the int subscriptionId
               // kept in messages and lanes.
               _item = (int) (_stmt.getLong(0));
               _result.add(_item);
            }
            return _result;
         } finally {
            _stmt.close();
         }
            }

            case 19:
               return markInterrupted(input);

            // These calls are the same as writeFirstRow (ID 24): v_2.c with 0, then v_2.b with
            // sessionId.
            case 20: {
    k_2 target;
      target = (k_2) input;
      v_2.c(target,0);
      v_2.b(target,sessionId);
      break;
            }

            // These calls are the same as writeHeader (ID 22): v_2.f with a new g_2 around
            // sessionId, then v_2.e with 0.
            case 21: {
    k_2 target;
      target = (k_2) input;
      v_2.f(target, new g_2(sessionId));
      v_2.e(target,0);
      break;
            }

            // IDs 22 to 28 each delegate to one private write method, and each returns m_2.a
            // itself.
            case 22:
               return writeHeader(input);

            case 23:
               return writeKey(input);

            case 24:
               return writeFirstRow(input);

            case 25:
               return writeKeyValue(input);

            case 26:
               return writeSecondRow(input);

            case 27:
               return writeValue(input);

            case 28:
               return writeSessionRow(input);

            // Every queryId not listed above lands here, negatives included. It calls v_2.e with 3
            // and then v_2.b with sessionId.
            default: {
    k_2 target;
      target = (k_2) input;
      v_2.e(target,3);
      v_2.b(target,sessionId);
      break;
            }
         }

         // The branches that end in break (6, 15, 20, 21 and default) reach this shared return.
         return m_2.a;
      } catch (Throwable thrown) {
         // rethrow never returns normally, so this throw only satisfies the compiler. The original
         // throwable, not a wrapper, reaches the caller.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it cannot fail, and the throwable keeps its real
      // class. T is inferred as an unchecked type at the call site, so no throws clause is needed.
      throw (T) thrown;
   }
}
