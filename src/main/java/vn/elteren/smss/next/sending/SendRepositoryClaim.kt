/*
 * Claims one PENDING message of a RUNNING session whose lane isn't paused. It marks the message
 * DISPATCHING, adds an empty row per part and returns it, or returns null.
 */
package vn.elteren.smss.next.sending

suspend fun SendRepository.claimBlock(id: String, parts: Int): SendMessage? {
    val m = dao.message(id) ?: return null
    val s = dao.session(m.sessionId)
    if (s == null || s.state != "RUNNING" || m.state != "PENDING") return null
    val lane = dao.lane(m.sessionId, m.subscriptionId)
    if (lane?.pausedReason?.isNotEmpty() == true) return null
    // This runs only after the early returns, so parts of 0 throws only for a claimable message.
    require(parts > 0)
    val t = System.currentTimeMillis()
    val updated = m.copy(state = "DISPATCHING", partCount = parts, submittedAt = t)
    dao.insertParts((0 until parts).map { SendPart(id, it, null, null) })
    dao.updateMessage(updated)
    dao.updateSession(s.copy(lastDispatchAt = t))
    return updated
}
