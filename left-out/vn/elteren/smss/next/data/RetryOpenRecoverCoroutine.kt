package vn.elteren.smss.next.data

import callbacks.RecoveryCallback

suspend fun WorkspaceModel.retryOpenRecover() {
    // Recovery runs only after the repository is initialized.
    sender.recover(RecoveryCallback(5))
}
