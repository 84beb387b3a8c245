/*
 * Renders an IconButton whose click handler is a StateUpdater built with code 2 and the query and
 * search states.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions.StateUpdater

class SearchIconButton(private val query: MutableState<*>, private val search: MutableState<*>) {
    @Composable
    operator fun invoke() {
        // The handler is rebuilt only when either state object changes.
        IconButton(remember(query, search) { StateUpdater(2, query, search) }) {}
    }
}
