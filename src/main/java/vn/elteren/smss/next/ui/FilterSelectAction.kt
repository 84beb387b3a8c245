/*
 * Click callback that records a filter choice by writing the option's enum name into the shared
 * state.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState
import vn.elteren.smss.next.sending.HistoryFilter

internal class FilterSelectAction(
  private val option: HistoryFilter,
  private val filterNameState: MutableState<String>
) : Function0<Unit> {
  override operator fun invoke() {
    filterNameState.value = option.name
  }
}
