/*
 * Restarts sending for a session through SendService after a license check.
 */
package vn.elteren.smss.next.data

import android.app.Application
import vn.elteren.smss.next.sending.SendService
import vn.elteren.smss.next.licensing.Licensing

suspend fun WorkspaceModel.resumeSession(id: String) {
    // A missing session yields null here and still gets the license check.
    val session = sender.dao.session(id)
    // Simulated sessions do not need a license check
    if (session?.simulation != true) Licensing.get(getApplication<Application>()).requireAllowed()
    SendService.start(getApplication<Application>(), id)
}
