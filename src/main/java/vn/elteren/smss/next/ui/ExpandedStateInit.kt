/*
 * Supplies a fresh MutableState holding false, usable as an initial expanded flag.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandedStateInit : Function0<MutableState<Boolean>> {
  override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
