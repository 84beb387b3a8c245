/*
 * Arms, cancels and handles exact wake-up alarms for scheduled send sessions. register and cancel
 * both build their PendingIntent through operation, and the session id in its data URI keeps each
 * session's alarm separate. When the alarm fires, the receiver calls fire, and the repository
 * decides whether to re-arm the alarm, start SendService or do nothing. reconcile marks past
 * schedules and then re-registers every scheduled session, but only while exact alarms are
 * allowed.
 */
package vn.elteren.smss.next.sending

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.diagnostics.DiagnosticHub

object ScheduledAlarms {
    const val ACTION_SCHEDULED_SEND = "SCHEDULED_SEND"
    const val EXTRA_SESSION_ID = "session"
    /**
     * FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent instead of
     * creating a second one.
     */
    private const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    fun allowed(context: Context): Boolean {
        // Below Android 12 exact alarms need no user grant, so scheduling is always allowed there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarms = context.applicationContext.getSystemService(AlarmManager::class.java)!!
        return alarms.canScheduleExactAlarms()
    }

    fun register(context: Context, session: SendSession) {
        // require throws IllegalArgumentException for a session that is not SCHEDULED with a time,
        // and check throws IllegalStateException when exact alarms are not permitted.
        require(session.state == "SCHEDULED" && session.scheduledAt != null)
        check(allowed(context)) { "Cần quyền Báo thức và lời nhắc để hẹn giờ" }
        val alarms = context.applicationContext.getSystemService(AlarmManager::class.java)!!
        alarms.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            session.scheduledAt,
            operation(context, session.id),
        )
    }

    /**
     * The intent must be built exactly as register builds it, since AlarmManager.cancel only
     * matches an intent with the same action, data and component.
     */
    fun cancel(application: Application, sessionId: String) {
        val operation = operation(application, sessionId)
        val alarms = application.applicationContext.getSystemService(AlarmManager::class.java)!!
        alarms.cancel(operation)
        operation.cancel()
    }

    suspend fun fire(context: Context, sessionId: String) {
        val repository = SendRepository(WorkspaceDatabase.open(context))
        // EARLY means the alarm fired early, so it is set again. If exact-alarm permission
        // has since been revoked, it is dropped without an error.
        when (repository.activateScheduled(sessionId, System.currentTimeMillis())) {
            AlarmDecision.EARLY -> {
                val session = repository.dao.session(sessionId)
                if (session != null && allowed(context)) register(context, session)
            }

            // If the service cannot start, the session is paused with a message asking for a
            // manual send, and the error is logged instead of being rethrown.
            AlarmDecision.START -> {
                try {
                    SendService.start(context, sessionId)
                } catch (error: Exception) {
                    repository.pause(
                        sessionId,
                        "Android chưa cho chạy lịch: ${error.javaClass.simpleName}; hãy gửi thủ công",
                    )
                    DiagnosticHub.error("APP_ERROR", error)
                }
            }

            else -> {}
        }
    }

    suspend fun reconcile(context: Context, markExpired: Boolean) {
        val repository = SendRepository(WorkspaceDatabase.open(context))
        // With markExpired the grace is 15 × 60 × 1000 = 900,000 ms; without it the grace is 0.
        val minimalGraceMs = if (markExpired) 15L * 60L * 1000L else 0L
        repository.markPastSchedules(System.currentTimeMillis(), minimalGraceMs)
        // Past schedules are marked even when alarms cannot be re-armed.
        if (!allowed(context)) return
        repository.dao.scheduled().forEach { register(context, it) }
    }

    /**
     * Every alarm uses request code 0, so the data URI carrying the session id is what keeps one
     * session's intent from matching another's.
     */
    private fun operation(context: Context, sessionId: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, ScheduleAlarmReceiver::class.java)
            .setAction("${context.packageName}.$ACTION_SCHEDULED_SEND")
            .setData(Uri.parse("smss-schedule://$sessionId"))
            .putExtra(EXTRA_SESSION_ID, sessionId),
        FLAGS,
    )
}
