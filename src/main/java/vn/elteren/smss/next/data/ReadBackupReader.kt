/*
 * Buffers a content Uri in memory up to the 20 MB cap, then decodes it as UTF-8 text into a
 * Workspace through ExcelReader.
 */
package vn.elteren.smss.next.data

import android.app.Application
import android.net.Uri
import java.io.ByteArrayOutputStream

suspend fun WorkspaceModel.readBackupFile(uri: Uri): Workspace {
    return getApplication<Application>().contentResolver.openInputStream(uri)!!.use { input ->
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val count = input.read(buffer)
            if (count < 0) break
            // Backups are capped at 20 MB
            require(output.size() + count <= 20 * 1024 * 1024) { "Bản sao lưu vượt 20 MB" }
            output.write(buffer, 0, count)
        }
        // Decoding only after the full read keeps characters split across buffer reads intact.
        ExcelReader.decode(output.toString("UTF-8"))
    }
}
