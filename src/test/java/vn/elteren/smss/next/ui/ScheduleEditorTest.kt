/*
 * Hosts ScheduleEditor with its send times kept in Compose state and fed back through its
 * callback, adds one time through the date and time dialogs with their default values, and then
 * removes it.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ScheduleEditor: a send time added through the date and time dialogs, then removed. */
@RunWith(RobolectricTestRunner::class)
class ScheduleEditorTest {
    @get:Rule val rule = createComposeRule()

    @Test fun addsASendTimeThroughTheDateAndTimeDialogsAndRemovesIt() {
        var times by mutableStateOf(emptyList<Long>())
        rule.setContent { ScheduleEditor(times, true) { times = it } }
        // The counter shows times added out of a limit of 10.
        rule.onNodeWithText("Thêm mốc gửi (0/10)").performClick()
        rule.onNodeWithText("Chọn giờ").performClick()
        rule.onNodeWithText("Thêm mốc").performClick()
        // The default is ten minutes from now, on a whole minute.
        val gap = times.single() - System.currentTimeMillis()
        // Landing on a whole minute and the time the clicks take leave the gap a little under ten
        // minutes, so 8 to 10 minutes is accepted.
        assertTrue(gap in 8 * 60_000L..10 * 60_000L)
        rule.onNodeWithText("Thêm mốc gửi (1/10)").assertExists()
        rule.onNodeWithContentDescription("Xóa mốc giờ").performClick()
        assertEquals(emptyList<Long>(), times)
    }
}
