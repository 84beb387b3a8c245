/*
 * Marks a message UNKNOWN, without resending, only while it still awaits a sent result; returns
 * null if nothing changed and Unit after the update.
 */
package vn.elteren.smss.next.sending

import app.sending.awaitingSent

internal suspend fun SendRepository.markUnknown(id: String): Unit? {
    val message = dao.message(id) ?: return null
    if (!message.awaitingSent()) return null
    dao.updateMessage(
        message.copy(
            state = "UNKNOWN",
            error = "Chưa rõ Android đã nhận lệnh; không tự gửi lại",
        ),
    )
    return Unit
}
