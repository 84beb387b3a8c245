/*
 * Recovers a session that is not the active one: its waiting messages go through
 * dao.interruptWaiting, and if it was RUNNING it becomes INTERRUPTED and a RECOVER diagnostic is
 * recorded.
 */
package vn.elteren.smss.next.sending

import app.sending.sendTraceFields
import vn.elteren.smss.next.diagnostics.DiagnosticHub

internal suspend fun SendRepository.interruptIfRunning(candidate: SendSession, activeId: () -> String?) {
    // A null activeId matches no candidate, so recovery proceeds.
    if (candidate.id == activeId()) return
    val session = dao.session(candidate.id) ?: return
    // Runs before the state check, so it happens whatever the stored state.
    dao.interruptWaiting(session.id)
    if (session.state != "RUNNING") return
    dao.updateSession(
        session.copy(
            state = "INTERRUPTED",
            reason = "Phiên bị gián đoạn; chỉ tiếp tục các tin chưa chuyển đi",
        ),
    )
    DiagnosticHub.record(
        "SMS_SESSION_CONTROL",
        sendTraceFields(session.id) +
            mapOf(
                "action" to "RECOVER",
                "previousState" to session.state,
                "nextState" to "INTERRUPTED",
                "reasonCode" to "PROCESS_INTERRUPTED",
            ),
    )
}
