/*
 * Stops each session returned by scheduled(), cancelling its pending messages and stamping it
 * STOPPED, then returns their ids.
 */
package vn.elteren.smss.next.sending

suspend fun SendRepository.cancelScheduledBlock(): List<String> {
    val sessions=dao.scheduled()
    sessions.forEach { dao.cancelPending(it.id); dao.updateSession(it.copy(state="STOPPED", reason="Người dùng hủy lịch chờ", finishedAt=System.currentTimeMillis())) }
    return sessions.map{it.id}
}
