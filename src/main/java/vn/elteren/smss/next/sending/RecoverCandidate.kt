/*
 * Runs interruptIfRunning inside one Room transaction, so its reads and writes commit together.
 */
package vn.elteren.smss.next.sending

import androidx.room.withTransaction

internal suspend fun SendRepository.recoverCandidate(candidate: SendSession, activeId: () -> String?) =
    db.withTransaction { interruptIfRunning(candidate, activeId) }
