package vn.elteren.smss.next.diagnostics

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's diagnostic log. While diagnostics are enabled it keeps, in memory, the events whose
 * code is allow-listed in DiagnosticEventKt, each with only the fields safeDiagnosticFields lets
 * through; at most [CAPACITY] wait, and a full buffer drops its oldest non-critical event first.
 */
object DiagnosticHub {
    private const val CAPACITY = 100

    private val events = ArrayDeque<Map<String, Any?>>()
    private val _status = MutableStateFlow(DiagnosticStatus())
    private var permissions = emptyMap<String, Boolean>()

    @JvmStatic
    val status: StateFlow<DiagnosticStatus> = _status.asStateFlow()

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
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

    /** Records each of the app's permissions whose grant state changed since the last call. */
    @JvmStatic
    fun notePermissions(activity: Activity) {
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
