package app.sending

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridSlotCache
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.util.Collections
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.sequences.SequenceBuilderIterator
import vn.elteren.smss.next.sending.SendMessage
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.TimerLaneStart

// Packs the value into the upper 32 bits; the lower half stays zero.
fun pack(i: Int): Long = (i.toLong() shl 32) or (0L and 4294967295L)

@Composable
fun VerticalLazyList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit
) {
    // Always top-to-bottom: reverseLayout is fixed to false.
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        isVertical = true,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = verticalArrangement,
        content = content
    )
}

@Composable
fun HorizontalLazyList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit
) {
    // Always start-to-end: reverseLayout is fixed to false.
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        isVertical = false,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

@Composable
fun VerticalLazyGrid(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyGridScope.() -> Unit
) {
    // column sizes and offsets are recomputed only when the cell setup changes
    val slots = remember(columns, horizontalArrangement) {
        GridSlotCache { constraints ->
            val gridWidth = constraints.maxWidth
            val spacing = horizontalArrangement.spacing.roundToPx()
            // Spacing is converted to whole pixels before splitting maxWidth into cell sizes.
            val sizes = with(columns) { calculateCrossAxisCellSizes(gridWidth, spacing) }.toIntArray()
            val positions = IntArray(sizes.size)
            // Fills positions in left-to-right order, one entry per cell size.
            with(horizontalArrangement) { arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
            LazyGridSlots(sizes, positions)
        }
    }
    LazyGrid(
        modifier = modifier,
        state = state,
        slots = slots,
        contentPadding = contentPadding,
        reverseLayout = false,
        isVertical = true,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        overscrollEffect = overscrollEffect,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

// Reads the platform emoji consistency set via reflection; empty when unavailable or malformed.
fun emojiConsistencySet(): Set<*> {
    try {
        // Static method, so it is invoked with a null receiver; a null result gives the empty set.
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        for (item in set) {
            // One element that is not an IntArray rejects the whole set.
            if (item !is IntArray) return Collections.EMPTY_SET
        }
        return set
    } catch (e: Throwable) {
        return Collections.EMPTY_SET
    }
}

fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The iterator is both the SequenceScope receiver and the completion; the block runs only when
    // the iterator is first advanced.
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}

fun originalTimerLanes(lanes: List<TimerLane>, fallbackDelayMs: Long): List<TimerLaneStart> {
    // Throws IllegalArgumentException on a negative fallback, a repeated subscriptionId or more
    // than two lanes.
    require(fallbackDelayMs >= 0L && lanes.map { it.subscriptionId }.toSet().size == lanes.size && lanes.size <= 2)
    // Lanes with nothing pending are dropped; the rest go by pending, then delay, both descending.
    val ordered = lanes.filter { it.pending > 0 }
        .sortedWith(compareByDescending<TimerLane> { it.pending }.thenByDescending { it.delayMs })
    // Fallback applies when no lane is pending or the lead lane has no delay.
    val leadDelayMs = ordered.firstOrNull()?.delayMs ?: fallbackDelayMs
    // later lanes start half the lead delay (rounded up to the next second) after the first one
    val offsetMs = (leadDelayMs / 1000 / 2 + 1L) * 1000
    // Lanes with distinct effective delays are already apart, so the offset is skipped.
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
    // The first match wins, so check order matters.
    if (reason.isEmpty()) return "NONE"
    if (reason == "Ng\u01b0\u1eddi d\u00f9ng t\u1ea1m d\u1eebng") return "USER_PAUSE"
    if (reason == "Ng\u01b0\u1eddi d\u00f9ng k\u1ebft th\u00fac phi\u00ean") return "USER_STOP"
    if (reason.startsWith("Ch\u01b0a c\u00f3 k\u1ebft qu\u1ea3 SENT")) return "SENT_TIMEOUT"
    if (reason.startsWith("\u0110\u1ea1t ng\u01b0\u1ee1ng l\u1ed7i g\u1eedi")) return "FAILURE_LIMIT"
    if (reason.startsWith("L\u1ec7nh g\u1eedi c\u00f3 k\u1ebft qu\u1ea3 kh\u00f4ng r\u00f5")) return "UNCERTAIN_HANDOFF"
    if (reason == "C\u00f3 tin kh\u00f4ng r\u00f5 k\u1ebft qu\u1ea3") return "UNKNOWN_RESULT"
    // Matches anywhere in the text, unlike the prefix checks after it.
    if (reason.contains("chia \u0111\u01b0\u1ee3c")) return "DIVIDE_ERROR"
    if (reason.startsWith("Phi\u00ean \u0111\u00e3 ch\u1ea1y 8 gi\u1edd")) return "MAX_RUNTIME"
    if (reason == "D\u1ecbch v\u1ee5 g\u1eedi \u0111\u00e3 d\u1eebng") return "SERVICE_ENDED"
    if (reason.startsWith("\u0110\u00e3 t\u1ea1m d\u1eebng:")) return "SERVICE_ERROR"
    if (reason.startsWith("Phi\u00ean b\u1ecb gi\u00e1n \u0111o\u1ea1n")) return "PROCESS_INTERRUPTED"
    // Every unrecognised non-empty reason falls back to this code.
    return "LANES_BLOCKED"
}

fun sendTraceFields(
    sessionId: String,
    message: SendMessage? = null,
    subscriptionId: Int? = null
): Map<String, Any?> = buildMap {
    put("sessionId", sessionId)
    // With a message, its own subscriptionId is used and the subscriptionId argument is ignored.
    if (message != null) {
        put("messageId", message.id)
        put("messagePosition", message.position)
        put("subscriptionId", message.subscriptionId)
        put("partCount", message.partCount)
        // Records only the body length, not the body.
        put("textLength", message.body.length)
        val submittedAt = message.submittedAt
        // Without a submission time, the key is left out, not stored as null.
        if (submittedAt != null) {
            put("submittedAt", submittedAt.toLong())
        }
    } else if (subscriptionId != null) {
        put("subscriptionId", subscriptionId)
    }
}
