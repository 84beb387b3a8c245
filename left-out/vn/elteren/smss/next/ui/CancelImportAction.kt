/*
 * Exposes the model's import cancellation as a plain no-argument function value.
 */
package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.WorkspaceModel

class CancelImportAction(private val model: WorkspaceModel) : () -> Unit {
    override operator fun invoke() {
        model.cancelImport()
    }
}
