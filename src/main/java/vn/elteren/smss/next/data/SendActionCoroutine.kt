/*
 * Runs a send action and emits its error message, or a fallback, instead of throwing; cancellation
 * still propagates.
 */
package vn.elteren.smss.next.data

import java.util.concurrent.CancellationException

suspend fun WorkspaceModel.sendAction(action: suspend () -> Unit) {
    try {
        action()
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        _errors.emit(error.message ?: "Không thay đổi được phiên gửi")
    }
}
