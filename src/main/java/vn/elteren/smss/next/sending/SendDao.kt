/*
 * Covers sessions, their messages in position order, each message's parts and per-SIM lane rows.
 * Several queries share one definition of waiting: a message in DISPATCHING or SUBMITTED, or in
 * DELIVERY_FAILED with no sentAt. Summary, lane progress, recoverable, history and
 * interruptWaiting each spell it out, so a change to it must be made in every one. The companion's
 * SQL strings serve both a suspend and a Flow method, so both return the same numbers.
 */
package vn.elteren.smss.next.sending

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

// Room DAO of the send tables; kapt generates SendDao_Impl from it.
@Dao
interface SendDao {
    /**
     * A plain Insert aborts on a clashing key, so inserting a session id twice throws instead of
     * replacing.
     */
    @Insert
    suspend fun insertSession(item: SendSession)

    @Update
    suspend fun updateSession(item: SendSession)

    @Insert
    suspend fun insertMessages(items: List<SendMessage>)

    /**
     * Update matches the row by primary key; when none matches, nothing is written and no error is
     * raised.
     */
    @Update
    suspend fun updateMessage(item: SendMessage)

    @Insert
    suspend fun insertParts(items: List<SendPart>)

    @Update
    suspend fun updatePart(item: SendPart)

    // INSERT OR REPLACE, so putLane both creates and overwrites a lane row.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putLane(item: SendLaneState)

    // Returns the number of rows marked, so only the first caller for a message gets 1.
    @Query("UPDATE send_messages SET sourceListHandledAt = :handledAt WHERE id = :id AND sourceListHandledAt IS NULL")
    suspend fun markSourceListHandled(id: String, handledAt: Long): Int

    /**
     * Returns the first pending message by position across all SIMs; nextForSim narrows this to
     * one subscription.
     */
    @Query("SELECT * FROM send_messages WHERE sessionId = :sessionId AND state = 'PENDING' ORDER BY position LIMIT 1")
    suspend fun next(sessionId: String): SendMessage?

    @Query("SELECT * FROM send_messages WHERE sessionId = :sessionId AND subscriptionId = :subscriptionId AND state = 'PENDING' ORDER BY position LIMIT 1")
    suspend fun nextForSim(sessionId: String, subscriptionId: Int): SendMessage?

    @Query("UPDATE send_messages SET state = 'UNKNOWN', error = :error WHERE sessionId = :sessionId AND (state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))")
    suspend fun interruptWaiting(sessionId: String, error: String = "Ứng dụng gián đoạn; không tự gửi lại")

    /**
     * Only PENDING rows change; messages already past that state keep it.
     */
    @Query("UPDATE send_messages SET state = 'CANCELLED' WHERE sessionId = :sessionId AND state = 'PENDING'")
    suspend fun cancelPending(sessionId: String)

    @Query("SELECT * FROM send_messages WHERE id = :id")
    suspend fun message(id: String): SendMessage?

    @Query("SELECT * FROM send_parts WHERE messageId = :messageId ORDER BY partIndex")
    suspend fun parts(messageId: String): List<SendPart>

    /**
     * An empty or unknown session still yields one row: COUNT gives 0, and COALESCE turns each
     * NULL sum into 0.
     */
    @Query(SUMMARY)
    suspend fun summary(sessionId: String): SendSummary

    @Query("SELECT * FROM send_sessions WHERE id = :id")
    suspend fun session(id: String): SendSession?

    @Query("SELECT p.* FROM send_parts p INNER JOIN send_messages m ON m.id=p.messageId WHERE m.sessionId=:sessionId ORDER BY p.messageId,p.partIndex")
    suspend fun sessionParts(sessionId: String): List<SendPart>

    @Query("SELECT * FROM send_messages WHERE sessionId = :sessionId ORDER BY position")
    suspend fun messages(sessionId: String): List<SendMessage>

    /**
     * Null until a lane row has been stored for this session and SIM.
     */
    @Query("SELECT * FROM send_lanes WHERE sessionId = :sessionId AND subscriptionId = :subscriptionId")
    suspend fun lane(sessionId: String, subscriptionId: Int): SendLaneState?

    @Query(LANE_PROGRESS)
    suspend fun laneProgress(sessionId: String): List<SendLaneProgress>

    /**
     * Sessions that are running, ready or scheduled are left alone; any other state is deleted,
     * and an unknown id changes nothing.
     */
    @Query("DELETE FROM send_sessions WHERE id = :id AND state NOT IN ('RUNNING','READY','SCHEDULED')")
    suspend fun deleteHistory(id: String)

    @Query("SELECT * FROM send_sessions WHERE state = 'SCHEDULED' ORDER BY scheduledAt")
    suspend fun scheduled(): List<SendSession>

    /**
     * Returns every RUNNING session, plus any session not yet DISPATCHED that still has a waiting
     * message.
     */
    @Query("SELECT * FROM send_sessions WHERE state = 'RUNNING' OR (state != 'DISPATCHED' AND id IN (SELECT sessionId FROM send_messages WHERE (state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))))")
    suspend fun recoverable(): List<SendSession>

