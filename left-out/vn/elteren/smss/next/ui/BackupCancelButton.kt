/*
 * Renders a Compose Button whose click handler is a BackupCancelReference, kept across
 * recompositions until the model changes.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import vn.elteren.smss.next.data.WorkspaceModel

class BackupCancelButton(private val model: WorkspaceModel) {
    @Composable
    operator fun invoke() {
        Button(remember(model) { BackupCancelReference(model) }) {}
    }
}
