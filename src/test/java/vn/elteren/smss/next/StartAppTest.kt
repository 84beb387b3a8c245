// The app's start and the README's start command: MainActivity with the stand-ins, the
// texts on its screen printed and a screenshot saved to target/start/screen.png.
package vn.elteren.smss.next

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StubServers
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.sending.SendSession

/**
 * Runs MainActivity on the JVM; NATIVE graphics mode makes view.draw produce real pixels, so the
 * saved PNG shows the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun startStopsAtActivationAndKeepsScreenOnWhileSending() {
        val dir = File("target/start").apply { mkdirs() }
        // The servers are started before the activity launches, so they are already up when its
        // start-up checks run.
        StubServers.start(dir)
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c01d2e4b678")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The first wait needs the activation title to appear. The second needs the checking text
        // to be gone, so the printed texts and the screenshot show the settled screen.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Kích hoạt ứng dụng").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Đang kiểm tra").fetchSemanticsNodes().isEmpty() }
        // useUnmergedTree returns each text node on its own; flatMap is needed because the Text
        // property holds a list.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
        println("Screen:\n" + texts.joinToString("\n") { "  $it" })
        val png = File(dir, "screen.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: ${png.absolutePath}")

        // Writes a RUNNING session straight into the database, with no UI involved. The wait below
        // passes only once the activity reacts by setting FLAG_KEEP_SCREEN_ON.
        runBlocking { WorkspaceDatabase.open(app).sending().insertSession(SendSession("s", 0, "RUNNING", true, "SIM 1", 1_000, 3, 1, 0, 0, "", null, null, "")) }
        compose.waitUntil(10_000) {
            var on = false
            // Window flags are read on the main thread through onActivity; the local var carries
            // the result out, because waitUntil needs a Boolean.
            scenario.onActivity { on = it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
            on
        }
        scenario.close()
        // Closing the database and clearing the singleton lets the next test open a fresh
        // database.
        WorkspaceDatabase.instance?.close()
        WorkspaceDatabase.instance = null
    }
}
