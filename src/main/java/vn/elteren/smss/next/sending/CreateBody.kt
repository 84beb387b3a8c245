/*
 * Starts an immediate send session, refusing while dao.activeCount reports any other session, and
 * inserts it without a scheduled time.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.createBody(
    draft: SendDraft,
    sims: List<SimChoice>,
    mode: Routing,
    simulation: Boolean,
): String {
    if (dao.activeCount() != 0) throw IllegalArgumentException("Đã có phiên sẵn sàng hoặc đang gửi; hãy mở lịch sử để tiếp tục")
    return insert(draft, sims, mode, simulation, null)
}
