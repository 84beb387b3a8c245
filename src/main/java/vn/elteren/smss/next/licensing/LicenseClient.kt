/*
 * Obtains a device-bound licence from a remote server, verifies it, and publishes the result as a
 * StateFlow of LicenseView. activate and refresh switch to the IO dispatcher and hold one mutex,
 * then call fetch. fetch enrolls, sends a signed, challenge-bound request through request and
 * post, checks the returned packet with packet, and stores it with its uptime anchor and boot
 * marker. cached rebuilds a view from that stored envelope, so every check runs again on each
 * read. If the server is unreachable, fetch falls back to the cached view, and a client error
 * other than 429 clears storage.
 */
package vn.elteren.smss.next.licensing

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LicenseClient(private val context: Context) {
private val identity by lazy { DeviceIdentity(context) }
private val storage by lazy { LicenseStorage(context) }
private val mutable = MutableStateFlow(LicenseView())
val state: StateFlow<LicenseView> = mutable.asStateFlow()
private val gate = Mutex()
private val process = UUID.randomUUID().toString()
/**
 * Read again on each access, so the system property can override the built-in URL; fetch tries the
 * entries in list order.
 */
private val bases get() = listOf(System.getProperty("smss.licence.url") ?: "https://api.license-server.example/v1/licensing")
/**
 * elapsedRealtime of the last successful fetch; it is zero until one succeeds in this instance and
 * is only written while gate is held.
 */
private var lastCheck = 0L

/**
 * A stored packet is valid only while this marker matches, so a reboot changes the boot count and
 * invalidates it; without a readable count, a new client instance gets a new UUID and does the
 * same.
 */
private fun boot(): String {
    val count = runCatching {
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, -1)
    }.getOrDefault(-1)
    return if (count >= 0) "boot:$count" else "process:$process"
}

/**
 * Any failure, such as no stored text, malformed JSON, a bad signature or another device, yields
 * null rather than an exception.
 */
private fun cached(): LicenseView? {
    return runCatching {
        val text = storage.read() ?: return null
        val envelope = JSONObject(text)
        packet(envelope.getJSONObject("packet"), envelope.getLong("anchor"), envelope.getString("boot"))
    }.getOrNull()
}

private fun packet(packet: JSONObject, anchor: Long, boot: String): LicenseView {
    val data = packet.getString("payload")
    // Bounds the payload before any signature or decoding work is done.
    require(data.length < 12_000)
    val bytes = data.toByteArray()
    val signature = Base64.decode(packet.getString("signature"), Base64.URL_SAFE)
    val keyBytes = Base64.decode("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE5C3+lqj/Dd+sjR2nGSqgZUGhyGiUx2fopKlBOks8mmqK1ms67Bd5LcXHFCnL/+Sqej9i1LvssS6HpFacHghrFA==", Base64.DEFAULT)
    val trusted = runCatching {
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(keyBytes))
        Signature.getInstance("SHA256withECDSA").apply {
            initVerify(key)
            update(bytes)
        }.verify(signature)
    }.getOrDefault(false)
    // The signature covers the still-encoded payload string, so a packet that is altered or
    // unsigned throws here before its content is read.
    check(trusted) { "Chữ ký giấy phép không hợp lệ" }
    val payload = Base64.decode(data, Base64.URL_SAFE)
    val lease = payload.toString(Charsets.UTF_8).let(::JSONObject)
    require(lease.getInt("v") == 1)
    val record = Lease(lease.getString("deviceId"), lease.getString("publicKeyHash"), lease.getString("status"), lease.getBoolean("allowed"), lease.optLong("expiresAt", 0L), lease.getLong("issuedAt"), lease.getLong("validUntil"), lease.optString("keyHint"), lease.optString("kind"))
    // The lease must name this deviceId and the hex SHA-256 of this device's public key; a
    // mismatch throws instead of returning a view that is not allowed.
    check(record.deviceId == identity.deviceId && record.publicKeyHash == MessageDigest.getInstance("SHA-256").digest(identity.publicKey).toHexString()) { "Giấy phép không thuộc thiết bị này" }
    val deviceHash = MessageDigest.getInstance("SHA-256").digest(identity.publicKey).toHexString()
    val now = SystemClock.elapsedRealtime()
    val current = boot()
    // The lease only counts within the same boot and for at most 12 hours of uptime since it was received
    val valid = record.deviceId == identity.deviceId && record.publicKeyHash == deviceHash && boot == current && now >= anchor && record.allowed && record.status == "ACTIVE" && record.issuedAt >= 0 && record.validUntil > record.issuedAt && record.validUntil <= record.expiresAt && record.validUntil - record.issuedAt <= 43200000 && now - anchor + record.issuedAt < record.validUntil
    // Example: issuedAt 1,000, validUntil 43,201,000 and anchor 5,000. At now 43,204,000 the sum
    // is 43,200,000, which is still valid. Two seconds later it is 43,202,000, which is not below
    // validUntil, so the ACTIVE status is reported as EXPIRED.
    val status = if (record.status == "ACTIVE" && !valid) "EXPIRED" else record.status
    return LicenseView(status, valid, record.expiresAt, record.keyHint, record.kind, identity.deviceId)
}

/**
 * Reads at most 32,768 bytes of body. A body that cannot be parsed becomes an empty object, and a
 * non-2xx code throws LicenseHttpError with the server message or a default, plus the code.
 */
