/*
 * Binds notify to a scope and snackbar host, so callers get a one-argument callback that takes
 * only the message.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class NotifyReference(private val scope: CoroutineScope, private val snackbar: SnackbarHostState) : (String) -> Unit {
    override fun invoke(message: String) = notify(scope, snackbar, message)
}
