package vn.elteren.smss.next.data

import android.app.Application
import callbacks.RecoveryCallback

suspend fun WorkspaceModel.retryOpenRecover() {
    // When no "data" entry is stored, null is passed.
    repo.initialize(
        getApplication<Application>().getSharedPreferences(
            "workspace",
            android.content.Context.MODE_PRIVATE
        ).getString("data", null)
    )
    // Recovery runs only after the repository is initialized.
    sender.recover(RecoveryCallback(5))
}
