/*
 * Three copies of the queue are kept in step under the events lock: the deque, its JSON file and
 * the pending count in status. Status is the one public view: init fills it, record and upload
 * check its enabled, ready and uploading flags, and each change to the queue updates pending.
 * Every record sends a wake signal, and the single loop started by init turns these signals into
 * delayed uploads.
 */
package vn.elteren.smss.next.diagnostics

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import javax.net.ssl.SSLException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import vn.elteren.smss.next.sending.SendRuntime

/**
 * The app's diagnostic log. While diagnostics are enabled it keeps the events whose code is
 * allow-listed in DiagnosticEventKt, each with only the fields safeDiagnosticFields lets through,
 * in memory and in a file of the app's storage, so that they survive a restart; at most [CAPACITY]
 * wait, a full buffer drops its oldest non-critical event first and counts the drops in one waiting
 * DIAGNOSTICS_DROPPED event. [init] (called with the first Context seen) loads the switch, the
 * device id and the waiting events; [upload] sends the waiting events to the diagnostics server and
 * drops those it accepted. While enabled, the hub uploads by itself [SEND_DELAY_MS] after an event
 * is recorded (or, at start, loaded) and, after a failed upload, tries again every [RETRY_MS].
 */
object DiagnosticHub {
    /**
     * Because record trims before adding, it never takes the queue past 100; init loads whatever
     * the file holds.
     */
    private const val CAPACITY = 100
    private const val SEND_DELAY_MS = 2_000L
    private const val RETRY_MS = 60_000L

    /**
     * Each entry is a map of safe fields plus code and at. All reads and writes synchronize on
     * this deque, which is also the lock that save expects its caller to hold.
     */
    private val events = ArrayDeque<Map<String, Any?>>()
    /**
     * The channel is conflated, so any number of trySend calls made while the uploader is busy or
     * waiting leave a single signal.
     */
    private val wake = Channel<Unit>(Channel.CONFLATED)
    /**
     * Null before init, or when the diagnostics directory could not be created.
     */
    private var store: File? = null
    private val _status = MutableStateFlow(DiagnosticStatus())
    /**
     * Holds the grant state from the last notePermissions call. It starts empty, so the first call
     * finds every permission changed and records them all.
     */
    private var permissions = emptyMap<String, Boolean>()
    /**
     * Set once by init; because it is non-null afterwards, later init calls return at once.
     */
    private var preferences: SharedPreferences? = null

    @JvmStatic
    val status: StateFlow<DiagnosticStatus> = _status.asStateFlow()

