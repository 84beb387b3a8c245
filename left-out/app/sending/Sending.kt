/*
 * Wraps the foundation lazy list and lazy grid entry points in composables with a fixed
 * orientation, and adds two small runtime helpers. The list wrappers always pass reverseLayout as
 * false, fix isVertical, and forward every other option unchanged. The grid wrapper first builds a
 * cached slot calculation that turns the available width into column sizes and offsets, then hands
 * it to the lazy grid with the same options. The remaining functions read a platform emoji set
 * through reflection, returning an empty set on any failure, and build an iterator driven by a
 * suspend block.
 */
package app.sending

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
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

/**
 * Unlike the horizontal variant, contentPadding has no default here, so callers must always pass
 * it; alignment is horizontal and arrangement vertical because items stack along the vertical
 * axis.
 */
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
    // For a row, only the vertical alignment and the horizontal arrangement are forwarded, since
    // they are the cross-axis and main-axis settings.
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
    // column sizes and offsets are recomputed only when the cell setup or padding changes
    val slots = remember(columns, horizontalArrangement, contentPadding) {
        // Runs during measurement with the incoming constraints: maxWidth minus both horizontal
        // paddings, resolved as left-to-right, is the width shared among the columns.
        GridSlotCache { constraints ->
            val gridWidth = constraints.maxWidth -
                contentPadding.calculateStartPadding(LayoutDirection.Ltr).roundToPx() -
                contentPadding.calculateEndPadding(LayoutDirection.Ltr).roundToPx()
            val spacing = horizontalArrangement.spacing.roundToPx()
            // Spacing is converted to whole pixels before splitting the padded width into cell sizes.
            val sizes = with(columns) { calculateCrossAxisCellSizes(gridWidth, spacing) }.toIntArray()
            val positions = IntArray(sizes.size)
            // arrange fills positions with each column's start offset; for example, sizes [100,
            // 100] under spacedBy with 8 px spacing give offsets 0 and 108.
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
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.EMPTY_SET
        val set = result as Set<*>
        for (item in set) {
            // A single element that is not an int array rejects the whole set rather than being
            // filtered out.
            if (item !is IntArray) return Collections.EMPTY_SET
        }
        return set
    } catch (e: Throwable) {
        // Any throwable, including a missing class or method, yields the empty set.
        return Collections.EMPTY_SET
    }
}

/**
 * The block does not run on creation; each hasNext or next resumes it up to its next yield, as
 * with the standard sequence builder.
 */
fun <T> sequenceIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The iterator serves both as receiver, so yield calls reach it, and as completion, so it
    // learns when the block finishes or throws.
    iterator.nextStep = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)
    return iterator
}
