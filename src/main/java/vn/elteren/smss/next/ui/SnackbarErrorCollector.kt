/*
 * Shows each flow value as a snackbar; emit suspends until showSnackbar returns, so messages
 * appear one at a time.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class SnackbarErrorCollector(private val snackbar: SnackbarHostState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        snackbar.showSnackbar(value)
    }
}
