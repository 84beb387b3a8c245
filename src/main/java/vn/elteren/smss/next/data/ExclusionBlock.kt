package vn.elteren.smss.next.data

import java.util.concurrent.CancellationException

// Saves an exclusion rule; done(null) on success, done(message) on failure.
suspend fun WorkspaceModel.exclusionBlock(rule: SendExclusion, done: (String?) -> Unit) {
    try {
        repo.exclusion(rule)
        done(null)
    } catch (e: Exception) {
        // Cancellation propagates; other failures give one fixed message, never e.message.
        if (e is CancellationException) throw e
        done("Không lưu được danh sách loại; hãy thử lại")
    }
}
