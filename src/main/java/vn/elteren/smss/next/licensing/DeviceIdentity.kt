/*
 * Keeps one EC P-256 signing key pair in the Android Keystore and creates it during construction
 * if the alias is missing. The device id and the signatures both come from that key, so they stay
 * the same across instances and launches for as long as the keystore entry exists. The fingerprint
 * does not use the key; it depends only on ANDROID_ID.
 */
package vn.elteren.smss.next.licensing

import android.content.Context
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.UUID

class DeviceIdentity(private val context: Context) {

    /**
     * Calling load(null) is required before the Android Keystore can be queried.
     */
    private val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    /**
     * A different alias makes ensureKey generate a new key, which changes deviceId and the keys
     * behind signatures.
     */
    private val alias = "smss.license.device.v1"

    init {
        ensureKey()
    }

    /** Name-based (MD5) UUID derived from the encoded public key. */
    val deviceId: String get() = UUID.nameUUIDFromBytes(publicKey).toString()

    /** SHA-256 of ANDROID_ID joined with the fixed app id. */
    val fingerprint: String get() {
        val aid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: throw IllegalArgumentException("Không đọc được mã nhận diện máy")
        // A blank ANDROID_ID fails the same way as a null one, with IllegalArgumentException.
        require(!aid.isBlank()) { "Không đọc được mã nhận diện máy" }
        return MessageDigest.getInstance("SHA-256").digest((aid + "|vn.elteren.smss.next").toByteArray()).toHexString()
    }

    val publicKey: ByteArray get() = store.getCertificate(alias).publicKey.encoded

    fun sign(data: String): String {
        val s = Signature.getInstance("SHA256withECDSA")
        s.initSign(store.getKey(alias, null) as PrivateKey)
        s.update(data.toByteArray())
        // The URL-safe, unpadded, single-line encoding lets the signature go into URLs or headers
        // without escaping.
        return Base64.encodeToString(s.sign(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun ensureKey() {
        // An existing entry is kept, so no new key is made on later launches.
        if (store.containsAlias(alias)) return
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore").apply {
            initialize(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build()
            )
            generateKeyPair()
        }
    }
}
