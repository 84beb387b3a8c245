/*
 * Saves the model's backup JSON to the chosen document, returning true on success and false if any
 * step throws.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri
import vn.elteren.smss.next.data.WorkspaceModel

fun writeBackup(model: WorkspaceModel, context: Context, uri: Uri): Boolean {
    val result = runCatching {
        val json = model.backupJson()
        context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(json) }
    }
    return result.isSuccess
}
