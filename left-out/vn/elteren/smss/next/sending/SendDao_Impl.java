/*
 * Runs every database read and write for send sessions, messages, parts and lanes through one
 * RoomDatabaseHandle. Each suspending method wraps a query or action object in DbAccess.perform
 * together with the caller's continuation. Writes pass the flag pair (false, true) and reads pass
 * (true, false). The static row helpers take the DAO, an item and a live SqliteConnection, and
 * apply one of the seven adapters built in the constructor. The observe methods suspend nothing:
 * they return a QueryFlow tied to the tables they name.
 */
package vn.elteren.smss.next.sending;

import coroutine.FrameContinuation;
import coroutine.LambdaContinuation;

import app.sending.dao.SendSessionAction;
import app.sending.dao.SendStateQuery;

import database.RoomDatabaseHandle;

import dbaccess.DbAccess;

import flow.QueryFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import app.coroutines.LambdaDispatcher;
import lambdas.MarkSourceListHandledQuery;
import lambdas.ObserveHistoryQuery;

import observe.FlowQueries;

import app.sending.mapper.SendQuery;
import app.sending.mapper.ValueMapper;

import app.sqlite.SqliteConnection;

import java.util.ArrayList;
import java.util.List;

public final class SendDao_Impl {
    /**
     * Shared by every suspending call and every flow; apart from it the DAO holds only the
     * adapters.
     */
    private final RoomDatabaseHandle db;
    /**
     * There is one adapter per table and operation. Lanes have an insert adapter only, and its SQL
     * replaces on conflict, so putLane serves both new and changed lane rows.
     */
    private final SendLaneStateInsertAdapter insertAdapterOfSendLaneState;
    private final SendSessionInsertAdapter insertAdapterOfSendSession;
    private final SendMessageInsertAdapter insertAdapterOfSendMessage;
    private final SendPartInsertAdapter insertAdapterOfSendPart;
    private final SendSessionUpdateAdapter updateAdapterOfSendSession;
    private final SendMessageUpdateAdapter updateAdapterOfSendMessage;
    private final SendPartUpdateAdapter updateAdapterOfSendPart;

    /**
     * All adapters are built up front so that each static row helper can reach them through the
     * DAO instance it is given.
     */
    public SendDao_Impl(final RoomDatabaseHandle db) {
        this.db = db;
        this.insertAdapterOfSendLaneState = new SendLaneStateInsertAdapter();
        this.insertAdapterOfSendSession = new SendSessionInsertAdapter();
        this.insertAdapterOfSendMessage = new SendMessageInsertAdapter();
        this.insertAdapterOfSendPart = new SendPartInsertAdapter();
        this.updateAdapterOfSendSession = new SendSessionUpdateAdapter();
        this.updateAdapterOfSendMessage = new SendMessageUpdateAdapter();
        this.updateAdapterOfSendPart = new SendPartUpdateAdapter();
    }

