package vn.elteren.smss.next.sending

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Waits until the session leaves RUNNING or [message] is gone or no longer awaiting sent,
 * and returns the session and message seen at that point.
 */
internal suspend fun observeReceiptResult(
  engine: SendEngine,
  sessionId: String,
  message: SendMessage,
): Pair<SendSession?, SendMessage?> {
  val sessions = engine.store.observeSession(sessionId)
  val messages = engine.store.observeMessage(message.id)
  // combine emits only after both flows have emitted once; first then cancels both observations
  // once the pair settles.
  return combine(sessions, messages) { session, msg -> combineReceipt(session, msg) }
    .first { isReceiptSettled(it) }
}
