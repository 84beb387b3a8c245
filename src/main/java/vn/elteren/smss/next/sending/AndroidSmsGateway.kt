/*
 * Sends SMS through the platform SmsManager bound to a chosen subscription. divide splits a body
 * into parts for that subscription. submit sends those parts after it confirms the SEND_SMS
 * permission and that the subscription is still among the active SIMs, and it builds one sent and
 * one delivery PendingIntent per part through callback. Each send leaves three trace records in
 * order: the manager chosen, the moment of the API call, and the return with its elapsed duration.
 */
package vn.elteren.smss.next.sending

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SmsManager
import androidx.core.content.ContextCompat
import app.sending.sendTraceFields
import vn.elteren.smss.next.sending.AndroidSmsGatewayKt.activeSims

class AndroidSmsGateway(
    private val context: Context,
    private val runId: String,
    trace: AndroidSendTrace,
) : SmsGateway {
    private val trace: SendTrace = trace

    override fun divide(body: String, subscriptionId: Int): List<String> =
        SmsManager.getSmsManagerForSubscriptionId(subscriptionId).divideMessage(body)

    override suspend fun submit(message: SendMessage, parts: List<String>) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            throw RejectedSubmission("Chưa cấp quyền gửi SMS")
        }
        val sim = activeSims(context).firstOrNull { it.id == message.subscriptionId }
            ?: throw RejectedSubmission("SIM đã thay đổi hoặc không còn hoạt động")
        // Intents are added by part index in the same order as parts, because SmsManager matches
        // the nth intent to the nth part; a three-part message yields six intents.
        val sentIntents = ArrayList<PendingIntent>(parts.size)
        val deliveryIntents = ArrayList<PendingIntent>(parts.size)
        for (index in parts.indices) {
            sentIntents += callback(message, index, "SENT", sim.slotIndex)
            deliveryIntents += callback(message, index, "DELIVERED", sim.slotIndex)
        }
        val manager = SmsManager.getSmsManagerForSubscriptionId(message.subscriptionId)
        // Reading subscriptionId is guarded, so a failure here only drops that field from the
        // trace and does not abort the send.
        val managerSubscriptionId = runCatching { manager.subscriptionId }.getOrNull()
        val selected = sendTraceFields(message.sessionId, message) + mapOf(
            "slotIndex" to sim.slotIndex,
            "managerApi" to "GET_FOR_SUBSCRIPTION",
        ) + managerSubscriptionId?.let { mapOf("managerSubscriptionId" to it) }.orEmpty()
        trace.record("SMS_MANAGER_SELECTED", selected)

        val dispatchStartedAt = SystemClock.elapsedRealtime()
        val call = sendTraceFields(message.sessionId, message) + mapOf(
            "slotIndex" to sim.slotIndex,
            "elapsedRealtimeMs" to dispatchStartedAt,
        )
        trace.record("SMS_API_CALL", call)
        manager.sendMultipartTextMessage(
            message.phone,
            null,
            ArrayList(parts),
            sentIntents,
            deliveryIntents,
        )
        val returned = sendTraceFields(message.sessionId, message) + mapOf(
            "slotIndex" to sim.slotIndex,
            "durationMs" to (SystemClock.elapsedRealtime() - dispatchStartedAt).coerceAtLeast(0),
        )
        trace.record("SMS_API_RETURN", returned)
    }

    internal fun callback(
        message: SendMessage,
        part: Int,
        kind: String,
        subscriptionSlot: Int,
    ): PendingIntent {
        val intent = Intent(context, SmsCallbackReceiver::class.java)
            .setAction(context.packageName + "." + kind)
            .setData(Uri.parse("smss-callback://${message.id}/$part/$kind/${message.callbackToken}"))
            .putExtra("slotIndex", subscriptionSlot)
            .putExtra("dispatchElapsedMs", SystemClock.elapsedRealtime())
            .apply {
                // Settings.Global.BOOT_COUNT exists from API 24. It is stored beside
                // dispatchElapsedMs because elapsed realtime restarts at every boot, and if it
                // cannot be read the extra is left out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    runCatching {
                        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT)
                    }.getOrNull()?.let { putExtra("dispatchBootCount", it) }
                }
            }
            .putExtra("runId", runId)
            .putExtra("message", message.id)
            .putExtra("token", message.callbackToken)
            .putExtra("part", part)
            .putExtra("kind", kind)
        // From API 31 a PendingIntent must declare its mutability; a mutable one lets the system
        // add result extras when it fires the broadcast.
        val mutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or mutable,
        )
    }
}
