/*
 * Builds the app's main Compose UI: a customer list with search, carrier filter chips and
 * multi-selection, plus history and settings screens, all reading state flows from WorkspaceModel.
 * SMSSApp collects the model's flows, keeps local UI state such as the current screen, query,
 * carrier and selected ids, and derives a CustomerListView from the customers on every relevant
 * change. Top-bar actions and menu items either change that local state, launch system document
 * pickers whose results go back into the model, or call model methods directly. Dialogs for import
 * review, backup restore, editing, templates, exclusions, deletion and campaigns are drawn after
 * the Scaffold, each shown while its flag or model value is set.
 */
package vn.elteren.smss.next.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerListScope
import vn.elteren.smss.next.data.CustomerListView
import vn.elteren.smss.next.data.WorkspaceModel
import vn.elteren.smss.next.ui.writeCustomersCsv as exportCustomers
import vn.elteren.smss.next.ui.writeErrorCsv as writeCsv
import vn.elteren.smss.next.data.WorkspaceKt.carrierOf
import vn.elteren.smss.next.data.WorkspaceKt.getCarriers

/**
 * Draws one list row: a name column with a carrier dot, the phone number, a selection checkbox and
 * an edit button, followed by an inset divider. The row is tinted when selected. The name and
 * phone areas both call onOpen, while only the checkbox calls onToggle.
 */
