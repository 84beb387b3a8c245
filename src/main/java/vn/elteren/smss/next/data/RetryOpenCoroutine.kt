/*
 * Reinitializes data on the IO dispatcher, then mirrors the repository state into _state; failures
 * other than cancellation become a load error message.
 */
package vn.elteren.smss.next.data

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkspaceModel.retryOpen() {
    try {
        withContext(Dispatchers.IO) { retryOpenRecover() }
        repo.state.collect(retryOpenCollector())
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        _loadError.value = "Không mở được dữ liệu. Bản cũ vẫn được giữ: ${error.message}"
    }
}
