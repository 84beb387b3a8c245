/*
 * Draws one chip of the filter row. The entry at the given index is cast to HistoryFilter, shown
 * selected when it equals the current filter and labelled by FilterChipLabel, and a click stores
 * its name through FilterSelectAction.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import vn.elteren.smss.next.sending.HistoryFilter
import vn.elteren.smss.next.sending.SendSummary

class FilterItemContent(
  private val items: List<*>,
  private val filter: HistoryFilter,
  private val filterNameState: MutableState<String>,
  private val summaryState: MutableState<SendSummary>
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val option = items[index] as HistoryFilter
    val selected = filter == option
    // Remembered per state and option, so the chip keeps the same click callback across
    // recompositions.
    val onClick =
        remember(filterNameState, option) {
          FilterSelectAction(option = option, filterNameState = filterNameState)
        }
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { FilterChipLabel(option = option, summaryState = summaryState)() },
    )
  }
}
