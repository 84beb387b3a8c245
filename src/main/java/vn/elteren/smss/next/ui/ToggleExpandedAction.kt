/*
 * Click callback that flips the shared expanded flag, so successive calls alternate between
 * collapsed and expanded.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
  private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
  override operator fun invoke() {
    expandedState.value = !expandedState.value
  }
}
