package vn.elteren.smss.next.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServers
import vn.elteren.smss.next.data.Preferences

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test fun editsReachSave() {
        // The licence section talks to the licence server stand-in.
        StubServers.start(folder.root)
        val saved = mutableListOf<Preferences>()
        rule.setContent { SettingsScreen(Preferences(), { saved += it }, {}, {}, {}, "0 phiên") }
        rule.onNodeWithText("Lọc đầu số nhà mạng ảo").performClick()
        rule.onNodeWithText("Thời gian chờ mặc định").performScrollTo().performClick()
        rule.onNodeWithText("60").performTextReplacement("90000")
        rule.onNodeWithText("Lưu").assertIsNotEnabled()
        rule.onNodeWithText("90000").performTextReplacement("30")
        rule.onNodeWithText("Lưu").performClick()
        assertEquals(listOf(Preferences(virtualFilter = true), Preferences(delay = 30)), saved)
        rule.onNodeWithText("Thời gian chờ gửi").assertDoesNotExist()
    }
}
