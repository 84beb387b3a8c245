/*
 * Drives one timer lane through engine.runSim, starting from the trigger plus the lane's first
 * delay.
 */
package vn.elteren.smss.next.sending

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun runTimerLane(
  engine: SendEngine,
  sessionId: String,
  lane: TimerLaneStart,
  trigger: Long,
  session: SendSession,
  reportTick: suspend () -> Unit,
  monitors: MutableList<Job>,
  scope: CoroutineScope,
) {
  // A lane with a null intervalMs uses session.delayMs instead; e.g. firstDelayMs 200 with trigger
  // 1000 passes 1200.
  engine.runSim(
    sessionId, lane.subscriptionId,
    lane.firstDelayMs + trigger,
    lane.intervalMs ?: session.delayMs,
    reportTick,
    // Each sent message gets a receipt monitor in the observer scope.
    { m -> monitors.add(scope.launch { runLaneObserve(engine, sessionId, m) }) },
  )
}
