package vn.elteren.smss.next.diagnostics

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import javax.net.ssl.SSLException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import vn.elteren.smss.next.sending.SendRuntime

/**
 * The app's diagnostic log. While diagnostics are enabled it keeps, in memory, the events whose
 * code is allow-listed in DiagnosticEventKt, each with only the fields safeDiagnosticFields lets
 * through; at most [CAPACITY] wait, and a full buffer drops its oldest non-critical event first.
 * [init] (called with the first Context seen) loads the switch and the device id from preferences;
 * [upload] sends the waiting events to the diagnostics server and drops those it accepted.
 */
object DiagnosticHub {
    private const val CAPACITY = 100

    private val events = ArrayDeque<Map<String, Any?>>()
    private val _status = MutableStateFlow(DiagnosticStatus())
    private var permissions = emptyMap<String, Boolean>()
    private var preferences: SharedPreferences? = null

    @JvmStatic
    val status: StateFlow<DiagnosticStatus> = _status.asStateFlow()

    @JvmStatic
    fun init(context: Context) {
        if (preferences != null) return
        val prefs = context.applicationContext.getSharedPreferences("diagnostics", Context.MODE_PRIVATE)
        val id = prefs.getString("deviceId", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("deviceId", it).apply() }
        preferences = prefs
        _status.update { it.copy(ready = true, enabled = prefs.getBoolean("enabled", false), deviceId = id) }
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        preferences?.edit()?.putBoolean("enabled", enabled)?.apply()
        _status.update { it.copy(enabled = enabled) }
        record("DIAGNOSTICS_ENABLED", emptyMap())
    }

    @JvmStatic
    fun record(code: String, fields: Map<String, Any?>) {
        if (!_status.value.enabled || code !in DiagnosticEventKt.getDiagnosticCodes()) return
        val event = DiagnosticEventKt.safeDiagnosticFields(fields) +
            mapOf("code" to code, "at" to System.currentTimeMillis())
        synchronized(events) {
            if (events.size >= CAPACITY) {
                val victim = events.indexOfFirst { it["code"] !in DiagnosticHubKt.criticalCodes }
                events.removeAt(if (victim >= 0) victim else 0)
            }
            events.addLast(event)
            _status.update { it.copy(pending = events.size) }
        }
    }

    @JvmStatic
    fun error(code: String, error: Throwable) {
        record(code, DiagnosticEventKt.diagnosticErrorFields(error))
    }

    @JvmStatic
    fun upload(): Job = SendRuntime.scope.launch {
        val state = _status.value
        if (!state.ready || !state.enabled || state.uploading) return@launch
        val batch = synchronized(events) { events.toList() }
        _status.update { it.copy(uploading = true, error = null) }
        try {
            val body = JSONObject().put("deviceId", state.deviceId).put("events", JSONArray(batch.map(::JSONObject)))
            val url = System.getProperty("smss.diagnostics.url") ?: "https://api.diagnostics.example/v1/diagnostics"
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 5000
                connection.readTimeout = 8000
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
            } finally {
                connection.disconnect()
            }
            synchronized(events) {
                events.removeAll { event -> batch.any { it === event } }
                _status.update { it.copy(pending = events.size, lastUpload = System.currentTimeMillis()) }
            }
        } catch (error: Exception) {
            _status.update { it.copy(error = if (error is SSLException) "HTTPS_ERROR" else error.message ?: error.javaClass.simpleName) }
        } finally {
            _status.update { it.copy(uploading = false) }
        }
    }

    /** Records each of the app's permissions whose grant state changed since the last call. */
    @JvmStatic
    fun notePermissions(activity: Activity) {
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
        permissions = now
    }
}