@Composable
private fun CustomerRow(
    customer: Customer,
    carrier: String,
    selected: Boolean,
    onToggle: () -> Unit,
    onOpen: () -> Unit,
    onEdit: () -> Unit
) {
    // Picks a color for the known carrier names; any other name, including virtual carriers, falls
    // back to Pink.
    val carrierColor = when (carrier) {
        "Viettel" -> Green
        "Mobifone" -> Brand
        "Vinaphone" -> Color(0xFF258EC0)
        else -> Pink
    }
    Column(Modifier.fillMaxWidth().background(if (selected) Color(0xFFF1F3FF) else Color.Transparent)) {
        Row(
            Modifier.fillMaxWidth().heightIn(min = 76.dp).padding(start = 16.dp, end = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name column is weighted 1.15 against 1 for the phone, so the name gets slightly
            // more width. A blank name shows a placeholder instead of an empty line.
            Column(Modifier.weight(1.15f).clickable(onClick = onOpen).padding(horizontal = 2.dp, vertical = 12.dp)) {
                Text(
                    customer.name.ifBlank { "Chưa đặt tên" },
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Row(Modifier.padding(top = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(5.dp).background(carrierColor, CircleShape))
                    Text(
                        carrier,
                        Modifier.padding(start = 5.dp),
                        color = carrierColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Text(
                customer.phone,
                Modifier.weight(1f).clickable(onClick = onOpen).padding(vertical = 16.dp),
                color = Muted,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            // The checkbox ignores the new checked value and calls onToggle, so the caller's
            // selection state is the only source of truth.
            Checkbox(checked = selected, onCheckedChange = { onToggle() }, modifier = Modifier.size(44.dp))
            IconButton(onClick = onEdit, modifier = Modifier.size(40.dp)) {
                Icon(Icons.Default.Edit, contentDescription = "Sửa ${customer.name}")
            }
        }
        HorizontalDivider(Modifier.padding(start = 16.dp), color = Line)
    }
}

@Composable
fun SMSSApp(model: WorkspaceModel = viewModel()) {
    val workspace by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Each call starts its own coroutine because showSnackbar suspends until the snackbar is
    // dismissed. SnackbarHostState shows one message at a time, so rapid calls queue rather than
    // overlap.
    fun notify(message: String) {
        scope.launch { snackbar.showSnackbar(message) }
    }
    // Holds "home", "sessions" or "settings". Any value but "sessions" and "settings" renders the
    // home list through the else branch.
    var screen by rememberSaveable { mutableStateOf("home") }
    var historyId by rememberSaveable { mutableStateOf<String?>(null) }
    var query by rememberSaveable { mutableStateOf("") }
    var searching by rememberSaveable { mutableStateOf(false) }
    var carrier by rememberSaveable { mutableStateOf("Tất cả") }
    // Stored as a list of ids, not customers, so it can be saved across recreation and kept in
    // sync with edits to customer data. selectedSet is the hashed copy used for lookups.
    var selectedIds by rememberSaveable { mutableStateOf(emptyList<String>()) }
    var editing by remember { mutableStateOf<Customer?>(null) }
    var editorOpen by remember { mutableStateOf(false) }
    var templateEditorOpen by rememberSaveable { mutableStateOf(false) }
    var diagnosticsOpen by remember { mutableStateOf(false) }
    var exclusionOpen by remember { mutableStateOf(false) }
    // Composed while the flag is set. Its callback clears the flag to close it.
    if (diagnosticsOpen) DiagnosticsDialog({ diagnosticsOpen = false })
    var menuOpen by remember { mutableStateOf(false) }
    var pendingDelete by remember { mutableStateOf<Set<String>?>(null) }
    val draft by model.draft.collectAsStateWithLifecycle()
    val starting by model.starting.collectAsStateWithLifecycle()
    val campaignError by model.campaignError.collectAsStateWithLifecycle()
    val sessions by model.sessions.collectAsStateWithLifecycle(initialValue = emptyList())
    var smsPermitted by rememberSaveable { mutableStateOf(false) }
    val busy by model.busy.collectAsStateWithLifecycle()
    val loadError by model.loadError.collectAsStateWithLifecycle()
    val review by model.review.collectAsStateWithLifecycle()
    val backup by model.backup.collectAsStateWithLifecycle()
    // Rebuilt only when selectedIds changes, so membership checks in the list rows and the view
    // computation are constant time.
    val selectedSet = remember(selectedIds) { selectedIds.toHashSet() }
    // Keyed on model, so the collector runs for as long as this model is shown and forwards every
    // message the model emits to the snackbar.
    LaunchedEffect(model) { model.messages.collect { snackbar.showSnackbar(it) } }
    val virtualFilter = workspace.preferences.virtualFilter
    val virtualCarriers = setOf("Itel", "Local", "Wintel", "Saymee")
    // Virtual carriers can only stay selected while the virtual filter is on.
    LaunchedEffect(virtualFilter) {
        if (!virtualFilter && carrier in virtualCarriers) carrier = "Tất cả"
    }
    // Bundles the filter inputs into one key, so the view below is recomputed only when a filter
    // value, the customers or the selection change.
    val listScope = remember(carrier, query, virtualFilter) { CustomerListScope(carrier, query, virtualFilter) }
    // Single pass over the customers. The query filter applies to everything, but the carrier
    // filter applies only to shown and picked, so the chip counts reflect the search and not the
    // current chip. For example, 3 matching customers with 2 Viettel and 1 Mobifone, and the
    // carrier set to Viettel, give the counts Tất cả=3, Viettel=2, Mobifone=1 and 2 shown. picked
    // holds only selected customers that are also shown, so send and delete ignore selections
    // hidden by a filter.
    val view = remember(workspace.customers, selectedSet, listScope) {
        // A LinkedHashMap seeded with zero for each name from getCarriers, so the chips keep that
        // order. getValue below requires "Tất cả" to be among those names.
        val counts = LinkedHashMap(getCarriers().associateWith { 0 })
        val shown = ArrayList<Customer>()
        val picked = ArrayList<Customer>()
        for (customer in workspace.customers) {
            if (!listScope.matchesQuery(customer)) continue
            val customerCarrier = carrierOf(customer.phone, listScope.virtual)
            counts["Tất cả"] = counts.getValue("Tất cả") + 1
            // A carrier name not returned by getCarriers still gets counted and is appended after
            // the seeded names.
            counts[customerCarrier] = (counts[customerCarrier] ?: 0) + 1
            if (listScope.carrier == "Tất cả" || listScope.carrier == customerCarrier) {
                shown.add(customer)
                if (customer.id in selectedSet) picked.add(customer)
            }
        }
        CustomerListView(shown, picked, counts)
    }
    val visible = view.visible
    val selected = view.selected
    // Drop selections of customers that no longer exist.
    LaunchedEffect(workspace.customers) {
        val ids = workspace.customers.mapTo(HashSet()) { it.id }
        // Reassigning even when nothing was removed keeps selectedIds a plain filtered copy; ids
        // that are still present keep their relative order.
        selectedIds = selectedIds.filter { it in ids }
    }
    // Checked each time the screen resumes. The warning banner and the jump to the history
    // screen both read this value.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Starts false until the first resume. Rechecking on each resume picks up a
                // permission granted in system settings while the app was in the background.
                smsPermitted = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) ==
                    PackageManager.PERMISSION_GRANTED
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the lifecycle owner changes or this composable leaves
        // prevents stale observers from writing smsPermitted.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Enabled only away from home, so back on the home list goes to the system instead of being
    // consumed.
    BackHandler(screen != "home") { screen = "home" }
    // A null uri means the picker was cancelled, and nothing happens. Otherwise the uri is handed
    // to the model, which keeps the import state.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) model.importCustomers(uri)
    }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) model.openBackup(uri)
    }
    // Writing happens in a coroutine on the composition scope. The snackbar reports whether
    // exportBackup returned true.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) scope.launch {
            val saved = model.exportBackup(context, uri)
            notify(if (saved) "Đã sao lưu" else "Không thể lưu bản sao")
        }
    }
    // The rejected-rows CSV is staged here before the picker opens, because the file is written
    // only in the result callback. rememberSaveable keeps it if the activity is recreated while
    // the picker is showing.
    var pendingCsv by rememberSaveable { mutableStateOf("") }
    val rejectedLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null) scope.launch {
            val saved = writeCsv(context, uri, pendingCsv)
            notify(if (saved) "Đã xuất tệp CSV" else "Không thể lưu báo cáo lỗi")
        }
    }
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null) scope.launch {
            // Exports visible, the list after the query and carrier filters, not every customer,
            // and the count in the message is that filtered size.
            val saved = exportCustomers(context, uri, visible)
            notify(if (saved) "Đã xuất ${visible.size} khách hàng" else "Không thể lưu tệp")
        }
    }
    Scaffold(
        containerColor = Canvas,
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The back arrow appears on every screen except home and does the same as the
                // system back handler.
                if (screen != "home") Tool(Icons.Default.ArrowBack, "Quay lại") { screen = "home" }
                Text("SMSS", Modifier.weight(1f).padding(start = 8.dp), fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Tool(Icons.Default.Search, "Tìm kiếm") { searching = !searching }
                // Clearing editing before opening the editor makes it a create form rather than an
                // edit of the last customer.
                Tool(Icons.Default.Add, "Thêm khách hàng") {
                    editing = null
                    editorOpen = true
                }
                Tool(Icons.Default.Send, "Gửi tin") {
                    // Only selected customers that are currently visible are sent. While busy the
                    // tap does nothing and shows no message.
                    if (selected.isEmpty()) notify("Hãy chọn khách hàng") else if (!busy) model.prepareCampaign(selected)
                }
                Box {
                    Tool(Icons.Default.MoreVert, "Thêm") { menuOpen = true }
                    DropdownMenu(menuOpen, { menuOpen = false }) {
                        DropdownMenuItem({ Text("Nhập từ tệp") }, {
                            menuOpen = false
                            importLauncher.launch(arrayOf("*/*"))
                        })
                        DropdownMenuItem({ Text("Xuất danh sách") }, {
                            menuOpen = false
                            exportLauncher.launch("khach-hang.csv")
                        })
                        DropdownMenuItem({ Text("Sao lưu") }, {
                            menuOpen = false
                            backupLauncher.launch("smss-backup.json")
                        })
                        DropdownMenuItem({ Text("Khôi phục") }, {
                            menuOpen = false
                            restoreLauncher.launch(arrayOf("application/json"))
                        })
                        DropdownMenuItem({ Text("Mẫu tin nhắn") }, {
                            menuOpen = false
                            templateEditorOpen = true
                        })
                        DropdownMenuItem({ Text("Số không gửi") }, {
                            menuOpen = false
                            exclusionOpen = true
                        })
                        DropdownMenuItem({ Text("Lịch sử gửi") }, {
                            menuOpen = false
                            screen = "sessions"
                        })
                        DropdownMenuItem({ Text("Chẩn đoán") }, {
                            menuOpen = false
                            diagnosticsOpen = true
                        })
                        DropdownMenuItem({ Text("Cài đặt") }, {
                            menuOpen = false
                            screen = "settings"
                        })
                        DropdownMenuItem({ Text("Dữ liệu minh họa") }, {
                            menuOpen = false
                            model.sample()
                        })
                    }
                }
            }
            // The warning lines sit between the top bar and the content on every screen, so they
            // stay visible on history and settings too.
            if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            loadError?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = Pink) }
            if (!smsPermitted) Text("Chưa cấp quyền gửi SMS", Modifier.padding(horizontal = 16.dp), color = Pink)
            when (screen) {
                "sessions" -> Box(Modifier.weight(1f)) { SendHistoryScreen(model, historyId, { historyId = it }, ::notify) }
                "settings" -> Box(Modifier.weight(1f)) {
                    // The settings-button callback opens this app's system details page, built
                    // from a package: uri with the app's own package name, where the SMS
                    // permission can be granted by hand.
                    SettingsScreen(workspace.preferences, model::preferences, { screen = "home" }, {
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                    }, { screen = "sessions" }, "${sessions.size} phiên · mở để xem SENT/DELIVERED và xuất kết quả")
                }
                else -> {
                    // The search field is only hidden when searching is off. query keeps its
                    // value, so the filter still applies after the field is closed.
                    if (searching) {
                        OutlinedTextField(
                            query,
                            { query = it },
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            singleLine = true,
                            placeholder = { Text("Tên hoặc số điện thoại") }
                        )
                    }
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Chips for virtual carriers are skipped unless the virtual filter is on.
                        // The LaunchedEffect above moves the chosen carrier back to "Tất cả" when
                        // they disappear.
                        view.counts.forEach { (name, count) ->
                            if (virtualFilter || name !in virtualCarriers) {
                                FilterChip(carrier == name, { carrier = name }, { Text("$name ($count)") })
                            }
                        }
                    }
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("${selected.size}/${visible.size} đã chọn", Modifier.weight(1f), color = Muted)
                        // Toggles between selecting and clearing the visible rows only; selections
                        // outside the current filter are kept. With 5 visible and 2 of them
                        // selected, the union brings it to 5/5, and a second tap removes those 5
                        // ids. With no visible rows, 0 equals 0, so the button reads as clear and
                        // removes nothing.
                        TextButton({
                            val visibleIds = visible.map { it.id }
                            selectedIds = if (selected.size == visible.size) {
                                selectedIds - visibleIds.toSet()
                            } else {
                                (selectedIds + visibleIds).distinct()
                            }
                        }) { Text(if (selected.size == visible.size) "Bỏ chọn" else "Chọn tất cả") }
                        Tool(Icons.Default.Delete, "Xoá đã chọn") {
                            // A snapshot of the ids is taken now, so the confirmation dialog
                            // deletes exactly what was selected when the button was pressed.
                            if (selected.isNotEmpty()) pendingDelete = selected.mapTo(HashSet()) { it.id }
                        }
                    }
                    LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                        // Row keys are customer ids, which LazyColumn requires to be unique.
                        items(visible, key = { it.id }) { customer ->
                            val toggle = {
                                selectedIds = if (customer.id in selectedSet) selectedIds - customer.id else selectedIds + customer.id
                            }
                            // The same toggle is passed as both onToggle and onOpen, so tapping
                            // the name or phone selects the row, as the checkbox does. The carrier
                            // is recomputed with the current virtual filter to match the chip
                            // counts.
                            CustomerRow(
                                customer,
                                carrierOf(customer.phone, virtualFilter),
                                customer.id in selectedSet,
                                toggle,
                                toggle,
                                {
                                    editing = customer
                                    editorOpen = true
                                }
                            )
                        }
                    }
                }
            }
            SnackbarHost(snackbar)
        }
    }
    // The import review dialog stays on screen for as long as the model holds a pending review.
    // Committing reports the added and skipped-duplicate counts from the model's result.
    review?.let { pendingReview ->
        ImportReviewDialog(
            pendingReview,
            workspace.customers.size,
            busy,
            model::cancelImport,
            { replace, skipDuplicates ->
                model.commitImport(replace, skipDuplicates) {
                    notify("Đã nhập ${it.added} khách hàng · bỏ ${it.skippedDuplicates} số trùng")
                }
            },
            {
                // The CSV is stored before the picker launches, because the result callback reads
                // pendingCsv later.
                pendingCsv = pendingReview.rejectedCsv()
                rejectedLauncher.launch("khach-hang-loi.csv")
            },
            model::correctImport
        )
    }
    if (exclusionOpen) {
        ExclusionDialog(
            workspace.exclusion,
            workspace.customers,
            { exclusionOpen = false },
            { exclusion, done -> model.saveExclusion(exclusion, done) }
        )
    }
    // Shown while the model holds an opened backup. It compares the current customer count with
    // the backup's count before the user confirms.
    backup?.let { pendingBackup ->
        AlertDialog(
            onDismissRequest = model::cancelBackup,
            confirmButton = {
                TextButton({ model.applyBackup { notify("Đã khôi phục sao lưu") } }) { Text("Khôi phục") }
            },
            dismissButton = { TextButton({ model.cancelBackup() }) { Text("Huỷ") } },
            title = { Text("Khôi phục sao lưu") },
            text = {
                Text("Thay ${workspace.customers.size} khách hàng hiện có bằng ${pendingBackup.customers.size} khách hàng trong bản sao lưu?")
            }
        )
    }
    // editing is null for a new customer and holds the row's customer when editing. The editor
    // closes only when the model calls the save callback, not as soon as save is pressed.
    if (editorOpen) {
        CustomerEditor(
            editing,
            { editorOpen = false },
            { customer ->
                model.saveCustomer(customer) {
                    editorOpen = false
                    notify("Đã lưu khách hàng")
                }
            }
        )
    }
    if (templateEditorOpen) {
        TemplateEditor(
            workspace.templates,
            workspace.activeTemplate,
            { templateEditorOpen = false },
            workspace.preferences.random,
            workspace.preferences.randomTemplateSlots,
            { templates, active, random, slots, done ->
                model.saveTemplates(templates, active, random, slots) { error ->
                    done(error)
                    // A message is shown only when no error came back. Slots are sorted for
                    // display, and active is zero-based, so active=0 is announced as template 1.
                    if (error == null) {
                        notify(
                            if (random) "Đã lưu nhóm random: " + slots.sorted().joinToString(", ")
                            else "Đã lưu mẫu " + (active + 1)
                        )
                    }
                }
            }
        )
    }
    pendingDelete?.let { ids ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = {
                TextButton({
                    // The dialog is cleared right after the delete call, so a second tap cannot
                    // reach the model with the same ids.
                    model.deleteCustomers(ids)
                    pendingDelete = null
                }) { Text("Xoá") }
            },
            dismissButton = { TextButton({ pendingDelete = null }) { Text("Huỷ") } },
            icon = { Icon(Icons.Default.Delete, contentDescription = null) },
            title = { Text("Xoá ${ids.size} khách hàng?") },
            text = { Text("Thao tác này không thể hoàn tác.") }
        )
    }
    // The campaign dialog follows the model's draft, which prepareCampaign fills from the Send
    // button.
    draft?.let { pendingDraft ->
        CampaignDialog(
            pendingDraft,
            starting,
            model::cancelCampaign,
            campaignError,
            { sims, routing, simulation, schedule ->
                model.startCampaign(sims, routing, simulation, schedule)
                // Switches to history only when SMS permission is granted; otherwise the home
                // screen stays up with the permission warning.
                if (smsPermitted) screen = "sessions"
            }
        )
    }
}

/**
 * Shared top-bar and toolbar icon button with a fixed 44 dp touch size, using the label as its
 * accessibility description.
 */
@Composable
private fun Tool(icon: ImageVector, label: String, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(44.dp)) {
        Icon(icon, contentDescription = label)
    }
}

/**
 * Entry point that shows SMSSApp with its default ViewModel.
 */
@Composable
fun MainScreen() = SMSSApp()
