/*
 * Shows a delete confirmation prompt whose only variable part is the number of ids.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DeleteIdsText(private val ids: Set<String>) {
    @Composable
    operator fun invoke() {
        Text("X\u00f3a ${ids.size} khách hàng?")
    }
}
