package vn.elteren.smss.next.sending

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Parallel lanes share this mutex, so their reports never overlap.
 */
internal suspend fun reportSubscribed(updates: Mutex, report: suspend () -> Unit) {
  // Progress reports run one at a time.
  updates.withLock { report() }
}
