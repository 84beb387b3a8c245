/*
 * Saves the error report text held in a Compose state to the chosen document, then tells the user
 * whether it worked.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportErrors(errorCsv: MutableState<String>, context: Context, uri: Uri, scope: CoroutineScope, snackbar: SnackbarHostState) {
    // The text is read once before switching to IO, so the write uses that snapshot even if the
    // state changes meanwhile.
    val content = errorCsv.value
    val ok = withContext(Dispatchers.IO) { writeErrorCsv(context, uri, content) }
    val msg = if (ok) "Đã xuất danh sách lỗi" else "Không thể lưu báo cáo lỗi"
    smssAppNotify(scope, snackbar, msg)
}
