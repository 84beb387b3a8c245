/*
 * Marks each scheduled session older than the grace window as MISSED, and never sends it late.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.missPastSchedulesBody(now: Long, graceMillis: Long) {
    // A null scheduledAt counts as 0, so such sessions always fall behind the cutoff.
    dao.scheduled().filter { (it.scheduledAt ?: 0L) < now - graceMillis }.forEach {
        dao.updateSession(it.copy(state = "MISSED", reason = "Lịch đã qua khi ứng dụng/thiết bị hoạt động lại; không tự gửi bù"))
    }
}
