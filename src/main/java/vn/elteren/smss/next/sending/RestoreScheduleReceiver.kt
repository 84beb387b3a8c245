/*
 * Rebuilds scheduled alarms after a boot, a clock or timezone change, an app update or a change in
 * exact-alarm permission, and ignores any other action.
 */
package vn.elteren.smss.next.sending

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch
import vn.elteren.smss.next.diagnostics.DiagnosticHub

class RestoreScheduleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED,
            -> Unit
            else -> return
        }
        // goAsync keeps the broadcast alive while the coroutine runs. finish sits in finally, so
        // the broadcast is released even when reconcile fails, and the error is only logged.
        val pending = goAsync()
        SendRuntime.scope.launch {
            try {
                ScheduledAlarms.reconcile(context.applicationContext, false)
            } catch (exception: Exception) {
                DiagnosticHub.error("APP_ERROR", exception)
            } finally {
                pending.finish()
            }
        }
    }
}
