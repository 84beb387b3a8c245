/*
 * When virtual carriers are turned off, replaces a selected virtual carrier with the fixed default
 * value.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState

fun resetCarrierIfVirtual(virtual: Boolean, virtualCarriers: Set<String>, carrier: MutableState<String>) {
    if (!virtual && carrier.value in virtualCarriers) {
        carrier.value = "Tất cả"
    }
}