    /**
     * Returns subscription ids in ascending order, one for each SIM that has messages in the
     * session.
     */
    @Query("SELECT DISTINCT subscriptionId FROM send_messages WHERE sessionId = :sessionId ORDER BY subscriptionId")
    suspend fun simIds(sessionId: String): List<Int>

    /**
     * Scheduled sessions are not counted.
     */
    @Query("SELECT COUNT(*) FROM send_sessions WHERE state IN ('RUNNING','READY')")
    suspend fun activeCount(): Int

    /**
     * A NULL pausedReason also fails the != '' test, so only lanes with reason text are returned.
     */
    @Query("SELECT * FROM send_lanes WHERE sessionId = :sessionId AND pausedReason != '' ORDER BY subscriptionId")
    suspend fun blockedLanes(sessionId: String): List<SendLaneState>

    /**
     * Order is running, then ready, then scheduled by earliest scheduledAt, then the rest. The
     * second CASE is NULL outside SCHEDULED, so within the other groups createdAt puts the newest
     * first.
     */
    @Query("SELECT * FROM send_sessions ORDER BY CASE WHEN state = 'RUNNING' THEN 0 WHEN state = 'READY' THEN 1 WHEN state = 'SCHEDULED' THEN 2 ELSE 3 END, CASE WHEN state = 'SCHEDULED' THEN scheduledAt END, createdAt DESC")
    fun observeSessions(): Flow<List<SendSession>>

    /**
     * Emits again on each change to send_sessions; the value is true while any session is RUNNING.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM send_sessions WHERE state = 'RUNNING')")
    fun observeIsSending(): Flow<Boolean>

    @Query("SELECT * FROM send_sessions WHERE id = :id")
    fun observeSession(id: String): Flow<SendSession?>

    @Query(SUMMARY)
    fun observeSummary(sessionId: String): Flow<SendSummary>

    @Query("SELECT * FROM send_messages WHERE id = :id")
    fun observeMessage(id: String): Flow<SendMessage?>

    @Query(LANE_PROGRESS)
    fun observeLaneProgress(sessionId: String): Flow<List<SendLaneProgress>>

    // One page of a session's messages in a HistoryFilter (its name): ALL, WAITING, or a message state.
    @Query("SELECT * FROM send_messages WHERE sessionId = :id AND (:state = 'ALL' OR state = :state OR (:state = 'WAITING' AND (state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL)))) ORDER BY position LIMIT :limit")
    fun observeHistory(limit: Int, id: String, state: String): Flow<List<SendMessage>>

    companion object {
        // In SQLite a comparison gives 0 or 1, so each SUM counts matching rows. sent counts every
        // message with a sentAt, including delivered ones, while sentOnly counts state SENT alone.
        const val SUMMARY = "SELECT COUNT(*) AS total, COALESCE(SUM(state = 'PENDING'),0) AS pending, COALESCE(SUM((state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))),0) AS waiting, COALESCE(SUM(submittedAt IS NOT NULL),0) AS submitted, COALESCE(SUM(sentAt IS NOT NULL),0) AS sent, COALESCE(SUM(state = 'SENT'),0) AS sentOnly, COALESCE(SUM(state = 'DELIVERED'),0) AS delivered, COALESCE(SUM(state = 'FAILED'),0) AS failed, COALESCE(SUM(state = 'DELIVERY_FAILED'),0) AS deliveryFailed, COALESCE(SUM(state = 'UNKNOWN'),0) AS unknown, COALESCE(SUM(state = 'CANCELLED'),0) AS cancelled FROM send_messages WHERE sessionId = :sessionId"
        // Gives one row per SIM and label. The LEFT JOIN keeps SIMs that have no lane row and
        // gives them pausedReason ''. lastDispatchAt is the latest submittedAt and stays NULL
        // until a message is submitted. Groups follow the position of their first message, and a
        // SIM whose messages carry two labels yields two rows.
        const val LANE_PROGRESS = "SELECT m.subscriptionId, m.simLabel, COUNT(*) AS total, SUM(CASE WHEN m.state = 'PENDING' THEN 1 ELSE 0 END) AS pending, SUM(CASE WHEN (m.state IN ('DISPATCHING','SUBMITTED') OR (m.state = 'DELIVERY_FAILED' AND m.sentAt IS NULL)) THEN 1 ELSE 0 END) AS waiting, SUM(CASE WHEN m.submittedAt IS NOT NULL THEN 1 ELSE 0 END) AS submitted, SUM(CASE WHEN m.sentAt IS NOT NULL THEN 1 ELSE 0 END) AS sent, MAX(m.submittedAt) AS lastDispatchAt, COALESCE(l.pausedReason, '') AS pausedReason FROM send_messages m LEFT JOIN send_lanes l ON l.sessionId = m.sessionId AND l.subscriptionId = m.subscriptionId WHERE m.sessionId = :sessionId GROUP BY m.subscriptionId, m.simLabel ORDER BY MIN(m.position)"
    }
}
