/*
 * Pauses a session by handing the id and reason straight to pauseBody.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.pauseGateBody(id: String, reason: String) {
    pauseBody(id, reason)
}
