/*
 * Ends a session at the user's request: completed sessions are rejected, pending messages are
 * cancelled, and the session is stored as STOPPED with a finish time and logged as a STOP
 * diagnostic.
 */
package vn.elteren.smss.next.sending

import app.sending.sendTraceFields
import vn.elteren.smss.next.diagnostics.DiagnosticHub

internal suspend fun SendRepository.stopSession(id: String) {
    val session = dao.session(id) ?: return
    // A COMPLETED session throws IllegalArgumentException before anything is written; a missing
    // one just returns.
    require(session.state != "COMPLETED") { "Phiên đã hoàn tất" }
    dao.cancelPending(id)
    dao.updateSession(
        session.copy(
            state = "STOPPED",
            reason = "Người dùng kết thúc phiên",
            finishedAt = System.currentTimeMillis(),
        ),
    )
    DiagnosticHub.record(
        "SMS_SESSION_CONTROL",
        sendTraceFields(id) +
            mapOf(
                "action" to "STOP",
                "previousState" to session.state,
                "nextState" to "STOPPED",
                "reasonCode" to "USER_STOP",
            ),
    )
}
