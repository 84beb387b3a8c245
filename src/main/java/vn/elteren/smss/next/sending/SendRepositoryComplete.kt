/*
 * Closes a RUNNING session once nothing is pending: DISPATCHED if any message is waiting or
 * unknown, otherwise COMPLETED.
 */
package vn.elteren.smss.next.sending

suspend fun SendRepository.completeBlock(id: String) {
    val session = dao.session(id) ?: return
    val summary = dao.summary(id)
    if (session.state != "RUNNING" || summary.pending != 0) return
    val state = if (summary.waiting > 0 || summary.unknown > 0) "DISPATCHED" else "COMPLETED"
    dao.updateSession(session.copy(state = state, finishedAt = System.currentTimeMillis()))
}
