/*
 * Computes staggered start delays for up to two timer lanes, maps stop or pause reason text to
 * fixed codes, and builds the field map attached to send trace entries.
 */
package app.sending

import vn.elteren.smss.next.sending.MessageState
import vn.elteren.smss.next.sending.SendMessage
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.TimerLaneStart

fun timerLaneStarts(lanes: List<TimerLane>, fallbackDelayMs: Long): List<TimerLaneStart> {
    // Rejects a negative fallback, a repeated subscription id, or more than two lanes; an empty
    // list passes the check and yields an empty result.
    require(fallbackDelayMs >= 0L && lanes.map { it.subscriptionId }.toSet().size == lanes.size && lanes.size <= 2)
    val ordered = lanes.filter { it.pending > 0 }
        .sortedWith(compareByDescending<TimerLane> { it.pending }.thenByDescending { it.delayMs })
    val leadDelayMs = ordered.firstOrNull()?.delayMs ?: fallbackDelayMs
    // later lanes start half the lead delay (rounded up to the next second) after the first one
    val offsetMs = (leadDelayMs / 1000 / 2 + 1L) * 1000
    // The offset applies only when every kept lane has the same effective delay; otherwise each
    // lane starts at its own delay. The raw delay, possibly null, is kept as the last field.
    val sameDelay = ordered.map { it.delayMs ?: fallbackDelayMs }.toSet().size <= 1
    return ordered.mapIndexed { index, lane ->
        TimerLaneStart(
            lane.subscriptionId,
            (lane.delayMs ?: fallbackDelayMs) + if (index != 0 && sameDelay) offsetMs else 0L,
            lane.delayMs
        )
    }
}

fun sendReasonCode(reason: String): String {
    // The checks run in order and the first match wins: some compare exact text, some a prefix,
    // and one a substring. Any other non-empty text maps to LANES_BLOCKED.
    if (reason.isEmpty()) return "NONE"
    if (reason == "Ng\u01b0\u1eddi d\u00f9ng t\u1ea1m d\u1eebng") return "USER_PAUSE"
    if (reason == "Ng\u01b0\u1eddi d\u00f9ng k\u1ebft th\u00fac phi\u00ean") return "USER_STOP"
    if (reason.startsWith("Ch\u01b0a c\u00f3 k\u1ebft qu\u1ea3 SENT")) return "SENT_TIMEOUT"
    if (reason.startsWith("\u0110\u1ea1t ng\u01b0\u1ee1ng l\u1ed7i g\u1eedi")) return "FAILURE_LIMIT"
    if (reason.startsWith("L\u1ec7nh g\u1eedi c\u00f3 k\u1ebft qu\u1ea3 kh\u00f4ng r\u00f5")) return "UNCERTAIN_HANDOFF"
    if (reason == "C\u00f3 tin kh\u00f4ng r\u00f5 k\u1ebft qu\u1ea3") return "UNKNOWN_RESULT"
    if (reason.contains("chia \u0111\u01b0\u1ee3c")) return "DIVIDE_ERROR"
    if (reason.startsWith("Phi\u00ean \u0111\u00e3 ch\u1ea1y 8 gi\u1edd")) return "MAX_RUNTIME"
    if (reason == "D\u1ecbch v\u1ee5 g\u1eedi \u0111\u00e3 d\u1eebng") return "SERVICE_ENDED"
    if (reason.startsWith("\u0110\u00e3 t\u1ea1m d\u1eebng:")) return "SERVICE_ERROR"
    if (reason.startsWith("Phi\u00ean b\u1ecb gi\u00e1n \u0111o\u1ea1n")) return "PROCESS_INTERRUPTED"
    return "LANES_BLOCKED"
}

fun sendTraceFields(
    sessionId: String,
    message: SendMessage? = null,
    subscriptionId: Int? = null
): Map<String, Any?> = buildMap {
    put("sessionId", sessionId)
    if (message != null) {
        put("messageId", message.id)
        put("messagePosition", message.position)
        put("subscriptionId", message.subscriptionId)
        put("partCount", message.partCount)
        put("textLength", message.body.length)
        val submittedAt = message.submittedAt
        if (submittedAt != null) {
            put("submittedAt", submittedAt)
        }
    } else if (subscriptionId != null) {
        put("subscriptionId", subscriptionId)
    }
}

// True while the message still waits for its SENT result: handed over or being handed over, or
// reported undeliverable before any SENT came (the "waiting" rule of the send queries).
fun SendMessage.awaitingSent(): Boolean =
    state in MessageState.getWaiting() || (state == "DELIVERY_FAILED" && sentAt == null)
