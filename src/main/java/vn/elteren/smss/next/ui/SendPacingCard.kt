/*
 * Renders the per-SIM progress cards and a combined remaining-time card for one SendSession.
 * SendPacingCard and SendTotalEstimate both collect the lane progress flow from WorkspaceModel and
 * the shared SendTimerPlans state, then take the session's plan, a map from subscription id to
 * next due time. SendLaneCard draws counts and a progress bar, then hands the lane's due time to
 * LaneCountdown, which turns it into a phase and a seconds count. DispatchEstimateCard turns all
 * lanes plus the plan into one DispatchTimeEstimate. Both timing composables keep their own clock
 * state, which ticks once a second only while the session is RUNNING and the screen is at least
 * STARTED.
 */
package vn.elteren.smss.next.ui

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import vn.elteren.smss.next.data.WorkspaceModel
import vn.elteren.smss.next.sending.DispatchEstimatePhase
import vn.elteren.smss.next.sending.DispatchTimeEstimate
import vn.elteren.smss.next.sending.LanePacing
import vn.elteren.smss.next.sending.LanePhase
import vn.elteren.smss.next.sending.SendLaneProgress
import vn.elteren.smss.next.sending.SendSession
import vn.elteren.smss.next.sending.SendTimerPlans
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.decodeSimDelays
import vn.elteren.smss.next.sending.estimateDispatchMs
import vn.elteren.smss.next.sending.readableDuration

/**
 * Picks one estimate phase in a fixed order. No lanes gives PREPARING, and no lane with pending
 * messages gives FINISHED. A session that is not RUNNING gets a RESUME estimate. Otherwise any
 * paused active lane gives BLOCKED, a lane missing from the plan gives PREPARING, and the rest is
 * a live COUNTDOWN. Past the first check only lanes with pending > 0 count, so finished lanes
 * never block or lengthen the estimate.
 */
