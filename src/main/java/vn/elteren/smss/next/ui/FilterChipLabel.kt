/*
 * Renders a filter chip's text as the filter's label followed by its count for the current send
 * summary in parentheses.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import vn.elteren.smss.next.sending.HistoryFilter
import vn.elteren.smss.next.sending.SendSummary

internal class FilterChipLabel(
  private val option: HistoryFilter,
  private val summaryState: MutableState<SendSummary>
) {
  @Composable
  operator fun invoke() {
    // Reading summaryState.value here makes the label recompose whenever the summary is replaced.
    Text(text = "${option.label} (${option.count(summaryState.value)})")
  }
}
