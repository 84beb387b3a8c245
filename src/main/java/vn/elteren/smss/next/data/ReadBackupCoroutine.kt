/*
 * Reads a backup on the IO dispatcher into _backup; _busy stays true until it finishes or fails.
 */
package vn.elteren.smss.next.data

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WorkspaceModel.readBackup(uri: Uri) {
    _busy.value = true
    try {
        _backup.value = withContext(Dispatchers.IO) { readBackupFile(uri) }
    } finally {
        _busy.value = false
    }
}