@Composable
fun DispatchEstimateCard(
    session: SendSession,
    lanes: List<SendLaneProgress>,
    plan: Map<Int, Long>,
) {
    // Holds elapsedRealtime in state, so each write from the ticker recomposes the card and
    // refreshes the countdown.
    val nowMs = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the session state, so the ticker starts when the session turns RUNNING and is
    // cancelled when it leaves that state. repeatOnLifecycle also suspends it below STARTED, which
    // freezes the last value.
    LaunchedEffect(session.state, lifecycleOwner.lifecycle) {
        if (session.state == "RUNNING") {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    nowMs.longValue = SystemClock.elapsedRealtime()
                    delay(1_000)
                }
            }
        }
    }

    val now = nowMs.longValue
    val activeLanes = lanes.filter { it.pending > 0 }
    // Any state other than RUNNING is estimated as if sending resumed now, so the result does not
    // read the clock.
    val resume = session.state != "RUNNING"
    val estimate = when {
        lanes.isEmpty() -> DispatchTimeEstimate(DispatchEstimatePhase.PREPARING)
        activeLanes.isEmpty() -> DispatchTimeEstimate(DispatchEstimatePhase.FINISHED)
        else -> {
            // Per-SIM delay overrides keyed by subscription id. A lane missing here passes null in
            // the resume branch and falls back to session.delayMs in the countdown branch.
            val runtimeSimDelayMs = session.simDelays.decodeSimDelays()
            when {
                resume -> {
                    // Lanes are ordered by their position in the session's SIM label, falling back to list order.
                    DispatchTimeEstimate(
                        DispatchEstimatePhase.RESUME,
                        activeLanes.mapIndexed { position, lane ->
                            val index = session.simLabel.indexOf(lane.simLabel)
                                .takeIf { it >= 0 } ?: position
                            TimerLane(
                                lane.subscriptionId,
                                lane.pending,
                                index,
                                runtimeSimDelayMs[lane.subscriptionId],
                            )
                        }.estimateDispatchMs(session.delayMs),
                    )
                }
                // Checked before the plan lookup, so a paused lane yields BLOCKED even when its
                // due time is also missing.
                activeLanes.any { it.pausedReason.isNotBlank() } -> {
                    DispatchTimeEstimate(DispatchEstimatePhase.BLOCKED)
                }
                // A lane without a due time cannot be counted, so the whole estimate waits instead
                // of showing a partial figure. This also covers the empty plan that
                // SendTotalEstimate passes for a session absent from the plans.
                activeLanes.any { it.subscriptionId !in plan } -> {
                    DispatchTimeEstimate(DispatchEstimatePhase.PREPARING)
                }
                else -> DispatchTimeEstimate(
                    DispatchEstimatePhase.COUNTDOWN,
                    activeLanes.maxOf { lane ->
                        val due = plan.getValue(lane.subscriptionId)
                        // Due times are subtracted from elapsedRealtime, so they are read on that
                        // clock. An overdue lane counts 0 for its first message instead of a
                        // negative time.
                        val first = max(due - now, 0L)
                        // The first message waits until the due time and each further one waits
                        // the lane's delay. The slowest lane sets the total, since lanes are timed
                        // side by side. Example: pending 3, delay 5000 and due in 2000 ms gives 2
                        // × 5000 + 2000 = 12000 ms. Next to a lane needing 8000 ms, the headline
                        // shows 12000 ms.
                        val delay = runtimeSimDelayMs[lane.subscriptionId] ?: session.delayMs
                        ((lane.pending - 1).toLong() * delay) + first
                    },
                )
            }
        }
    }

    Column(
        Modifier.fillMaxWidth().testTag("send-total-estimate")
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The title switches wording for RESUME, and the SIM count includes finished lanes.
        Text(
            (if (estimate.phase == DispatchEstimatePhase.RESUME) {
                "Tổng thời gian khi tiếp tục"
            } else {
                "Tổng thời gian còn lại"
            }) + " (${lanes.size} SIM)",
            color = Muted,
            style = MaterialTheme.typography.labelLarge,
        )
        val headline = when (estimate.phase) {
            // The !! relies on the COUNTDOWN and RESUME estimates being built with a remaining
            // time, as both branches above are.
            DispatchEstimatePhase.COUNTDOWN, DispatchEstimatePhase.RESUME ->
                readableDuration(estimate.remainingMs!!)
            DispatchEstimatePhase.BLOCKED -> "Chưa thể tính đủ: có SIM đang tạm dừng"
            DispatchEstimatePhase.PREPARING -> "Đang cập nhật lịch gửi…"
            // FINISHED covers a drained list and also a stopped session with nothing pending. Only
            // the STOPPED state gets its own text.
            DispatchEstimatePhase.FINISHED ->
                if (session.state == "STOPPED") {
                    "Phiên đã dừng"
                } else {
                    "Không còn tin chờ gửi"
                }
        }
        Text(headline, color = Brand, style = MaterialTheme.typography.titleMedium)
        // The delivery note appears only when a number is shown.
        if (estimate.remainingMs != null) {
            Text(
                "Ước tính gửi hết danh sách; thời gian nhận đủ SMS có thể khác.",
                color = Muted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Draws one SIM lane: a header with label and submitted/total, a progress bar, sent and pending
 * counts, the countdown row, then the pause reason and the waiting count when present. A non-blank
 * pausedReason marks the lane as blocked and tints its border with the error colour.
 */
@Composable
fun SendLaneCard(
    session: SendSession,
    lane: SendLaneProgress,
    nextDueMs: Long?,
) {
    val blocked = lane.pausedReason.isNotBlank()
    Surface(
        Modifier.fillMaxWidth().testTag("send-lane-${lane.subscriptionId}"),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, if (blocked) MaterialTheme.colorScheme.error.copy(alpha = .30f) else Line),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer,
                ) {}
                Text(lane.simLabel, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                Text("${lane.submitted}/${lane.total}", color = Brand, style = MaterialTheme.typography.titleMedium)
            }
            // Remembered per lane value, so a new SendLaneProgress rebuilds the lambda. A lane
            // with total 0 shows a full bar instead of dividing by zero. Example: 3 of 12
            // submitted gives 0.25.
            val progress = remember(lane) {
                { if (lane.total == 0) 1f else lane.submitted.toFloat() / lane.total.toFloat() }
            }
            LinearProgressIndicator(
                progress = progress,
                Modifier.fillMaxWidth().height(6.dp),
                color = Brand,
                trackColor = Line,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Đã gửi ${lane.sent}", color = Green, style = MaterialTheme.typography.bodySmall)
                Text("Còn ${lane.pending} tin chưa chuyển", color = Muted, style = MaterialTheme.typography.bodySmall)
            }

            LaneCountdown(session, lane, nextDueMs)
            if (blocked) {
                Text(
                    lane.pausedReason,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Shown whenever waiting is positive, even after pending reaches 0, which matches the
            // WAITING_RESULT phase in LaneCountdown.
            if (lane.waiting > 0) {
                Text(
                    "${lane.waiting} tin đang chờ xác nhận gửi",
                    color = Muted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Turns one lane's next due time into a LanePacing phase and, for DELAY, a whole-second countdown.
 * Its clock ticks only while the countdown can move: the session is RUNNING, the lane has pending
 * messages, there is no pause reason and the due time is known.
 */
@Composable
private fun LaneCountdown(
    session: SendSession,
    lane: SendLaneProgress,
    nextDueMs: Long?,
) {
    val nowMs = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val countdownActive = session.state == "RUNNING" &&
        lane.pending > 0 && lane.pausedReason.isEmpty() && nextDueMs != null
    // nextDueMs is a key, so each new due time restarts the ticker. When countdownActive is false
    // no ticker runs and now keeps a stale value, but none of the phases reachable in that case
    // read it.
    LaunchedEffect(countdownActive, nextDueMs, lifecycleOwner.lifecycle) {
        if (countdownActive) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    nowMs.longValue = SystemClock.elapsedRealtime()
                    delay(1_000)
                }
            }
        }
    }
    val now = nowMs.longValue
    // Order matters. Session state outranks a lane's pause reason, which outranks finished, so
    // every lane of a non-running session shows PAUSED even if it is blocked.
    val pacing = when {
        session.state != "RUNNING" ->
            LanePacing(LanePhase.PAUSED)
        lane.pausedReason.isNotEmpty() ->
            LanePacing(LanePhase.BLOCKED)
        // A lane with nothing pending still waits for results while waiting > 0; otherwise it is
        // done.
        lane.pending == 0 -> LanePacing(
            if (lane.waiting > 0) LanePhase.WAITING_RESULT else LanePhase.FINISHED,
        )
        nextDueMs != null -> {
            // A due time that has passed clamps to 0 and shows PREPARING instead of a zero count.
            // Example: 2001 ms left gives (2001 + 999) / 1000 = 3 s, and 1000 ms gives 1 s.
            val remainingMs = (nextDueMs - now).coerceAtLeast(0)
            if (remainingMs > 0) {
                // Round up so the last partial second still shows as 1s.
                LanePacing(LanePhase.DELAY, ((remainingMs + 999) / 1_000))
            } else {
                LanePacing(LanePhase.PREPARING)
            }
        }
        else -> LanePacing(LanePhase.FIRST_MESSAGE)
    }
    Surface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = .55f),
    ) {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                when (pacing.phase) {
                    LanePhase.PREPARING -> "Đang chuẩn bị lịch gửi"
                    LanePhase.DELAY -> "Tin tiếp theo sau"
                    LanePhase.WAITING_RESULT -> "Đã chuyển hết · chờ kết quả"
                    LanePhase.FIRST_MESSAGE -> "Đang chuyển tin tiếp theo"
                    LanePhase.FINISHED -> "Đã xử lý hết danh sách"
                    // PAUSED covers every non-RUNNING state, so this label separates an explicit
                    // PAUSED session from any other.
                    LanePhase.PAUSED -> if (session.state == "PAUSED") {
                        "Đã tạm dừng"
                    } else {
                        "Đã kết thúc chuyển lệnh"
                    }
                    LanePhase.BLOCKED -> "SIM này đang tạm dừng"
                },
                Modifier.weight(1f),
                Ink,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (pacing.phase == LanePhase.DELAY) {
                Text(
                    "${pacing.seconds}s",
                    color = Brand,
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

/**
 * Lists one SendLaneCard per lane of the session. Each card gets the due time for its subscription
 * id, or null when the session or the lane has no plan entry.
 */
@Composable
fun SendPacingCard(model: WorkspaceModel, session: SendSession, modifier: Modifier) {
    // remember on session.id keeps the same flow across recompositions and swaps it when the
    // session changes. The list stays empty until the flow emits.
    val lanes by remember(session.id) { model.laneProgress(session.id) }.collectAsState(emptyList())
    val plans by SendTimerPlans.state.collectAsState()
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val plan = plans[session.id]
        // Keying on subscription id ties each card's remembered state, such as LaneCountdown's
        // clock, to its SIM even when the list reorders.
        lanes.forEach { lane ->
            key(lane.subscriptionId) { SendLaneCard(session, lane, plan?.get(lane.subscriptionId)) }
        }
    }
}

/**
 * Shows the combined estimate for one session from the same lane flow and timer plans as
 * SendPacingCard. A session absent from the plans passes an empty plan, which yields PREPARING
 * while a RUNNING session still has pending lanes.
 */
@Composable
fun SendTotalEstimate(model: WorkspaceModel, session: SendSession) {
    val lanes by remember(session.id) { model.laneProgress(session.id) }.collectAsState(emptyList())
    val plans by SendTimerPlans.state.collectAsState()
    DispatchEstimateCard(session, lanes, plans[session.id].orEmpty())
}