private fun post(base: String, operation: String, body: JSONObject): JSONObject {
    val connection = (URL("$base/$operation").openConnection() as HttpURLConnection)
    try {
        connection.connectTimeout = 5000
        connection.readTimeout = 8000
        // A 3xx response is not followed, so it counts as a failure and throws.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.useCaches = false
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val responseCode = connection.responseCode
        val success = responseCode in 200..299
        val stream = if (success) connection.inputStream else connection.errorStream
        val output = ByteArrayOutputStream()
        stream?.use { input ->
            val buffer = ByteArray(2048)
            while (true) {
                val size = input.read(buffer)
                if (size < 0) break
                require(output.size() + size <= 32_768)
                output.write(buffer, 0, size)
            }
        }
        val payload = runCatching { JSONObject(output.toString("UTF-8")) }.getOrDefault(JSONObject())
        if (!success) throw LicenseHttpError(payload.optString("message", "Chưa kết nối được máy chủ kích hoạt"), responseCode)
        return payload
    } finally {
        connection.disconnect()
    }
}

/**
 * Makes two round trips: a challenge for this device, then the operation. The signed message joins
 * a fixed prefix, the operation, challengeId, nonce and encoded data with "|", but only
 * challengeId, data and signature are sent, so the server has to rebuild that string.
 */
private fun request(base: String, operation: String, code: String?): JSONObject {
    val challenge = post(base, "challenge", JSONObject().put("deviceId", identity.deviceId))
    val device = JSONObject().put("deviceId", identity.deviceId).put("publicKey", Base64.encodeToString(identity.publicKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)).put("fingerprint", identity.fingerprint).put("name", (Build.MANUFACTURER + " " + Build.MODEL).take(80))
    if (code != null) device.put("licenseKey", code)
    val data = Base64.encodeToString(device.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    val message = "SMSS-LICENSE-V1|$operation|${challenge.getString("challengeId")}|${challenge.getString("nonce")}|$data"
    return post(base, operation, JSONObject().put("challengeId", challenge.getString("challengeId")).put("data", data).put("signature", identity.sign(message)))
}

suspend fun activate(code: String): LicenseView = withContext(Dispatchers.IO) {
    gate.withLock {
        val normalized = code.trim().uppercase(Locale.ROOT)
        // The key is trimmed and uppercased first, so lowercase input is accepted. It must be
        // SMSS- followed by exactly 36 hex characters, or it fails before any network call.
        require(Pattern.compile("SMSS-[A-F0-9]{36}").matcher(normalized).matches()) { "Key phải bắt đầu bằng SMSS- và đủ mã được cấp" }
        fetch(normalized)
    }
}

suspend fun requireAllowed() {
    // Uses the cache when it is fresh, and throws IllegalStateException unless the resulting view
    // is allowed.
    val view = refresh(false)
    check(view.allowed) { "Key chưa kích hoạt, đã hết hạn hoặc bị thu hồi. Mở Cài đặt để kiểm tra key." }
}

suspend fun refresh(force: Boolean): LicenseView = withContext(Dispatchers.IO) {
    gate.withLock {
        val cached = cached()
        // The network is skipped only when the cached view is allowed and under 60,000 ms have
        // passed since the last fetch. Because a new instance starts with lastCheck at 0, it
        // fetches unless uptime is below a minute.
        if (force || cached == null || !cached.allowed || SystemClock.elapsedRealtime() - lastCheck >= 60000) fetch(null) else cached.also { mutable.value = it }
    }
}

private fun fetch(code: String?): LicenseView {
    var failure: Exception? = null
    for (base in bases) {
        try {
            // Anchor and boot are captured before the requests, so time spent on the network
            // counts against the lease.
            val anchor = SystemClock.elapsedRealtime()
            val boot = boot()
            // Enrollment runs before every status or activate call, and its response is not used.
            request(base, "enroll", null)
            val operation = if (code == null) "status" else "activate"
            val packet = request(base, operation, code)
            val view = packet(packet, anchor, boot)
            storage.save(JSONObject().put("packet", packet).put("anchor", anchor).put("boot", boot).toString())
            lastCheck = SystemClock.elapsedRealtime()
            mutable.value = view
            return view
        } catch (error: Exception) {
            failure = error
            // A 4xx other than 429 counts as a denial. A 429, a 5xx, or a parse or verification
            // error does not.
            val denied = error is LicenseHttpError && error.status in 400..499 && error.status != 429
            if (denied) {
                // During activation the denial reaches the caller. A status check clears the
                // stored packet and returns DENIED, keeping the old expiry and hint for display.
                if (code != null) throw error
                val rejected = cached()
                storage.clear()
                return LicenseView(status = "DENIED", expiresAt = rejected?.expiresAt ?: 0L, keyHint = rejected?.keyHint ?: "", deviceId = identity.deviceId, message = error.message.orEmpty()).also { mutable.value = it }
            }
            // Only I/O errors move on to the next base; any other error ends the loop.
            if (error !is IOException) break
        }
    }
    // Activation never falls back to the cache.
    if (code != null) throw failure ?: IOException("Chưa kích hoạt được key")
    val offline = cached()
    // cached re-verifies the packet, so a lease that has expired returns as not allowed and gets
    // the Internet message; with no readable packet the status is NONE.
    val view = if (offline?.allowed == true) offline.copy(message = "Đang dùng giấy phép offline còn hiệu lực") else (offline ?: LicenseView(status = "NONE", deviceId = identity.deviceId)).copy(message = "Cần Internet để kiểm tra hoặc kích hoạt key")
    mutable.value = view
    return view
}
}
