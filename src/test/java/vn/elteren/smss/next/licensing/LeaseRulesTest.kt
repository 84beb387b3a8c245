package vn.elteren.smss.next.licensing

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.net.ServerSocket
import java.security.Key
import java.security.KeyFactory
import java.security.KeyFactorySpi
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.Security
import java.security.Signature
import java.security.spec.KeySpec
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.AndroidKeyStoreStub

/**
 * Leases are signed by the licence server's pinned key; to reach the rules behind that signature,
 * this test alone answers the pinned key with a test key (and only builds leases that must fail).
 */
@RunWith(RobolectricTestRunner::class)
class LeaseRulesTest {
    class PinnedKeySwap : Provider("PinnedKeySwap", "1", "test") {
        init { put("KeyFactory.EC", Factory::class.java.name) }
    }

    class Factory : KeyFactorySpi() {
        private val real = KeyFactory.getInstance("EC", Security.getProviders("KeyFactory.EC").first { it !is PinnedKeySwap })
        override fun engineGeneratePublic(spec: KeySpec) = signer.public
        override fun engineGeneratePrivate(spec: KeySpec) = real.generatePrivate(spec)
        override fun <T : KeySpec> engineGetKeySpec(key: Key, type: Class<T>): T = real.getKeySpec(key, type)
        override fun engineTranslateKey(key: Key) = real.translateKey(key)
    }

    companion object {
        val signer = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()!!
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun storeLease(boot: String, anchor: Long) {
        val identity = DeviceIdentity(context)
        val hash = MessageDigest.getInstance("SHA-256").digest(identity.publicKey).toHexString()
        val payload = JSONObject().put("v", 1).put("deviceId", identity.deviceId).put("publicKeyHash", hash)
            .put("status", "ACTIVE").put("allowed", true).put("expiresAt", System.currentTimeMillis() + 86_400_000)
            .put("issuedAt", 0).put("validUntil", 3_600_000).toString()
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val data = Base64.encodeToString(payload.toByteArray(), flags)
        val signature = Signature.getInstance("SHA256withECDSA").apply { initSign(signer.private); update(data.toByteArray()) }.sign()
        val packet = JSONObject().put("payload", data).put("signature", Base64.encodeToString(signature, flags))
        LicenseStorage(context).save(JSONObject().put("packet", packet).put("anchor", anchor).put("boot", boot).toString())
    }

    @Test
    fun leaseFromAnotherBootOrPastItsWindowIsNotAllowed() {
        AndroidKeyStoreStub.register()
        Security.insertProviderAt(PinnedKeySwap(), 1)
        try {
            // Offline, so the view is the stored lease as the rules judge it.
            val closed = ServerSocket(0).use { it.localPort }
            System.setProperty("smss.licence.url", "http://localhost:$closed/v1/licensing")
            Settings.Global.putInt(context.contentResolver, Settings.Global.BOOT_COUNT, 7)

            storeLease("boot:6", SystemClock.elapsedRealtime())
            val client = LicenseClient(context)
            val otherBoot = runBlocking { client.refresh(false) }
            assertFalse(otherBoot.allowed)
            assertEquals("EXPIRED", otherBoot.status)
            assertThrows(IllegalStateException::class.java) { runBlocking { client.requireAllowed() } }

            storeLease("boot:7", SystemClock.elapsedRealtime() - 4_000_000)
            val expired = runBlocking { LicenseClient(context).refresh(false) }
            assertFalse(expired.allowed)
            assertEquals("EXPIRED", expired.status)
        } finally {
            Security.removeProvider("PinnedKeySwap")
            System.clearProperty("smss.licence.url")
        }
    }
}
