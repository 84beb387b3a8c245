package vn.elteren.smss.next.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServers
import vn.elteren.smss.next.diagnostics.DiagnosticHub

/** DiagnosticsDialog and DiagnosticHub: events reach the stub diagnostics server only while enabled, without phone numbers. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsDialogTest {
    @get:Rule val compose = createComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun eventsAreSentOnlyWhileEnabled() {
        val server = StubServers.start(folder.root)
        server.diagnostics.clear()
        compose.setContent { DiagnosticsDialog {} }
        compose.waitUntil { DiagnosticHub.status.value.ready }
        DiagnosticHub.setEnabled(false)
        DiagnosticHub.record("IMPORT_COMMIT_OK", mapOf("count" to 1))
        runBlocking { DiagnosticHub.upload().join() }
        compose.onNodeWithText("Gửi log ngay").assertIsNotEnabled()
        assertEquals(emptyList<String>(), server.diagnostics)

        compose.onNode(isToggleable()).performClick()
        DiagnosticHub.record("IMPORT_COMMIT_OK", mapOf("count" to 3, "phone" to "0901234567"))
        compose.onNodeWithText("2 sự kiện đang chờ gửi").assertExists()
        compose.onNodeWithText("Gửi log ngay").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("0 sự kiện đang chờ gửi").fetchSemanticsNodes().isNotEmpty() }
        val body = server.diagnostics.single()
        assertTrue("DIAGNOSTICS_ENABLED" in body && "IMPORT_COMMIT_OK" in body && "\"count\":3" in body)
        assertFalse("0901234567" in body)
    }
}
