package vn.elteren.smss.next.sending

import app.sending.timerLaneStarts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs every timer lane of the session in parallel and stops the receipt monitors once all
 * lanes have finished.
 */
internal suspend fun CoroutineScope.runTimers(
  engine: SendEngine,
  sessionId: String,
  session: SendSession,
  monitors: MutableList<Job>,
  trigger: Long,
  reportTick: suspend () -> Unit,
) {
  // Monitors are launched in this scope rather than the lane's async, so they outlive the lane
  // that sent the message.
  val observerScope = this
  val laneStarts = timerLaneStarts(engine.store.timerLanes(sessionId), session.delayMs)
  // Wait for every lane to finish before cancelling the receipt monitors.
  laneStarts.map { lane -> async { runTimerLane(engine, sessionId, lane, trigger, session, reportTick, monitors, observerScope) } }.awaitAll()
  // Monitors still awaiting a receipt are cut off here; cancelling already finished ones does
  // nothing.
  monitors.forEach { it.cancel() }
}
