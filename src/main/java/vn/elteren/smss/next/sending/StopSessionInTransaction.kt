/*
 * Wraps stopSession in a Room transaction, so the cancel and the session update commit together.
 */
package vn.elteren.smss.next.sending

import androidx.room.withTransaction

internal suspend fun SendRepository.stopSessionInTransaction(id: String) =
    db.withTransaction { stopSession(id) }
