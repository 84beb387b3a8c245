/*
 * Builds a horizontally scrolling row of filter chips, one per HistoryFilter entry in declaration
 * order, spaced 8dp apart. The row content is a remembered lambda given to LazyRow. For each index
 * it keys the item by the filter's name and hands drawing to FilterItemContent, which marks the
 * chip equal to the current filter as selected and writes a clicked option's name into the shared
 * name state.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.sending.HistoryFilter
import vn.elteren.smss.next.sending.SendSummary

internal class FilterChipsItem(
  private val filter: HistoryFilter,
  private val filterNameState: MutableState<String>,
  private val summaryState: MutableState<SendSummary>
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope
  ) {
    // Keyed on all three constructor values, so the lambda is rebuilt only when one of them
    // changes.
    val content =
        remember<LazyListScope.() -> Unit>(filter, filterNameState, summaryState) {
          {
            val options = HistoryFilter.entries
            items(
                count = options.size,
                key = FilterItemKey(key = { (it as HistoryFilter).name }, items = options),
                contentType = FilterItemContentType(items = options),
            ) { index ->
              FilterItemContent(
                  items = options,
                  filter = filter,
                  filterNameState = filterNameState,
                  summaryState = summaryState,
              )(scope = this, index = index)
            }
          }
        }
    LazyRow(
        modifier = Modifier.testTag("send-history-filters"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
  }
}
