/*
 * Keeps one license lease string in private preferences, encrypted with an AES-GCM key held in the
 * Android keystore under a fixed alias. save encrypts the lease and stores the IV plus ciphertext
 * as one Base64 string, read decodes and decrypts it, and clear deletes it. Both read and save go
 * through key, which creates the keystore key on first use, so no setup call is needed.
 */
package vn.elteren.smss.next.licensing

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class LicenseStorage(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "licensing_v1",
        Context.MODE_PRIVATE,
    )
    private val alias = "smss.license.cache.v1"

    // Stored payload: 12-byte IV followed by the ciphertext with its 16-byte GCM tag.
    fun read(): String? = runCatching {
        val encoded = preferences.getString("lease", null) ?: return null
        val payload = Base64.decode(encoded, Base64.URL_SAFE)
        // There must be at least one ciphertext byte beyond the 12-byte IV and the 16-byte tag, so
        // a payload of 28 bytes or fewer is rejected.
        require(payload.size > 12 + 16)
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(128, payload, 0, 12))
        }.doFinal(payload, 12, payload.size - 12).toString(Charsets.UTF_8)
    }.getOrNull()

    fun save(lease: String) {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            // No IV is passed, so the keystore makes a random one for every save; it is read back
            // from cipher.iv and prepended to the ciphertext.
            init(Cipher.ENCRYPT_MODE, key())
        }
        val encrypted = cipher.doFinal(lease.toByteArray(Charsets.UTF_8))
        val payload = cipher.iv + encrypted
        val saved = preferences.edit()
            .putString("lease", Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            .commit()
        check(saved) { "Không lưu được giấy phép trên máy" }
    }

    fun clear() {
        preferences.edit().remove("lease").commit()
    }

    private fun key(): SecretKey {
        val keystore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!keystore.containsAlias(alias)) {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build(),
            )
            generator.generateKey()
        }
        return keystore.getKey(alias, null) as SecretKey
    }
}
