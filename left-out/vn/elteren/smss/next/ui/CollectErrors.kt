/*
 * Collects the model's errors flow, showing each emitted message through a SnackbarErrorCollector.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.SnackbarHostState
import vn.elteren.smss.next.data.WorkspaceModel

suspend fun collectErrors(model: WorkspaceModel, snackbar: SnackbarHostState) {
    model.errors.collect(SnackbarErrorCollector(snackbar))
}
