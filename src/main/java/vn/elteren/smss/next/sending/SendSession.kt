/*
 * Room entity for the send_sessions table, keyed by id; the session control functions read it and
 * store updated copies, changing state, reason and finishedAt on stop or recovery.
 */
package vn.elteren.smss.next.sending

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "send_sessions")
data class SendSession(
    @PrimaryKey
    val id: String,
    val createdAt: Long,
    val state: String,
    val simulation: Boolean,
    val simLabel: String,
    val delayMs: Long,
    val failureLimit: Int,
    val total: Int,
    val failureStreak: Int,
    val lastDispatchAt: Long,
    val reason: String,
    val finishedAt: Long?,
    val scheduledAt: Long?,
    @ColumnInfo(defaultValue = "")
    val simDelays: String,
)