    public final Object insertSession(final SendSession item, final Continuation $completion) {
        // Uses the same SendSessionAction type as updateSession; only the third argument, 0 here
        // and 1 there, tells the two apart.
        Object result = DbAccess.perform(db, $completion, new SendSessionAction(this, item, 0), false, true);
        // Kotlin suspend convention: COROUTINE_SUSPENDED means the call has parked, and the marker
        // must be passed up unchanged. Any other value means the write finished at once; its
        // result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Synchronous, with no transaction handling of its own. It needs an open connection and fails
     * fast if that is null. A session id already stored makes the adapter's INSERT OR ABORT fail.
     */
    public static void insertSessionRow(SendDao_Impl sendDao_Impl, SendSession sendSession, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.insertAdapterOfSendSession.insert(_connection, sendSession);
    }

    public final Object updateSession(final SendSession item, final LambdaContinuation $completion) {
        Object result = DbAccess.perform(db, $completion, new SendSessionAction(this, item, 1), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * The row is matched by id. A session whose id is not stored changes no row, and the SQL
     * itself raises no error for that.
     */
    public static void updateSessionRow(SendDao_Impl sendDao_Impl, SendSession sendSession, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.updateAdapterOfSendSession.handle(_connection, sendSession);
    }

    public final Object insertMessages(final List<SendMessage> items, final Continuation $completion) {
        // The whole list goes to one block, so all messages are written on the connection that
        // block holds.
        Object result = DbAccess.perform(db, $completion, new LambdaDispatcher(13, this, items), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the list to the adapter in a single call. An id already present makes the INSERT OR
     * ABORT statement fail, so callers must supply fresh message ids.
     */
    public static void insertMessageList(SendDao_Impl sendDao_Impl, List list, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.insertAdapterOfSendMessage.insert(_connection, list);
    }

    public final Object insertParts(final ArrayList items, final Continuation $completion) {
        Object result = DbAccess.perform(db, $completion, new LambdaDispatcher(12, this, items), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void insertPartList(SendDao_Impl sendDao_Impl, ArrayList arrayList, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.insertAdapterOfSendPart.insert(_connection, arrayList);
    }

    public final Object updatePart(final SendPart item, final Continuation $completion) {
        Object result = DbAccess.perform(db, $completion, new LambdaDispatcher(11, this, item), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Matches on messageId and partIndex together, so both must already identify a stored part.
     */
    public static void updatePartRow(SendDao_Impl sendDao_Impl, SendPart sendPart, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.updateAdapterOfSendPart.handle(_connection, sendPart);
    }

    public final Object updateMessage(final SendMessage item, final LambdaContinuation $completion) {
        Object result = DbAccess.perform(db, $completion, new LambdaDispatcher(9, this, item), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Rewrites every column of the message found by id. A partly filled SendMessage therefore
     * overwrites the stored values with its own, nulls included.
     */
    public static void updateMessageRow(SendDao_Impl sendDao_Impl, SendMessage sendMessage, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.updateAdapterOfSendMessage.handle(_connection, sendMessage);
    }

    public final Object markSourceListHandled(final String sessionId, final long handledAt, final Continuation $completion) {
        // Unlike the other writes, this returns perform's result as is. Callers get whatever the
        // block yields, or the suspension marker, and never a substituted Unit.
        return DbAccess.perform(db, $completion, new MarkSourceListHandledQuery(handledAt, sessionId), false, true);
    }

    public final Object putLane(final SendLaneState item, final LambdaContinuation $completion) {
        // Written through INSERT OR REPLACE, so a lane row that collides with an existing one
        // replaces it instead of failing.
        Object result = DbAccess.perform(db, $completion, new LambdaDispatcher(10, this, item), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void insertLaneState(SendDao_Impl sendDao_Impl, SendLaneState sendLaneState, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        sendDao_Impl.insertAdapterOfSendLaneState.insert(_connection, sendLaneState);
    }

    public final Object next(final String sessionId, final Continuation $completion) {
        // Reads return perform's value untouched: either the query's result or
        // COROUTINE_SUSPENDED, which the caller must pass up.
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 4), true, false);
    }

    public final Object nextForSim(final String sessionId, final int simulationSubscriptionId, final Continuation $completion) {
        // SendStateQuery takes the subscription id, then 1, then the session id. lane passes 0 in
        // that middle place, and that is the only difference between the two calls.
        return DbAccess.perform(db, $completion, new SendStateQuery(simulationSubscriptionId, 1, sessionId), true, false);
    }

    public final Object interruptWaiting(final String sessionId, final Continuation $completion) {
        // A SendQuery run as a write. It uses the write flag pair and discards the result, unlike
        // the SendQuery reads further down.
        Object result = DbAccess.perform(db, $completion, new SendQuery(sessionId, 19), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object cancelPending(final String sessionId, final LambdaContinuation $completion) {
        Object result = DbAccess.perform(db, $completion, new SendQuery(sessionId, 6), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object message(final String messageId, final LambdaContinuation $completion) {
        // Keyed by a message id rather than a session id, as parts is too.
        return DbAccess.perform(db, $completion, new SendQuery(messageId, 12), true, false);
    }

    public final Object parts(final String messageId, final FrameContinuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(messageId, 17), true, false);
    }

    public final Object summary(final String sessionId, final LambdaContinuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 3), true, false);
    }

    public final Object session(final String sessionId, final Continuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 2), true, false);
    }

    public final Object sessionParts(final String sessionId, final Continuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 13), true, false);
    }

    public final Object messages(final String sessionId, final Continuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 14), true, false);
    }

    public final Object lane(final String sessionId, final int simulationSubscriptionId, final FrameContinuation $completion) {
        return DbAccess.perform(db, $completion, new SendStateQuery(simulationSubscriptionId, 0, sessionId), true, false);
    }

    public final Object laneProgress(final String sessionId, final FrameContinuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 5), true, false);
    }

    public final Object deleteHistory(final String sessionId, final Continuation $completion) {
        Object result = DbAccess.perform(db, $completion, new SendQuery(sessionId, 15), false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object scheduled(final FrameContinuation $completion) {
        // ValueMapper queries take no id, so this call cannot narrow their results to one session.
        return DbAccess.perform(db, $completion, new ValueMapper(5), true, false);
    }

    public final Object recoverable(final Continuation $completion) {
        return DbAccess.perform(db, $completion, new ValueMapper(8), true, false);
    }

    public final Object pendingSimIds(final String sessionId, final Continuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 7), true, false);
    }

    public final Object simIds(final String sessionId, final FrameContinuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 18), true, false);
    }

    public final Object activeCount(final LambdaContinuation $completion) {
        return DbAccess.perform(db, $completion, new ValueMapper(4), true, false);
    }

    public final Object blockedLanes(final String sessionId, final Continuation $completion) {
        return DbAccess.perform(db, $completion, new SendQuery(sessionId, 8), true, false);
    }

    public final QueryFlow observeSession(final String id) {
        // Flows are built at once, without suspending. The id is checked here, so a null fails at
        // this call and not later when the flow is used.
        Intrinsics.checkNotNullParameter(id, "id");
        return FlowQueries.createFlow(db, new String[]{"send_sessions"}, new SendQuery(id, 11));
    }

    public final QueryFlow observeSessions() {
        // No parameters, so there is nothing to null-check before building the flow.
        return FlowQueries.createFlow(db, new String[]{"send_sessions"}, new ValueMapper(7));
    }

    public final QueryFlow observeIsSending() {
        return FlowQueries.createFlow(db, new String[]{"send_sessions"}, new ValueMapper(6));
    }

    public final QueryFlow observeSummary(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Tied to send_messages, not send_sessions, so a change made only to the session row is
        // not among the watched tables.
        return FlowQueries.createFlow(db, new String[]{"send_messages"}, new SendQuery(id, 10));
    }

    public final QueryFlow observeHistory(final int limit, final String id, final String state) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(state, "state");
        // The method takes limit first, but ObserveHistoryQuery receives id, state, limit and then
        // a constant 1.
        return FlowQueries.createFlow(db, new String[]{"send_messages"}, new ObserveHistoryQuery(id, state, limit, 1));
    }

    public final QueryFlow observeMessage(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return FlowQueries.createFlow(db, new String[]{"send_messages"}, new SendQuery(id, 9));
    }

    public final QueryFlow observeLaneProgress(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The only flow tied to two tables. A query that also reads send_lanes has to list it here
        // too, or lane changes alone would not be among the watched tables.
        return FlowQueries.createFlow(db, new String[]{"send_messages", "send_lanes"}, new SendQuery(id, 16));
    }
}
