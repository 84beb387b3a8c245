package vn.elteren.smss.next.sending

/** Watches the delivery receipt of a message sent on a timer lane. */
internal suspend fun runLaneObserve(engine: SendEngine, sessionId: String, msg: SendMessage) {
  // Launched per sent message; runTimers cancels it once every lane finishes.
  engine.observeReceipt(sessionId, msg)
}
