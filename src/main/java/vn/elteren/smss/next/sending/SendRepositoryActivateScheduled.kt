/*
 * Decides what a scheduled-send alarm does for one session and records the outcome. START marks
 * the session READY, and BUSY or MISSED mark it MISSED with a reason. EARLY and IGNORE leave it
 * untouched, and the caller receives the decision.
 */
package vn.elteren.smss.next.sending

suspend fun SendRepository.activateScheduledBlock(id: String, now: Long): AlarmDecision {
    val session = dao.session(id) ?: return AlarmDecision.IGNORE
    val busy = dao.activeCount() > 0
    // an alarm more than 15 minutes after the scheduled time counts as missed
    val decision=when {session.state!="SCHEDULED"||session.scheduledAt==null->AlarmDecision.IGNORE;now<session.scheduledAt!!->AlarmDecision.EARLY;now-session.scheduledAt!!>900_000L->AlarmDecision.MISSED;busy->AlarmDecision.BUSY;else->AlarmDecision.START}
    // The checks above run in order, so lateness beats busy. For example, scheduledAt 0 with now
    // 900001 gives MISSED, while now 900000 falls through to BUSY or START.
    when(decision){AlarmDecision.START->dao.updateSession(session.copy(state="READY", reason=""))
        AlarmDecision.BUSY,AlarmDecision.MISSED->dao.updateSession(session.copy(state="MISSED", reason=if(decision==AlarmDecision.BUSY)"Đến giờ nhưng có phiên khác đang gửi/sẵn sàng; không tự chạy trùng" else "Đã lỡ mốc hẹn; kiểm tra trước khi gửi thủ công"))
        AlarmDecision.EARLY,AlarmDecision.IGNORE->Unit}
    return decision
}
