package vn.elteren.smss.next.sending

import app.sending.timerLaneStarts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * When each running lane hands over its next message: session id → subscription id → due time on
 * the elapsedRealtime clock. The engine writes it, the pacing cards count down from it.
 */
object SendTimerPlans {
    private val plans = MutableStateFlow<Map<String, Map<Int, Long>>>(emptyMap())
    val state: StateFlow<Map<String, Map<Int, Long>>> = plans.asStateFlow()

    fun set(sessionId: String, subscriptionId: Int, dueAt: Long?) = plans.update { all ->
        val lanes = all[sessionId].orEmpty().let { if (dueAt == null) it - subscriptionId else it + (subscriptionId to dueAt) }
        if (lanes.isEmpty()) all - sessionId else all + (sessionId to lanes)
    }
}

// Inverse of the session's "subId:delayMs,..." per-SIM delays.
fun String.decodeSimDelays(): Map<Int, Long> = split(',').mapNotNull { pair ->
    val (id, delay) = pair.split(':').takeIf { it.size == 2 } ?: return@mapNotNull null
    id.toIntOrNull()?.let { sim -> delay.toLongOrNull()?.let { sim to it } }
}.toMap()

// Time until the lanes have handed over all their pending messages, paced as the engine paces them.
fun List<TimerLane>.estimateDispatchMs(fallbackDelayMs: Long): Long =
    timerLaneStarts(this, fallbackDelayMs).maxOfOrNull { start ->
        val pending = first { it.subscriptionId == start.subscriptionId }.pending
        start.firstDelayMs + (pending - 1) * (start.intervalMs ?: fallbackDelayMs)
    } ?: 0L

fun readableDuration(ms: Long): String {
    val seconds = (ms + 999) / 1_000
    return listOfNotNull(
        (seconds / 3_600).takeIf { it > 0 }?.let { "$it giờ" },
        (seconds % 3_600 / 60).takeIf { it > 0 }?.let { "$it phút" },
        (seconds % 60).takeIf { it > 0 || seconds == 0L }?.let { "$it giây" },
    ).joinToString(" ")
}
