/*
 * Marks a dispatched message FAILED and counts one failure on its lane through outcome, returning
 * null if the message is missing or already FAILED.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.dispatchFailedBody(id: String): Boolean? {
    val m = dao.message(id) ?: return null
    if (m.state == "FAILED") return null
    val retryable = m.copy(state = "FAILED", error = "Android từ chối chuyển lệnh")
    dao.updateMessage(retryable)
    return outcome(m.sessionId, m.subscriptionId, true)
}
