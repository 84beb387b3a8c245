package vn.elteren.smss.next.sending

/**
 * state holds strings such as RUNNING, INTERRUPTED, STOPPED and COMPLETED. Stopping sets
 * finishedAt.
 */
internal data class SendSession(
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
    val simDelays: String,
)
