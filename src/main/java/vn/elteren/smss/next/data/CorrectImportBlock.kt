package vn.elteren.smss.next.data

import java.util.concurrent.CancellationException

// Applies a row correction to the pending review; done(null) on success, done(message) on failure.
// The busy flag is cleared in every case.
suspend fun WorkspaceModel.correctImportBlock(pending: ImportReview, row: Int, customer: Customer, done: (String?) -> Unit) {
    try {
        val revised = reviseImportRows(pending, row, customer)
        // The review is replaced only on success; on failure the previous review stays.
        _review.value = revised
        done(null)
    } catch (e: Exception) {
        // Cancellation is rethrown rather than reported; finally still clears busy.
        if (e is CancellationException) throw e
        done(e.message ?: "Không sửa được dòng nhập")
    } finally {
        _busy.value = false
    }
}
