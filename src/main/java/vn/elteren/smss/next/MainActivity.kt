/*
 * Runs the app's single Activity: onCreate starts diagnostics, keeps the screen on while the
 * sending store reports an active send, and installs the Compose UI behind update, license and
 * permission gates. DiagnosticHub.init must run before any record or error call below. onResume
 * queues alarm reconciliation on SendRuntime.scope and logs current permissions and a resume event
 * each time the Activity returns to the foreground.
 */
package vn.elteren.smss.next

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.licensing.LicenseGate
import vn.elteren.smss.next.sending.ScheduledAlarms
import vn.elteren.smss.next.sending.SendRuntime
import vn.elteren.smss.next.ui.MainScreen
import vn.elteren.smss.next.ui.SMSSTheme
import vn.elteren.smss.next.ui.StartupPermissions
import vn.elteren.smss.next.updates.UpdateGate

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DiagnosticHub.init(this)
        DiagnosticHub.record("APP_START", emptyMap())
        enableEdgeToEdge()

        // Keep the screen on while a send job is running; the flag is cleared when collection ends.
        lifecycleScope.launch {
            // The block runs while the lifecycle is at least CREATED and is cancelled on destroy,
            // which ends the collection.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                try {
                    // distinctUntilChanged skips repeated values, so emissions true, true, false
                    // add the flag once and clear it once.
                    WorkspaceDatabase.open(this@MainActivity).sending()
                        .observeIsSending().distinctUntilChanged().collect { sending ->
                            if (sending) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation from repeatOnLifecycle is not logged as an error
                    // and the coroutine stops normally.
                    throw e
                } catch (e: Exception) {
                    // Any other failure is logged and ends this collection; the screen flag is not
                    // driven again for this block.
                    DiagnosticHub.error("APP_ERROR", e)
                } finally {
                    // Runs on completion, error or cancellation, so the keep-screen-on flag is
                    // never left set after collection stops.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }

        // Reuse an existing ComposeView in the content frame; otherwise create one, register the
        // Activity as the decor view's view-tree owners and install it as the content view.
        val content: @Composable () -> Unit = {
            SMSSTheme {
                // UpdateGate wraps LicenseGate, which wraps the startup permissions and the main UI.
                UpdateGate(this@MainActivity) {
                    LicenseGate {
                        StartupPermissions(this@MainActivity) {
                            MainScreen()
                        }
                    }
                }
            }
        }
        val host = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        if (host is ComposeView) {
            // A null parent context makes the composition attach to the window's own recomposer.
            host.setParentCompositionContext(null)
            host.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            // Each owner is set only when none is found, so owners already present on the decor
            // view are never replaced.
            window.decorView.let { decorView ->
                if (decorView.findViewTreeLifecycleOwner() == null) {
                    decorView.setViewTreeLifecycleOwner(this)
                }
                if (decorView.findViewTreeViewModelStoreOwner() == null) {
                    decorView.setTag(R.id.view_tree_view_model_store_owner, this)
                }
                if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                }
            }
            // The ComposeView is added with WRAP_CONTENT in both dimensions.
            setContentView(
                composeView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reconcile scheduled alarms whenever the Activity comes back to the foreground.
        SendRuntime.scope.launch {
            // Throwable is caught so a reconciliation failure is logged rather than passed to the
            // scope's handler.
            try {
                ScheduledAlarms.reconcile(this@MainActivity, true)
            } catch (t: Throwable) {
                DiagnosticHub.error("APP_ERROR", t)
            }
        }
        // Called on every resume, so the record shows the permissions as they stand each time the
        // Activity returns.
        DiagnosticHub.notePermissions(this)
        DiagnosticHub.record("APP_RESUME", emptyMap())
    }
}
