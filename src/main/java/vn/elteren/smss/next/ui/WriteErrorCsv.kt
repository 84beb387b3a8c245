/*
 * Writes the given text unchanged to the chosen document, returning false instead of throwing on
 * any failure.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.net.Uri

fun writeErrorCsv(context: Context, uri: Uri, content: String): Boolean {
    val result = runCatching {
        context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { it.write(content) }
    }
    return result.isSuccess
}
