/*
 * Writes the given customers as CSV to the chosen document, then shows the outcome through the
 * app's notifier.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.elteren.smss.next.data.Customer

suspend fun exportCustomers(visible: List<Customer>, context: Context, uri: Uri, scope: CoroutineScope, snackbar: SnackbarHostState) {
    // The write runs on the IO dispatcher, and a failure comes back as false rather than as an
    // exception.
    val ok = withContext(Dispatchers.IO) { writeCustomersCsv(context, uri, visible) }
    val msg = if (ok) "Đã xuất ${visible.size} khách hàng" else "Không thể lưu tệp"
    smssAppNotify(scope, snackbar, msg)
}
