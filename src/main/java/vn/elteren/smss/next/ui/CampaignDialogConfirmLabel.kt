/*
 * Picks the confirm button's label from the shared step, scheduled and times states, so it updates
 * whenever they change.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import java.time.LocalTime

private class CampaignDialogConfirmLabel(
    private val step: MutableIntState,
    private val scheduled: MutableState<Boolean>,
    private val times: MutableState<List<LocalTime>>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Step 0 always gives "Tiếp tục". On later steps, a scheduled send counts the times, so
        // three entries give "Lưu 3 mốc". Otherwise the label is "Gửi SMS".
        Text(
            if (step.intValue == 0) {
                "Tiếp tục"
            } else if (scheduled.value) {
                "Lưu ${times.value.size} mốc"
            } else {
                "Gửi SMS"
            },
        )
    }
}
