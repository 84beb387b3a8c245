package verification

import java.io.File
import java.security.MessageDigest
import vn.elteren.smss.next.updates.AndroidRelease

/**
 * Checks a downloaded APK against the release that named it: the file's SHA-256 must be the
 * manifest's, and its APK signatures must verify (apksig). UpdateGate then compares package,
 * version code and signers with the installed app.
 */
object ApkVerifier {
    fun verifyDownloadedApk(file: File, release: AndroidRelease) {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(32_768)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        require(digest.digest().toHexString().equals(release.sha256, ignoreCase = true)) { "APK tải về không khớp mã SHA-256" }
        val result = runCatching { com.android.apksig.ApkVerifier.Builder(file).build().verify() }.getOrNull()
        require(result?.isVerified == true && result.signerCertificates.isNotEmpty()) { "Chữ ký APK không hợp lệ" }
    }
}
