/*
 * Adapts SendRepository to the SendEngineStore interface by passing each call to the repository or
 * to its dao, with reads and observers going to the dao and state changes going to repository
 * methods. The one call that does its own work is timerLanes, which joins the session's SIM labels
 * and encoded delays with each lane's progress row.
 */
package vn.elteren.smss.next.sending

import kotlinx.coroutines.flow.Flow

class RoomSendEngineStore(private val repo: SendRepository) : SendEngineStore {
    override fun observeMessage(id: String): Flow<SendMessage?> = repo.dao.observeMessage(id)
    override fun observeSession(id: String): Flow<SendSession?> = repo.dao.observeSession(id)
    override suspend fun begin(session: String) = repo.begin(session)
    override suspend fun blockedReason(session: String) = repo.blockedReason(session)
    override suspend fun claim(message: String, parts: Int) = repo.claim(message, parts)
    /**
     * The lane number is handed to nextForSim as its SIM argument.
     */
    override suspend fun next(session: String, lane: Int) = repo.dao.nextForSim(session, lane)
    override suspend fun parts(message: String) = repo.dao.parts(message)
    override suspend fun submitted(message: String) = repo.submitted(message)
    override suspend fun dispatchFailed(message: String) = repo.dispatchFailed(message)
    override suspend fun unknown(message: String) = repo.unknown(message)
    override suspend fun pauseLane(session: String, lane: Int, reason: String) =
        repo.pauseLane(session, lane, reason)

    override suspend fun pause(session: String, reason: String) = repo.pause(session, reason)
    override suspend fun complete(session: String) = repo.complete(session)

    override suspend fun session(id: String) = repo.dao.session(id)

    // A lane counts as blocked while it carries a non-empty pause reason.
    override suspend fun laneBlocked(session: String, lane: Int): Boolean =
        !repo.dao.lane(session, lane)?.pausedReason.isNullOrEmpty()

    /**
     * Builds one TimerLane per laneProgress row, in row order; if the session is missing, labels
     * and delays are empty, so every lane takes its row index. For example, a lane whose label is
     * absent from labels and sits at row 2 gets index 2.
     */
    override suspend fun timerLanes(session: String): List<TimerLane> {
        val s = repo.dao.session(session)
        val labels = s?.simLabel.orEmpty()
        val delays = s?.simDelays.orEmpty().decodeSimDelays()
        return repo.dao.laneProgress(session).mapIndexed { index, lane ->
            TimerLane(
                lane.subscriptionId,
                lane.pending,
                // Falls back to the list position when the SIM label isn't found.
                labels.indexOf(lane.simLabel).takeIf { it >= 0 } ?: index,
                delays[lane.subscriptionId],
            )
        }
    }
}
