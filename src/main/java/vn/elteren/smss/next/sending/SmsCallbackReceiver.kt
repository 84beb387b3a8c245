/*
 * Handles the broadcasts sent back when an SMS part is sent or a delivery report arrives, checks
 * them against the stored message, records the per-part result and traces diagnostics. onReceive
 * does its cheap checks and PDU decoding on the caller's thread, then calls goAsync and does the
 * database work on SendRuntime.scope. pendingResult.finish runs in the finally block, so every
 * exit from the launched coroutine releases the broadcast. The callback trace fields are kept in
 * baseTraceFields so the failure trace can reuse them. extraOf reads untyped extras.
 */
package vn.elteren.smss.next.sending

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SmsMessage
import android.util.Log
import kotlinx.coroutines.launch
import app.sending.sendTraceFields
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.diagnostics.DiagnosticHub

class SmsCallbackReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing message, token or kind ends the call with no trace, while a missing part
        // defaults to -1 and is rejected below with a trace.
        val messageId = intent.getStringExtra("message") ?: return
        val token = intent.getStringExtra("token") ?: return
        val partIndex = intent.getIntExtra("part", -1)
        val kind = intent.getStringExtra("kind") ?: return
        if (kind !in setOf("SENT", "DELIVERED") || partIndex < 0) {
            DiagnosticHub.record(
                "SMS_CALLBACK_REJECTED",
                mapOf("messageId" to messageId, "reasonCode" to "INVALID_CALLBACK_METADATA"),
            )
            return
        }
        // The action must be the one built for this callback kind.
        if (intent.action != "${context.packageName}.$kind") {
            DiagnosticHub.record(
                "SMS_CALLBACK_REJECTED",
                mapOf("messageId" to messageId, "reasonCode" to "INVALID_CALLBACK_METADATA"),
            )
            return
        }
        // The local shadows the receiver's resultCode property, so the coroutine uses the value
        // read here in onReceive.
        val resultCode = resultCode
        // extraOf returns null when the key is absent or holds another type, so these optional
        // values are left out of traces rather than defaulted.
        val radioCode = intent.extraOf<Int>("errorCode")
        val noDefault = intent.extraOf<Boolean>("noDefault")
        val ims = intent.extraOf<Boolean>("ims")
        val sendNextMsg = intent.extraOf<Boolean>("SendNextMsg")
        val hasUri = intent.hasExtra("uri")
        // SystemClock.elapsedRealtime is not wall-clock time and is only
        // comparable within one boot, so latency is computed only when the
        // dispatch boot count matches or was not recorded.
        val receivedElapsedMs = SystemClock.elapsedRealtime()
        // -1 means no dispatch time was sent, which turns off the latency calculation further
        // down.
        val dispatchedElapsedMs = intent.getLongExtra("dispatchElapsedMs", -1L)
        val pdu = intent.getByteArrayExtra("pdu")
        val hasFormatExtra = intent.hasExtra("format")
        // A missing format is treated as 3gpp, and formatProvided records whether it was actually
        // supplied.
        val format = intent.getStringExtra("format") ?: "3gpp"
        // Only delivery callbacks that carry a PDU are parsed, and a parse failure gives null, so
        // deliveryMeaning becomes NO_STATUS.
        val sms = if (kind == "DELIVERED" && pdu != null) {
            try {
                SmsMessage.createFromPdu(pdu, format)
            } catch (_: Throwable) {
                null
            }
        } else {
            null
        }
        val statusReport = sms?.isStatusReportMessage
        // Status and timestamp are taken only from status-report messages, and stay null
        // otherwise.
        val status = sms?.takeIf { statusReport == true }?.status
        val serviceCenterTimestampMs = sms?.takeIf { statusReport == true }?.timestampMillis
        val deliveryMeaning = when {
            status == null -> "NO_STATUS"
            // CDMA status: error class in bits 24-25, status code in bits 16-23.
            format == "3gpp2" -> when (status ushr 24 and 3) {
                // Example: status 0x00020000 has class 0 and code 2, giving CDMA_RECEIVED, while
                // class 1 falls through to CDMA_RESERVED_ERROR_CLASS.
                0 -> if ((status ushr 16 and 0xff) == 2) "CDMA_RECEIVED" else "CDMA_NO_ERROR_CLASS"
                2 -> "CDMA_TEMPORARY_ERROR"
                3 -> "CDMA_PERMANENT_ERROR"
                else -> "CDMA_RESERVED_ERROR_CLASS"
            }
            // Formats other than 3gpp and 3gpp2 get UNKNOWN_FORMAT without the status value being
            // looked at.
            format != "3gpp" -> "UNKNOWN_FORMAT"
            else -> when (status) {
                0 -> "RECEIVED"
                1 -> "FORWARDED_UNCONFIRMED"
                2 -> "REPLACED"
                // Branch order matters: 72 lies in 64..95 but matches here first, so it never
                // becomes PERMANENT_FAILURE, and values 3..15 fall through to RESERVED_STATUS.
                72 -> "SC_ADMIN_DELETED"
                in 32..63 -> "TEMPORARY_RETRYING"
                in 64..95 -> "PERMANENT_FAILURE"
                in 96..127 -> "TEMPORARY_FINAL"
                in 16..31 -> "SC_SPECIFIC_COMPLETE"
                else -> "RESERVED_STATUS"
            }
        }
        // Built before goAsync, so the same receipt fields go into every trace this callback
        // records.
        val receiptMetadata = buildMap<String, Any> {
            put(
                "pduFormat",
                when (format) {
                    "3gpp" -> "GSM"
                    "3gpp2" -> "CDMA"
                    else -> "UNKNOWN"
                },
            )
            put("formatProvided", hasFormatExtra)
            put("deliveryMeaning", deliveryMeaning)
            statusReport?.let { put("statusReport", it) }
            // A timestamp of zero or below is left out.
            serviceCenterTimestampMs?.takeIf { it > 0L }?.let { put("serviceCenterTimestampMs", it) }
            ims?.let { put("ims", it) }
            sendNextMsg?.let { put("sendNextMsg", it) }
            put("hasSmsUri", hasUri)
        }
        // The runId extra may be null, and it is passed on as it is.
        val traceRecorder = AndroidSendTrace(context.applicationContext, intent.getStringExtra("runId"))
        // goAsync keeps the broadcast pending past onReceive until finish is called.
        val pendingResult = goAsync()
        SendRuntime.scope.launch {
            // This stays empty until the callback fields are built, so an exception before that
            // point traces only the action and the error class.
            var baseTraceFields = emptyMap<String, Any?>()
            try {
                val repository = SendRepository(WorkspaceDatabase.open(context))
                val message = repository.dao.message(messageId)
                if (message == null) {
                    traceRecorder.record(
                        "SMS_CALLBACK_REJECTED",
                        mapOf("messageId" to messageId, "reasonCode" to "MESSAGE_MISSING"),
                    )
                    return@launch
                }
                // When the token and the part both fail, TOKEN_MISMATCH is reported. For example,
                // a partCount of 3 accepts parts 0..2 only.
                if (message.callbackToken != token || partIndex !in 0 until message.partCount) {
                    traceRecorder.record(
                        "SMS_CALLBACK_REJECTED",
                        sendTraceFields(message.sessionId, message) +
                            mapOf(
                                "reasonCode" to if (message.callbackToken != token) {
                                    "TOKEN_MISMATCH"
                                } else {
                                    "INVALID_PART"
                                },
                            ),
                    )
                    return@launch
                }
                val session = repository.dao.session(message.sessionId)
                val currentParts = repository.dao.parts(messageId)
                val observedPart = currentParts.firstOrNull { it.partIndex == partIndex }
                // A SENT callback is a duplicate when any sent code is already stored for the
                // part. A DELIVERED callback is a duplicate only when the same status is stored,
                // so a changed status counts as new.
                val duplicateCallback =
                    if (kind == "SENT") {
                        observedPart?.sentCode != null
                    } else {
                        observedPart?.deliveryStatus != null && observedPart.deliveryStatus == status
                    }
                val bootCount = intent.getIntExtra("dispatchBootCount", -1)
                // BOOT_COUNT is read only on API 24 and later. When it is null but a dispatch boot
                // count was sent, no latency is computed.
                val currentBootCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    runCatching {
                        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT)
                    }.getOrNull()
                } else {
                    null
                }
                // Map plus keeps the right-hand value for a repeated key, so a latency of 60 s or
                // more replaces the earlier lateCallback value with true.
                val callbackTraceFields = sendTraceFields(message.sessionId, message) + receiptMetadata +
                    mapOf(
                        "kind" to kind,
                        "partIndex" to partIndex,
                        "resultCode" to resultCode,
                        "previousState" to message.state,
                        "status" to (session?.state ?: "MISSING"),
                        "lateCallback" to callbackAfterInterruption(message.state, session?.state),
                        "duplicateCallback" to duplicateCallback,
                        "hasRadioCode" to (radioCode != null),
                    ) +
                    (radioCode?.let { mapOf("radioCode" to it) } ?: emptyMap()) +
                    (noDefault?.let { mapOf("noDefault" to it) } ?: emptyMap()) +
                    mapOf("callbackPduPresent" to (pdu != null)) +
                    (status?.let { mapOf("deliveryStatus" to it) } ?: emptyMap()) +
                    mapOf("elapsedRealtimeMs" to receivedElapsedMs) +
                    (if (intent.hasExtra("slotIndex")) {
                        mapOf("slotIndex" to intent.getIntExtra("slotIndex", -1))
                    } else {
                        emptyMap()
                    }) +
                    (bootCount.takeIf { it >= 0 }?.let { mapOf("dispatchBootCount" to it) }
                        ?: emptyMap()) +
                    (if (dispatchedElapsedMs >= 0 &&
                        receivedElapsedMs >= dispatchedElapsedMs &&
                        (bootCount < 0 || currentBootCount == bootCount)
                    ) {
                        val callbackLatencyMs = receivedElapsedMs - dispatchedElapsedMs
                        mapOf("callbackLatencyMs" to callbackLatencyMs) +
                            (if (callbackLatencyMs >= 60_000L) mapOf("lateCallback" to true) else emptyMap()) +
                            mapOf(
                                "latencyClock" to if (bootCount >= 0) {
                                    "MONOTONIC"
                                } else {
                                    "MONOTONIC_UNVERIFIED_BOOT"
                                },
                            )
                    } else {
                        // Reached when no dispatch time was sent, the received time is earlier
                        // than the dispatch time, or the boot counts differ or can't be read.
                        mapOf("latencyClock" to "UNAVAILABLE")
                    }) +
                    (message.submittedAt?.let { submittedAt ->
                        // Wall clock is earlier than the recorded submit time.
                        mapOf("clockSkew" to (System.currentTimeMillis() < submittedAt))
                    } ?: emptyMap())
                // Saved so the catch block can trace the same context if persisting fails.
                baseTraceFields = callbackTraceFields
                traceRecorder.record("SMS_CALLBACK", callbackTraceFields)
                // Any SENT result other than RESULT_OK is an error, but androidCode is added only
                // for non-negative codes.
                if (kind == "SENT" && resultCode != Activity.RESULT_OK) {
                    traceRecorder.record(
                        "SMS_SEND_ERROR",
                        callbackTraceFields +
                            if (resultCode >= 0) mapOf("androidCode" to resultCode) else emptyMap(),
                    )
                }
                // 0x40..0x7F is 64..127, so this covers PERMANENT_FAILURE, SC_ADMIN_DELETED and
                // TEMPORARY_FINAL.
                if (
                    kind == "DELIVERED" &&
                    format == "3gpp" &&
                    status != null &&
                    status in 0x40..0x7F
                ) {
                    traceRecorder.record("SMS_DELIVERY_ERROR", callbackTraceFields)
                }
                if (kind == "SENT") {
                    repository.recordPart(messageId, token, partIndex, resultCode)
                } else {
                    // A delivery callback with no readable status is stored as -1.
                    repository.recordPart(messageId, token, partIndex, deliveryStatus = status ?: -1)
                }
                // Read again after recordPart so the trace shows the state that recordPart
                // produced.
                val updatedMessage = repository.dao.message(messageId)
                // A failure while building the summary gives an empty map and still lets the
                // applied trace be recorded.
                val receiptSummaryTraceFields = runCatching {
                    val updatedParts = repository.dao.parts(messageId)
                    sentReceiptSummary(message.partCount, updatedParts)
                }.getOrDefault(emptyMap())
                traceRecorder.record(
                    "SMS_CALLBACK_APPLIED",
                    baseTraceFields + receiptSummaryTraceFields +
                        ("nextState" to (updatedMessage?.state ?: "MISSING")) +
                        (
                            "nextSessionState" to (
                                repository.dao.session(message.sessionId)?.state
                                    ?: "MISSING"
                                )
                            ),
                )
            } catch (e: Exception) {
                // A failed read or write is traced and logged instead of
                // crashing the receiver.
                traceRecorder.record(
                    "SMS_CALLBACK_APPLIED",
                    baseTraceFields +
                        mapOf("action" to "PERSIST_FAILED", "errorClass" to e.javaClass.name),
                )
                // The exception is also passed to DiagnosticHub and logcat after the trace.
                DiagnosticHub.error("APP_ERROR", e)
                Log.e("SMSS", "Không lưu được trạng thái SMS", e)
            } finally {
                // Also runs on the early return@launch exits.
                pendingResult.finish()
            }
        }
    }

    /**
     * The reified cast with as? turns a type mismatch into null, and any Throwable thrown while
     * reading the extras bundle also gives null.
     */
    private inline fun <reified T> Intent.extraOf(key: String): T? = try {
        extras?.get(key) as? T
    } catch (_: Throwable) {
        null
    }

}
