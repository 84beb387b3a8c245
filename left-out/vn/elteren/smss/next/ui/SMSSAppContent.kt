/*
 * Draws the main app content inside the insets passed in. On the home screen that is a customer
 * list with select-all, delete-all, import, a search field and a checkbox per row. Otherwise it
 * shows either the send-history screen or the settings screen. SMSSAppContent keeps no state of
 * its own: each flag, selection, dialog trigger and file launcher comes from the caller, and the
 * UI moves between screens only by writing into those MutableStates, mainly screen and historyId.
 * A send session whose state is RUNNING, PAUSED, INTERRUPTED or READY appears as a banner on home
 * and as a mini player over other views. The snackbar host sits on top of everything.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerListScope
import vn.elteren.smss.next.data.CustomerListView
import vn.elteren.smss.next.data.Workspace
import vn.elteren.smss.next.data.WorkspaceModel
import vn.elteren.smss.next.sending.SendSession

/**
 * Checkbox marks are read from selectedIds, but every toggle writes a new set into selected. So a
 * mark changes only once the caller passes in a selectedIds that reflects the new selected value.
 */
internal class SMSSAppContent(
    private val model: WorkspaceModel,
    private val historyId: MutableState<String?>,
    private val screen: MutableState<String>,
    private val snackbar: SnackbarHostState,
    private val scope: CoroutineScope,
    private val context: Context,
    private val state: State<Workspace>,
    private val sessions: State<List<SendSession>>,
    private val query: MutableState<String>,
    private val visible: List<Customer>,
    private val selected: MutableState<Set<String>>,
    private val import: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val selectedIds: HashSet<String>,
    private val deleteIds: MutableState<Set<String>?>,
    private val search: MutableState<Boolean>,
    private val virtual: Boolean,
    private val loadError: State<String?>,
    private val busy: State<Boolean>,
    private val carrier: MutableState<String>,
    private val customer: MutableState<Customer?>,
    private val editor: MutableState<Customer?>,
    private val customerView: CustomerListView,
    private val export: ManagedActivityResultLauncher<String, Uri?>,
    private val chosen: List<Customer>,
    private val menu: MutableState<Boolean>,
    private val saveBackup: ManagedActivityResultLauncher<String, Uri?>,
    private val restoreBackup: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val templates: MutableState<Boolean>,
    private val diagnostics: MutableState<Boolean>,
    private val exclusionEditor: MutableState<Boolean>,
    private val virtualCarriers: Set<String>,
    private val customerScope: CustomerListScope
) {
    // As an operator, invoke lets the caller write content(insets), typically from a Scaffold
    // content lambda that supplies the insets.
    @Composable
    operator fun invoke(insets: PaddingValues) {
        // consumeWindowInsets marks the padded insets as used. The windowInsetsPadding on the
        // inner Box then adds only the part of the navigation-bar inset that this padding has not
        // already covered.
        Box(Modifier.fillMaxSize().padding(insets).consumeWindowInsets(insets)) {
            // Routing is by string: "home" shows the list, "history" shows send history, and any
            // other value falls through to settings.
            if (screen.value == "home") {
                Column(Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // allSelected is false for an empty list, so the box stays unchecked when
                        // nothing is shown. Customers hidden by the search or carrier filter are
                        // ignored: with visible ids a and b and selectedIds {a, b, c}, it is true.
                        val allSelected = visible.isNotEmpty() && visible.all { selectedIds.contains(it.id) }
                        // The whole row is the toggle target, with a 48dp minimum height. Checking
                        // adds the visible ids to the selection. Unchecking removes only the
                        // visible ids, so hidden selections survive: with selected {c} and visible
                        // a and b, checking gives {c, a, b} and unchecking returns {c}.
                        Row(
                            modifier = Modifier.weight(1f).heightIn(min = 48.dp).toggleable(
                                value = allSelected,
                                role = Role.Checkbox,
                                onValueChange = { checked ->
                                    val ids = visible.map { it.id }
                                    selected.value = if (checked) selected.value + ids else selected.value - ids.toSet()
                                }
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onCheckedChange is null, so the Checkbox only displays the state.
                            // The row's toggleable handles the tap, so it is handled once, not
                            // twice.
                            Checkbox(checked = allSelected, onCheckedChange = null, modifier = Modifier.size(28.dp))
                            Text(
                                "Chọn tất cả",
                                Modifier.padding(start = 4.dp),
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                        // The proposed ids come from every customer in the workspace, not just the
                        // visible or selected ones. This button only sets deleteIds to a non-null
                        // set; no deletion happens in this class.
                        OutlinedButton(
                            onClick = { deleteIds.value = state.value.customers.map { it.id }.toSet() },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = Pink),
                            border = BorderStroke(1.dp, Color(0xFFF2D5DF)),
                            contentPadding = PaddingValues(horizontal = 6.dp)
                        ) {
                            Icon(Icons.Default.Delete, contentDescription = null)
                        }
                        Button(
                            onClick = { import.launch(arrayOf("*/*")) },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE5F3EF), contentColor = Green),
                            contentPadding = PaddingValues(horizontal = 6.dp)
                        ) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                    // The close icon both clears the query and hides the field, so a filter never
                    // stays applied while its input is hidden.
                    if (search.value) {
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 10.dp),
                            placeholder = { Text("Tìm kiếm") },
                            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                            trailingIcon = {
                                IconButton(onClick = { query.value = ""; search.value = false }) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            },
                            singleLine = true,
                            shape = RoundedCornerShape(14.dp)
                        )
                    }
                    // Sessions that are still running or can be resumed
                    val active = sessions.value.firstOrNull { it.state in setOf("RUNNING", "PAUSED", "INTERRUPTED", "READY") }
                    // Only the first matching session is shown, with its raw state string. Tapping
                    // sets historyId before switching screen, so the history screen opens on that
                    // session.
                    if (active != null) {
                        Surface(
                            modifier = Modifier.fillMaxWidth().clickable {
                                historyId.value = active.id
                                screen.value = "history"
                            },
                            color = Color(0xFFEBEEFF)
                        ) {
                            Text(active.state, Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
                        }
                    }
                    // A 1dp tinted strip acts as a divider between the header area and the list.
                    Surface(color = Color(0xFFF0F2F9)) {
                        Spacer(Modifier.fillMaxWidth().height(1.dp))
                    }
                    // weight(1f) gives the list area whatever height is left between the header
                    // rows and the bottom controls. A load error takes priority over everything
                    // else. The spinner shows whenever the workspace is not ready or busy is true.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        if (loadError.value != null) {
                            Column(
                                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(loadError.value!!, color = Pink)
                                // Retry goes to the model. The error text stays until loadError
                                // changes.
                                TextButton(onClick = model::retryOpen) {
                                    Icon(Icons.Default.Refresh, contentDescription = null)
                                }
                            }
                        } else if (state.value.ready && !busy.value) {
                            if (visible.isEmpty()) {
                                Column(
                                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Surface(
                                        modifier = Modifier.size(88.dp),
                                        shape = RoundedCornerShape(26.dp),
                                        color = Color(0xFFEEF0FC)
                                    ) {
                                        Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.padding(24.dp))
                                    }
                                    Spacer(Modifier.height(20.dp))
                                    // Both texts tell "no customers at all" from "filters hide
                                    // everything". The first case needs a blank query and the
                                    // carrier filter at "Tất cả"; any other query or carrier gives
                                    // the no-results wording.
                                    Text(
                                        if (query.value.isBlank() && carrier.value == "Tất cả") "Chưa có khách hàng"
                                        else "Không có kết quả phù hợp",
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                    Text(
                                        if (query.value.isBlank() && carrier.value == "Tất cả") "Chọn tệp tin hoặc nhấn + để thêm mới"
                                        else "Thử thay đổi tìm kiếm hoặc nhà mạng",
                                        Modifier.padding(top = 8.dp),
                                        color = Muted,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            } else {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(bottom = 12.dp)
                                ) {
                                    // Keying by id keeps row identity across reordering.
                                    // LazyColumn rejects duplicate keys, so ids must be unique
                                    // within visible.
                                    items(visible, key = { it.id }) { item ->
                                        Row(
                                            modifier = Modifier.fillMaxWidth().clickable { customer.value = item },
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Checkbox(
                                                checked = selectedIds.contains(item.id),
                                                onCheckedChange = { checked ->
                                                    selected.value =
                                                        if (checked) selected.value + item.id else selected.value - item.id
                                                }
                                            )
                                            Text(item.id)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Shown while loading or busy, with no error present.
                            CircularProgressIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                    HomeBottomControls(null) {
                        // Toggles the search field. Hiding it this way keeps the current query,
                        // unlike the close icon in the field.
                        IconButton(onClick = { search.value = !search.value }) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                        // Only raises the menu flag; the menu itself is drawn elsewhere.
                        IconButton(onClick = { menu.value = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                    }
                }
            } else {
                // Non-home screens pad for the bottom navigation bar themselves, because they have
                // no bottom controls row like home.
                Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))) {
                    // showSnackbar suspends, so the message callback launches it in the caller's
                    // scope rather than calling it directly from a click handler.
                    if (screen.value == "history") SendHistoryScreen(
                        model,
                        historyId.value,
                        { historyId.value = it },
                        { screen.value = "home" },
                        { message: String -> scope.launch { snackbar.showSnackbar(message) } }
                    ) else SettingsScreen(
                        state.value.preferences,
                        model::preferences,
                        { screen.value = "home" },
                        {
                            // Opens the system app-details page for this package, built from a
                            // "package" scheme Uri with the app's package name.
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null)
                                )
                            )
                        },
                        { historyId.value = null; screen.value = "history" },
                        "${sessions.value.size} phiên · mở để xem SENT/DELIVERED và xuất kết quả"
                    )
                }
            }
            // The same state test as the home banner is evaluated again here, outside the screen
            // branch, so it applies on every screen.
            val current = sessions.value.firstOrNull { it.state in setOf("RUNNING", "PAUSED", "INTERRUPTED", "READY") }
            // The mini player is hidden only while history is open on this exact session. On home
            // it appears together with the banner, and on history for another session it still
            // shows.
            if (current != null && (screen.value != "history" || historyId.value != current.id)) {
                CampaignMiniPlayer(
                    model,
                    current,
                    { historyId.value = current.id; screen.value = "history" }
                )
            }
            // Declared last in the Box, so snackbars draw above the list, the other screens and
            // the mini player, centered with 24dp padding.
            SnackbarHost(snackbar, Modifier.align(Alignment.Center).padding(24.dp))
        }
    }

}
