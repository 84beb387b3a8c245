/*
 * Reinitializes the repository from the stored data preference, which may be null, then has the
 * sender recover against the active session.
 */
package vn.elteren.smss.next.data

import android.app.Application
import vn.elteren.smss.next.sending.SendRuntime

suspend fun WorkspaceModel.retryOpenRecover() {
    repo.initialize(
        getApplication<Application>().getSharedPreferences(
            "workspace",
            android.content.Context.MODE_PRIVATE
        ).getString("data", null)
    )
    sender.recover { SendRuntime.activeSession }
}
