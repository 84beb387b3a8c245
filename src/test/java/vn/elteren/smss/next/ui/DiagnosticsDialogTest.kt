/*
 * Tests the diagnostics path against StubServers. start() launches the stub servers in a temporary
 * folder, empties their received bodies, keeps the URL from the smss.diagnostics.url system
 * property and re-initialises DiagnosticHub. serverDown() points that property at a closed port so
 * uploads fail; tests set serverUrl back when the server should answer. restart() clears the hub's
 * private preferences field by reflection and calls init, so the hub reloads its waiting events
 * from the device's files.
 */
package vn.elteren.smss.next.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServers
import vn.elteren.smss.next.diagnostics.DiagnosticHub

/** DiagnosticsDialog and DiagnosticHub: events kept on the device reach the stub diagnostics server by themselves, only while enabled, without phone numbers. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsDialogTest {
    @get:Rule val compose = createComposeRule()
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServers
    private lateinit var serverUrl: String

    // The hub is an object: a new process starts it again from the device's files.
    private fun restart() {
        DiagnosticHub::class.java.getDeclaredField("preferences").apply { isAccessible = true }.set(null, null)
        DiagnosticHub.init(app)
    }

    private fun serverDown() {
        // Port 0 gets a free port, and use closes it at once, so nothing listens at that address.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("smss.diagnostics.url", "http://localhost:$closed/v1/diagnostics")
    }

    private fun until(condition: () -> Boolean) = compose.waitUntil(15_000, condition)

    @Before fun start() {
        server = StubServers.start(folder.root).apply { diagnostics.clear() }
        serverUrl = System.getProperty("smss.diagnostics.url")
        restart()
    }

    @Test
    fun eventsAreSentByThemselvesOnlyWhileEnabled() {
        compose.setContent { DiagnosticsDialog {} }
        DiagnosticHub.record("IMPORT_COMMIT_OK", mapOf("count" to 1))
        // Uploading while disabled must leave nothing waiting and send nothing, as the pending
        // text checks.
        runBlocking { DiagnosticHub.upload().join() }
        compose.onNodeWithText("Gửi log ngay").assertIsNotEnabled()
        compose.onNodeWithText("0 sự kiện đang chờ gửi").assertExists()

        // Turning the switch on; the body check below expects a DIAGNOSTICS_ENABLED event to go
        // with it.
        compose.onNode(isToggleable()).performClick()
        DiagnosticHub.record("IMPORT_COMMIT_OK", mapOf("count" to 3, "phone" to "0901234567"))
        until { server.diagnostics.any { "IMPORT_COMMIT_OK" in it } }
        val body = server.diagnostics.joinToString()
        assertTrue("DIAGNOSTICS_ENABLED" in body && "\"count\":3" in body)
        // Neither the phone number nor the event recorded while disabled (count 1) may reach the
        // server.
        assertFalse("0901234567" in body || "\"count\":1" in body)
        until { compose.onAllNodesWithText("0 sự kiện đang chờ gửi").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun waitingEventsSurviveARestartAndAreSentOnceTheServerAnswers() {
        serverDown()
        compose.setContent { DiagnosticsDialog {} }
        DiagnosticHub.setEnabled(true)
        DiagnosticHub.record("APP_START", emptyMap())
        until { compose.onAllNodesWithText("App sẽ thử lại khi còn chạy và có mạng.", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Two waiting: the DIAGNOSTICS_ENABLED event from setEnabled and APP_START.
        assertEquals(2, DiagnosticHub.status.value.pending)

        System.setProperty("smss.diagnostics.url", serverUrl)
        restart()
        assertEquals(2, DiagnosticHub.status.value.pending)
        until { DiagnosticHub.status.value.pending == 0 }
        assertTrue("APP_START" in server.diagnostics.joinToString())
        assertEquals(null, DiagnosticHub.status.value.error)
    }

    @Test
    fun aFullBufferRecordsHowManyWereDropped() {
        serverDown()
        DiagnosticHub.setEnabled(true)
        repeat(105) { DiagnosticHub.record("SMS_API_CALL", mapOf("messagePosition" to it)) }
        // 106 events went in (the enabled event and 105 calls), but the buffer holds 100.
        assertEquals(100, DiagnosticHub.status.value.pending)

        System.setProperty("smss.diagnostics.url", serverUrl)
        runBlocking { DiagnosticHub.upload().join() }
        val sent = JSONObject(server.diagnostics.single()).getJSONArray("events")
        val codes = List(sent.length()) { sent.getJSONObject(it) }
        // DIAGNOSTICS_ENABLED and 105 calls: the oldest 7 went, 99 stay with the drop count.
        assertEquals(listOf(7), codes.filter { it["code"] == "DIAGNOSTICS_DROPPED" }.map { it["count"] })
        // The seven dropped are DIAGNOSTICS_ENABLED and calls 0 to 5, so call 6 is the oldest
        // kept.
        assertEquals(6, codes.first { it["code"] == "SMS_API_CALL" }["messagePosition"])
    }
}
