/*
 * Writes the text from exportHistory for one session to uri on the IO dispatcher, then passes one
 * of two fixed messages to notify depending on the outcome.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.elteren.smss.next.data.WorkspaceModel

internal suspend fun exportSendHistory(
    model: WorkspaceModel,
    sessionId: String,
    context: Context,
    uri: Uri,
): Boolean =
    runCatching {
        val csv = model.exportHistory(sessionId)
        context.contentResolver.openOutputStream(uri)!!.bufferedWriter(Charsets.UTF_8).use { writer ->
            writer.write(csv)
        }
    }.isSuccess

internal suspend fun runSendHistoryExport(
    model: WorkspaceModel,
    sessionId: String,
    context: Context,
    uri: Uri,
    notify: (String) -> Unit,
) {
    val ok = withContext(Dispatchers.IO) { exportSendHistory(model, sessionId, context, uri) }
    notify(if (ok) "Đã xuất kết quả gửi" else "Không thể xuất kết quả")
}
