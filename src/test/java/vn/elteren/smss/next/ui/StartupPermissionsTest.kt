/*
 * Shows StartupPermissions around placeholder content and checks that it first asks by itself,
 * records that in the "permission_setup" preferences, and shows the content only after the
 * permissions are granted and the activity is resumed.
 */
package vn.elteren.smss.next.ui

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** StartupPermissions: the panel asks once and shows the app once the permissions are granted on resume. */
@RunWith(RobolectricTestRunner::class)
class StartupPermissionsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun panelUntilGrantedThenContentOnResume() {
        rule.setContent { StartupPermissions(rule.activity) { Text("main") } }
        rule.onNodeWithText("Thiết lập quyền SMSS").assertExists()
        rule.onNodeWithText("main").assertDoesNotExist()
        // The first start asks by itself and remembers that it did.
        rule.onNodeWithText("Đang yêu cầu quyền…").assertExists()
        // The stored "requested" flag is what marks the first request as made.
        assertTrue(rule.activity.getSharedPreferences("permission_setup", 0).getBoolean("requested", false))
        shadowOf(rule.activity.application).grantPermissions(
            Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        // Granting alone changes nothing on screen; the check runs when the activity passes
        // through STARTED and RESUMED.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithText("main").assertExists()
    }
}
