/*
 * A single test drives the gate's screen: type a key, press activate, wait for the message. The
 * stub server's request log shows whether a call reached it. A short key is refused locally, with
 * no "activate" request. A lowercase key of the right shape is sent and refused by the server. The
 * wrapped content never appears.
 */
package vn.elteren.smss.next.licensing

import android.content.Context
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServers

/** LicenseGate against the stub licence server: the key format is checked, then the server refuses the key. */
@RunWith(RobolectricTestRunner::class)
class LicenseGateTest {
    @get:Rule val compose = createComposeRule()
    @get:Rule val folder = TemporaryFolder()

    /**
     * Polls for up to 15 s for any node with the given text.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun keysAreCheckedThenRefusedByTheServer() {
        val server = StubServers.start(folder.root)
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c01d2e4b678")
        compose.setContent { LicenseGate { Text("Ứng dụng") } }

        // Only four characters after the prefix, so it fails the local format check.
        compose.onNodeWithText("Key kích hoạt").performTextInput("SMSS-1234")
        compose.onNodeWithText("Kích hoạt").performClick()
        waitFor("Key phải bắt đầu bằng SMSS- và đủ mã được cấp")
        assertFalse("activate" in server.licenceRequests)

        // "smss-" plus 36 hex characters (16 × 2 + 4). It gets past the local check despite the
        // lowercase prefix, since an "activate" request is then recorded.
        compose.onNodeWithText("Key kích hoạt").performTextReplacement("smss-" + "0123456789abcdef".repeat(2) + "0a1b")
        compose.onNodeWithText("Kích hoạt").performClick()
        waitFor("Key không hợp lệ hoặc chưa được cấp (máy chủ thử)")
        assertTrue("activate" in server.licenceRequests)
        // A refused key keeps the gate closed, so the wrapped text is never composed.
        compose.onNodeWithText("Ứng dụng").assertDoesNotExist()
    }
}
