package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.WorkspaceModel

/**
 * Wraps the model's cancelBackup call as a no-argument click callback.
 */
class BackupCancelReference(private val model: WorkspaceModel) : () -> Unit {
    override fun invoke() = model.cancelBackup()
}
