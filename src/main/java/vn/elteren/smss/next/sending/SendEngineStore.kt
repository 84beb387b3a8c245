/*
 * SendEngine drives this store. Before each handoff it checks session and laneBlocked, takes next
 * and then claim, and afterwards reports the gateway call's outcome through submitted,
 * dispatchFailed or unknown. pauseLane, pause and complete stop a lane or end the session.
 */
package vn.elteren.smss.next.sending

import kotlinx.coroutines.flow.Flow

// What the send engine reads and writes of a session; RoomSendEngineStore keeps it in Room.
interface SendEngineStore {
    fun observeMessage(id: String): Flow<SendMessage?>
    fun observeSession(id: String): Flow<SendSession?>
    suspend fun begin(session: String)
    suspend fun blockedReason(session: String): String?
    suspend fun claim(message: String, parts: Int): SendMessage?
    suspend fun next(session: String, lane: Int): SendMessage?
    suspend fun parts(message: String): List<SendPart>
    suspend fun submitted(message: String)
    suspend fun dispatchFailed(message: String): Boolean?
    suspend fun unknown(message: String): Unit?
    suspend fun pauseLane(session: String, lane: Int, reason: String)
    suspend fun pause(session: String, reason: String)
    suspend fun complete(session: String)
    suspend fun session(id: String): SendSession?
    suspend fun laneBlocked(session: String, lane: Int): Boolean
    suspend fun timerLanes(session: String): List<TimerLane>
}
