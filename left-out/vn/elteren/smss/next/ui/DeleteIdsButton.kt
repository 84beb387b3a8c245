/*
 * Renders a Button whose click handler is a DispatchAction given the model, the ids to delete, the
 * deleteIds state and the code 4.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.actions.DispatchAction
import vn.elteren.smss.next.data.WorkspaceModel

class DeleteIdsButton(
    private val model: WorkspaceModel,
    private val ids: Set<String>,
    private val deleteIds: androidx.compose.runtime.MutableState<Set<String>>,
) {
    @Composable operator fun invoke() {
        // Only model and ids are keys, so the handler keeps the first deleteIds state object while
        // those keys hold.
        Button(remember(model, ids) { DispatchAction(model, ids, deleteIds, 4) }) {}
    }
}
