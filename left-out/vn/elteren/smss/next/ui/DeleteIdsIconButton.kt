/*
 * Renders a Button whose handler is a StateHandler built with code 23 and the deleteIds state.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import handlers.StateHandler

class DeleteIdsIconButton(private val deleteIds: MutableState<Set<String>>) {
    @Composable
    operator fun invoke() {
        // remember has no keys, so a later deleteIds instance is not passed to the handler.
        Button(remember { StateHandler(23, deleteIds) }) {}
    }
}
