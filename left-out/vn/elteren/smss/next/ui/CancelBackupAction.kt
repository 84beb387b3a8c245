package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.WorkspaceModel

/**
 * Function object that forwards each call to the model's cancelBackup.
 */
class CancelBackupAction(private val model: WorkspaceModel) : () -> Unit {
    override fun invoke() = model.cancelBackup()
}
