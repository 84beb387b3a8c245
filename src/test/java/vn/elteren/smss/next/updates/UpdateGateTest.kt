/*
 * offer() writes an APK and an update.json manifest into a temporary folder, starts the stub
 * servers over that folder and shows UpdateGate around placeholder content. Each test then checks
 * which gate screen appears by its texts. The manifest's sha256 is "ab" repeated 32 times, a fixed
 * 64-digit hex value that the test APK bytes are expected not to match.
 */
package vn.elteren.smss.next.updates

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServers

/** UpdateGate against the stub update server: an optional update can wait, a required one blocks and a bad APK is refused. */
@RunWith(RobolectricTestRunner::class)
class UpdateGateTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val folder = TemporaryFolder()

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // The installed app is versionCode 1; the stub offers 2, required when minVersionCode is 2.
    private fun offer(minVersionCode: Int, apk: ByteArray) {
        File(folder.root, "app.apk").writeBytes(apk)
        File(folder.root, "update.json").writeText(
            """{"available":true,"platform":"android","versionCode":2,"versionName":"2.0","minVersionCode":$minVersionCode,
            "minSdk":26,"apkUrl":"{stub}/files/app.apk","sha256":"${"ab".repeat(32)}","bytes":${apk.size}}""",
        )
        StubServers.start(folder.root)
        compose.setContent { UpdateGate(compose.activity) { Text("Ứng dụng") } }
    }

    @Test
    fun optionalUpdateCanBePutOff() {
        // minVersionCode 1 is not above the installed version 1, so the update is optional.
        offer(minVersionCode = 1, apk = ByteArray(10))
        waitFor("Có bản cập nhật SMSS")
        compose.onNodeWithText("Ứng dụng").assertDoesNotExist()
        compose.onNodeWithText("Để sau").performClick()
        compose.onNodeWithText("Ứng dụng").assertExists()
    }

    @Test
    fun requiredUpdateBlocksAndABadApkIsRefused() {
        // minVersionCode 2 is above the installed version 1, so the gate blocks and offers no way
        // to put it off.
        offer(minVersionCode = 2, apk = "not the release".toByteArray())
        waitFor("Cần cập nhật SMSS")
        compose.onNodeWithText("Để sau").assertDoesNotExist()
        compose.onNodeWithText("Ứng dụng").assertDoesNotExist()
        // Lets the install flow go on past the package-install permission, up to the download.
        shadowOf(compose.activity.packageManager).setCanRequestPackageInstalls(true)
        compose.onNodeWithText("Tải và cài APK mới").performClick()
        waitFor("APK tải về không khớp mã SHA-256")
        // The hash mismatch stops the flow before any installer activity is started.
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }
}
