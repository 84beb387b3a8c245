/*
 * Shows the message in the snackbar and suspends until it is dismissed or acted on.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showSnackMessage(snackbar: SnackbarHostState, message: String) {
    snackbar.showSnackbar(message)
}
