/*
 * Renders a Button whose click handler is a DispatchAction built from the model, coroutine scope,
 * snackbar host and the code 3.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.actions.DispatchAction
import vn.elteren.smss.next.data.WorkspaceModel

class BackupRestoreButton(private val model: WorkspaceModel, private val scope: CoroutineScope, private val snackbar: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        // The handler is rebuilt only when model or scope changes; the snackbar is captured from
        // the composition that created it.
        Button(remember(model, scope) { DispatchAction(model, scope, snackbar, 3) }) {}
    }
}
