package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState

import vn.elteren.smss.next.sending.SimChoice

// Drops selected ids that no longer match an available SIM.
private fun campaignDialogSelectSims(
    selected: MutableState<List<Int>>,
    sims: MutableState<List<SimChoice>>,
) {
    // Keeps the order and duplicates of selected; an empty SIM list clears it.
    selected.value = selected.value.filter { id -> sims.value.any { it.id == id } }
}
