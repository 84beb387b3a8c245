/*
 * Receives the scheduled-send broadcast and runs ScheduledAlarms.fire for its session on
 * SendRuntime.scope, using goAsync so the broadcast stays pending until the coroutine ends.
 */
package vn.elteren.smss.next.sending

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch
import vn.elteren.smss.next.diagnostics.DiagnosticHub

class ScheduleAlarmReceiver() : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The return happens before goAsync, so a broadcast without a session id leaves no pending
        // result open.
        val sessionId = intent.getStringExtra(ScheduledAlarms.EXTRA_SESSION_ID) ?: return
        val result = goAsync()
        SendRuntime.scope.launch {
            try {
                val app = context.applicationContext
                ScheduledAlarms.fire(app, sessionId)
            } catch (error: Exception) {
                DiagnosticHub.error("APP_ERROR", error)
            } finally {
                // The pending result is finished whether fire succeeds or throws.
                result.finish()
            }
        }
    }
}
