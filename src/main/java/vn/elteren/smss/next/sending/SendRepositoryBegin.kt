/*
 * Moves a resumable session to RUNNING. It first checks that no other session is active and that a
 * pending message remains, then writes a fresh lane state for each SIM id.
 */
package vn.elteren.smss.next.sending

suspend fun SendRepository.beginBlock(id: String) {
    val session = dao.session(id) ?: error("Không tìm thấy phiên gửi")
    require(session.state in listOf("READY", "PAUSED", "INTERRUPTED", "MISSED")) { "Phiên này không thể tiếp tục" }
    // a READY session already counts itself as active
    val expectedActive = if (session.state == "READY") 1 else 0
    require(dao.activeCount() == expectedActive) { "Một phiên khác đang chạy hoặc sẵn sàng; hãy xử lý phiên đó trước" }
    // If next returns null, require(false) throws, so a session with nothing left to send is never
    // set RUNNING.
    dao.next(id) ?: require(false) { "Không còn tin chờ gửi; tin không rõ kết quả không được tự gửi lại" }
    dao.simIds(id).forEach { dao.putLane(SendLaneState(id, it)) }
    dao.updateSession(session.copy(state = "RUNNING", reason = "", finishedAt = null))
}
