package vn.elteren.smss.next.sending

import kotlinx.coroutines.flow.first

/** Suspends until the session is no longer RUNNING and returns the session seen at that point. */
internal suspend fun awaitSessionStop(engine: SendEngine, sessionId: String): SendSession? {
  // A null session also ends the wait, as not running.
  return engine.store.observeSession(sessionId).first { it.isSessionNotRunning() }
}
