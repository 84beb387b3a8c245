package vn.elteren.smss.next.sending

import android.os.SystemClock
import app.sending.sendTraceFields
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import vn.elteren.smss.next.diagnostics.DiagnosticHub

/**
 * Sends one begun session: every SIM lane hands its messages to the gateway at the lane's pace
 * (runTimers), each handed-over message is watched until its SENT result (observeReceipt), and once
 * the lanes are done the session completes, or pauses when a lane was stopped.
 */
class SendEngine(val store: SendEngineStore, private val gateway: SmsGateway, val trace: SendTrace) {

    suspend fun run(sessionId: String) {
        val session = store.session(sessionId) ?: return
        trace.record("SMS_SESSION_BEGIN", sendTraceFields(sessionId) + mapOf("simulation" to session.simulation, "total" to session.total))
        val updates = Mutex()
        try {
            val ended = withTimeoutOrNull(MAX_RUNTIME_MS) {
                coroutineScope {
                    val lanes = launch {
                        runTimers(this@SendEngine, sessionId, session, Collections.synchronizedList(mutableListOf<Job>()), SystemClock.elapsedRealtime()) {
                            reportSubscribed(updates) { report(sessionId) }
                        }
                    }
                    // A pause or stop ends the lanes at once, not at their next due time.
                    val stop = launch { awaitSessionStop(this@SendEngine, sessionId); lanes.cancel() }
                    lanes.join()
                    stop.cancel()
                }
            }
            if (store.session(sessionId)?.state != SessionState.RUNNING) return
            if (ended == null) return store.pause(sessionId, "Phiên đã chạy 8 giờ; hãy kiểm tra rồi gửi tiếp")
            store.blockedReason(sessionId)?.let { store.pause(sessionId, it) } ?: store.complete(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DiagnosticHub.error("APP_ERROR", e)
            store.pause(sessionId, "Đã tạm dừng: ${e.javaClass.simpleName}")
        } finally {
            trace.record("SMS_SESSION_END", sendTraceFields(sessionId))
        }
    }

    suspend fun runSim(
        sessionId: String,
        subscriptionId: Int,
        firstDueAt: Long,
        intervalMs: Long,
        reportTick: suspend () -> Unit,
        onSent: (SendMessage) -> Unit,
    ) {
        var dueAt = firstDueAt
        try {
            while (true) {
                SendTimerPlans.set(sessionId, subscriptionId, dueAt)
                val waitMs = dueAt - SystemClock.elapsedRealtime()
                trace.record("SMS_TIMER_WAIT", sendTraceFields(sessionId, subscriptionId = subscriptionId) + ("delayMs" to waitMs.coerceAtLeast(0)))
                delay(waitMs)
                // The SIM's gate is held through the handoff, so a pause or stop waits for it.
                val message = SendGate.forSim(subscriptionId).withLock { dispatch(sessionId, subscriptionId) } ?: break
                onSent(message)
                reportTick()
                dueAt = SystemClock.elapsedRealtime() + intervalMs
            }
        } finally {
            SendTimerPlans.set(sessionId, subscriptionId, null)
        }
    }

    // Hands the lane's next message to the gateway; null when the lane has nothing (more) to send.
    private suspend fun dispatch(sessionId: String, subscriptionId: Int): SendMessage? {
        if (store.session(sessionId)?.state != SessionState.RUNNING || store.laneBlocked(sessionId, subscriptionId)) return null
        val next = store.next(sessionId, subscriptionId) ?: return null
        val parts = try {
            gateway.divide(next.body, subscriptionId)
        } catch (e: Exception) {
            store.pauseLane(sessionId, subscriptionId, "Không chia được nội dung tin: ${e.javaClass.simpleName}")
            return null
        }
        val message = store.claim(next.id, parts.size) ?: return null
        val fields = sendTraceFields(sessionId, message)
        trace.record("SMS_HANDOFF_BEGIN", fields)
        try {
            gateway.submit(message, parts)
            trace.record("SMS_HANDOFF_RETURN", fields)
            store.submitted(message.id)
        } catch (e: RejectedSubmission) {
            trace.record("SMS_HANDOFF_REJECTED", fields)
            store.dispatchFailed(message.id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Android may have taken the message or not; it is never sent again on its own.
            trace.record("SMS_HANDOFF_UNCERTAIN", fields + ("errorClass" to e.javaClass.name))
            store.unknown(message.id)
            store.pauseLane(sessionId, subscriptionId, "Lệnh gửi có kết quả không rõ; kiểm tra trước khi gửi tiếp")
        }
        return message
    }

    // Waits for the message's SENT result; without one in time the session pauses for the user.
    suspend fun observeReceipt(sessionId: String, message: SendMessage) {
        val fields = sendTraceFields(sessionId, message)
        trace.record("SMS_SENT_WAIT", fields + ("timeoutMs" to SENT_TIMEOUT_MS))
        val settled = withTimeoutOrNull(SENT_TIMEOUT_MS) { observeReceiptResult(this@SendEngine, sessionId, message) }
        if (settled != null) {
            trace.record("SMS_SENT_RESOLVED", fields + ("nextState" to (settled.second?.state ?: "MISSING")))
            return
        }
        trace.record("SMS_SENT_TIMEOUT", fields)
        if (store.unknown(message.id) != null) store.pause(sessionId, "Chưa có kết quả SENT sau 2 phút; kiểm tra trước khi gửi tiếp")
    }

    private suspend fun report(sessionId: String) {
        if (!trace.enabled) return
        store.timerLanes(sessionId).forEach {
            trace.record("SIM_PROGRESS", sendTraceFields(sessionId, subscriptionId = it.subscriptionId) + ("pending" to it.pending))
        }
    }

    companion object {
        const val SENT_TIMEOUT_MS = 120_000L
        const val MAX_RUNTIME_MS = 8 * 3_600_000L
    }
}
