/*
 * Chooses a button label from step: "Hủy" on step 0 and "Quay lại" on any other step.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

private class CampaignDialogStepLabel(private val step: MutableIntState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(if (step.intValue == 0) "Hủy" else "Quay lại")
    }
}