    @JvmStatic
    fun init(context: Context) {
        if (preferences != null) return
        val prefs = context.applicationContext.getSharedPreferences("diagnostics", Context.MODE_PRIVATE)
        // The device id is made once and kept in preferences, so it stays the same across
        // restarts.
        val id = prefs.getString("deviceId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }
        preferences = prefs
        val dir = File(context.applicationContext.filesDir, "diagnostics")
        // takeIf leaves store null when the directory neither exists nor can be made.
        store = File(dir, "events.json").takeIf { dir.isDirectory || dir.mkdirs() }
        synchronized(events) {
            events.clear()
            // A missing file, or text that is not a JSON array, gives null here and leaves the
            // queue empty instead of failing init.
            runCatching { store?.takeIf { it.isFile }?.readText()?.let(::JSONArray) }.getOrNull()?.let { saved ->
                for (i in 0 until saved.length()) {
                    val event = saved.getJSONObject(i)
                    events.addLast(event.keys().asSequence().associateWith { event.get(it) })
                }
            }
        }
        _status.update {
            it.copy(
                ready = true,
                enabled = prefs.getBoolean("enabled", false),
                deviceId = id,
                pending = events.size,
                error = if (store == null) "LOCAL_STORAGE" else null,
            )
        }
        // Each signal waits SEND_DELAY_MS, so events recorded close together go in one batch. The
        // loop then uploads until nothing is pending: a cleared error ends the round, otherwise it
        // waits RETRY_MS and tries again. Switching diagnostics off also ends the round.
        SendRuntime.scope.launch {
            for (signal in wake) {
                delay(SEND_DELAY_MS)
                while (_status.value.enabled && _status.value.pending > 0) {
                    upload().join()
                    if (_status.value.error == null) break
                    delay(RETRY_MS)
                }
            }
        }
        // This first signal lets events loaded from the file upload without waiting for a new
        // record.
        wake.trySend(Unit)
    }

    /** Writes the waiting events to the device; called holding the events lock. */
    private fun save() {
        // store!! throws when there is no file. runCatching turns that, like a write error, into a
        // failed save, and the events stay in memory.
        val saved = runCatching { store!!.writeText(JSONArray(events.map(::JSONObject)).toString()) }.isSuccess
        if (!saved) _status.update { it.copy(error = "LOCAL_STORAGE") }
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        preferences?.edit()?.putBoolean("enabled", enabled)?.apply()
        _status.update { it.copy(enabled = enabled) }
        // This is recorded after the switch. Enabling logs the event if its code is allow-listed;
        // disabling logs nothing, because record already sees enabled as false.
        record("DIAGNOSTICS_ENABLED", emptyMap())
    }

    @JvmStatic
    fun record(code: String, fields: Map<String, Any?>) {
        if (!_status.value.enabled || code !in DiagnosticEventKt.getDiagnosticCodes()) return
        // In a map plus, the right side wins, so code and at override any safe field of the same
        // name.
        val event = DiagnosticEventKt.safeDiagnosticFields(fields) +
            mapOf("code" to code, "at" to System.currentTimeMillis())
        synchronized(events) {
            // Worked example: with 100 events and no earlier marker, dropped starts at 0 and the
            // loop removes two events (100 to 98, dropped 2). The marker and the new event then
            // bring the queue back to 100. An earlier marker is removed first and its count
            // carried on, so one marker accumulates the total.
            if (events.size >= CAPACITY) {
                val earlier = events.indexOfFirst { it["code"] == "DIAGNOSTICS_DROPPED" }
                var dropped = if (earlier >= 0) (events.removeAt(earlier)["count"] as Number).toInt() else 0
                while (events.size >= CAPACITY - 1) {
                    // The oldest non-critical event goes first; when every waiting event is
                    // critical, the oldest of all is removed.
                    val victim = events.indexOfFirst { it["code"] !in DiagnosticHubKt.criticalCodes }
                    events.removeAt(if (victim >= 0) victim else 0)
                    dropped++
                }
                events.addLast(mapOf("count" to dropped, "code" to "DIAGNOSTICS_DROPPED", "at" to event["at"]))
            }
            events.addLast(event)
            _status.update { it.copy(pending = events.size) }
            save()
        }
        wake.trySend(Unit)
    }

    @JvmStatic
    fun error(code: String, error: Throwable) {
        record(code, DiagnosticEventKt.diagnosticErrorFields(error))
    }

    @JvmStatic
    fun upload(): Job = SendRuntime.scope.launch {
        val state = _status.value
        // Returns without sending unless the hub is ready and enabled and no other upload is
        // running.
        if (!state.ready || !state.enabled || state.uploading) return@launch
        // This snapshot is taken under the lock, so events recorded during the request are neither
        // sent now nor removed afterwards.
        val batch = synchronized(events) { events.toList() }
        _status.update { it.copy(uploading = true) }
        try {
            val body = JSONObject().put("deviceId", state.deviceId).put("events", JSONArray(batch.map(::JSONObject)))
            val url = System.getProperty("smss.diagnostics.url") ?: "https://api.diagnostics.example/v1/diagnostics"
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 8000
                // Redirects are not followed, so a 3xx answer falls into the non-2xx check and
                // counts as a failure.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                // For example, a 500 answer leaves the error text HTTP 500, and the queue stays as
                // it was.
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            } finally {
                connection.disconnect()
            }
            synchronized(events) {
                // Removal is by identity, so it drops exactly the sent map objects; events added
                // meanwhile stay queued, even ones with equal content.
                events.removeAll { event -> batch.any { it === event } }
                _status.update { it.copy(pending = events.size, lastUpload = System.currentTimeMillis(), error = null) }
                save()
            }
        } catch (error: Exception) {
            // A non-null error here is what makes the uploader loop wait and retry.
            _status.update { it.copy(error = if (error is SSLException) "HTTPS_ERROR" else error.message ?: error.javaClass.simpleName) }
        } finally {
            // Cleared on every path, so a failed upload does not block later ones.
            _status.update { it.copy(uploading = false) }
        }
    }

    /** Records each of the app's permissions whose grant state changed since the last call. */
    @JvmStatic
    fun notePermissions(activity: Activity) {
        // Calls init itself, so this method can be the hub's first entry point.
        init(activity)
        val names = buildList {
            add(Manifest.permission.SEND_SMS)
            add(Manifest.permission.READ_PHONE_STATE)
            if (Build.VERSION.SDK_INT >= 33) add(Manifest.permission.POST_NOTIFICATIONS)
        }
        val now = names.associateWith {
            activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
        now.filter { (name, granted) -> permissions[name] != granted }.forEach { (name, granted) ->
            record(
                "PERMISSION_RESULT",
                mapOf(
                    "permission" to name.substringAfterLast('.'),
                    "status" to if (granted) "GRANTED" else "DENIED",
                ),
            )
        }
        // Stored even when record returned early, so a change seen while diagnostics are off is
        // not logged later.
        permissions = now
    }
}
