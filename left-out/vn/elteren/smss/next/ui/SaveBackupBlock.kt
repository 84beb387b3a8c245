package vn.elteren.smss.next.ui

import C2.K_2
import C2.z_2
import R.L2_2
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.withContext
import vn.elteren.smss.next.data.WorkspaceModel

/**
 * Reports one outcome once saving returns; if saveBackupOk throws, no message is posted.
 */
private suspend fun saveBackupBlock(
	scope: z_2,
	snackbar: L2_2,
	model: WorkspaceModel,
	context: Context,
	uri: Uri
) {
	// The backup itself runs on the K_2.b dispatcher; the result is reported back here
	val saved = withContext(K_2.b) {
		saveBackupOk(model, context, uri)
	}
	// The message only tells success from failure, never the cause.
	val s = if (saved) "Đã sao lưu danh sách, mẫu và cài đặt" else "Không thể lưu bản sao"
	notify(scope, snackbar, s)
}
