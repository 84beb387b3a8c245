/*
 * Restores and clears the pending backup, then calls done; does nothing without one.
 */
package vn.elteren.smss.next.data

suspend fun WorkspaceModel.restoreBackup(done: () -> Unit) {
    val value = _backup.value ?: return
    repo.restore(value)
    _backup.value = null
    done()
}
