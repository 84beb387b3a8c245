/*
 * Shows a planned message's body as full-width text with 16 dp padding.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import vn.elteren.smss.next.sending.PlannedText

private class CampaignDialogText(private val text: PlannedText) {
    @Composable
    operator fun invoke() {
        // The padding comes after fillMaxWidth, so it sits inside the full width.
        Text(text.body, Modifier.fillMaxWidth().padding(16.dp))
    }
}
