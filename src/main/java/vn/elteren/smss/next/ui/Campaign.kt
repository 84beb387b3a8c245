package vn.elteren.smss.next.ui

import android.Manifest
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.ImportReview
import vn.elteren.smss.next.sending.AndroidSmsGatewayKt.activeSims
import vn.elteren.smss.next.sending.PlannedText
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendPlanner
import vn.elteren.smss.next.sending.SimChoice

@Composable fun CampaignDialog(draft: SendDraft, selectedRows: Boolean, cancel: () -> Unit, source: String, start: (List<SimChoice>, String, Routing, Boolean) -> Unit) {
    val context = LocalContext.current
    val pageIndex = rememberSaveable { mutableIntStateOf(0) }
    val optionIndex = rememberSaveable { mutableIntStateOf(0) }
    val sims = remember { mutableStateOf(runCatching { activeSims(context) }.getOrDefault(emptyList())) }
    val selected = rememberSaveable { mutableStateOf(emptyList<Int>()) }
    // Routing and content use remember rather than rememberSaveable, so they reset when the
    // activity is recreated, while the selection and flags are kept.
    val routing = remember { mutableStateOf(Routing.ALTERNATE) }
    val content = remember { mutableStateOf("") }
    val interleave = rememberSaveable { mutableStateOf(false) }
    val permissionDenied = rememberSaveable { mutableStateOf(false) }

    // A delay saved for the SIM (in seconds) overrides the draft's delay.
    fun configured(sim: SimChoice): SimChoice {
        val prefs = context.getSharedPreferences("sim_delays", Context.MODE_PRIVATE)
        // A saved value counts only if it parses as a whole number from 1 to 86,400 seconds.
        // Anything else falls back to the draft delay, cut to whole seconds, so 2,500 ms becomes 2
        // s and then 2,000 ms, and a draft delay under 1,000 ms becomes 0.
        val seconds = prefs.getString("sim-${sim.id}", null)?.toLongOrNull()?.takeIf { it in 1L..86_400L }
            ?: (draft.delayMs / 1_000L)
        return sim.copy(delayMs = seconds * 1_000L)
    }

    // Keeps at most the two most recently picked SIMs.
    fun selectSim(id: Int, checked: Boolean) {
        // Checking a third SIM drops the oldest pick, so [1, 2] plus 3 gives [2, 3]. Any change
        // clears the typed content, which turns the send button off until text is entered again.
        selected.value = if (checked) (selected.value + id).takeLast(2) else selected.value - id
        content.value = ""
    }

    // SIMs come in the order they were picked, not list order. Picked ids missing from the current
    // SIM list are dropped, and each SIM's saved delay is read again on every recomposition.
    val routingSims = selected.value.mapNotNull { id -> sims.value.firstOrNull { it.id == id }?.let { configured(it) } }
    // The preview is null when no SIM is picked. A failure inside assign is kept as a failed
    // result, and its message is shown under the text field instead of being thrown.
    val preview = remember(routing.value, draft, routingSims) { if (routingSims.isEmpty()) null else runCatching { SendPlanner.assign(draft.messages, routingSims, routing.value) } }
    // This is 0 when no SIM is picked or assign failed, which keeps the send button off.
    val batch = preview?.getOrNull()?.messages?.size ?: 0
    // This counts messages whose phone already appeared earlier: 5 messages to 3 distinct phones
    // gives 2.
    val duplicates = remember(draft) { draft.messages.size - draft.messages.map { it.phone }.distinct().size }
    // The selection survives recreation but the SIM list is reloaded, so ids that are no longer
    // active are removed here.
    LaunchedEffect(sims.value) { selected.value = selected.value.filter { id -> sims.value.any { it.id == id } } }
    val simLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // SIMs are read again whether or not the permission was granted. Any failure leaves an
        // empty list, so the SIM button stays visible.
        sims.value = runCatching { activeSims(context) }.getOrDefault(emptyList())
        content.value = ""
    }
    val sendLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        permissionDenied.value = !granted.values.all { it }
        if (!permissionDenied.value) start(routingSims, content.value.trim(), routing.value, interleave.value)
    }
    // While selectedRows is true, dismissing, cancelling, picking SIMs and sending are all
    // blocked.
    Dialog(onDismissRequest = { if (!selectedRows) cancel() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(24.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(source, style = MaterialTheme.typography.titleMedium)
                Text("$batch / ${draft.messages.size} SMS")
                if (duplicates > 0) Text("$duplicates", color = Muted)
                if (sims.value.isEmpty()) {
                    TextButton(onClick = { simLauncher.launch(Manifest.permission.READ_PHONE_STATE) }) { Text("SIM") }
                }
                sims.value.forEach { sim ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = sim.id in selected.value, onCheckedChange = { selectSim(sim.id, it) }, enabled = !selectedRows)
                        Text("SIM ${sim.id}")
                    }
                }
                Routing.values().forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = routing.value == option, onClick = { routing.value = option })
                        Text(option.name)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = interleave.value, onCheckedChange = { interleave.value = it })
                }
                OutlinedTextField(value = content.value, onValueChange = { content.value = it }, singleLine = true)
                preview?.exceptionOrNull()?.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (permissionDenied.value) Text("SMS", color = MaterialTheme.colorScheme.error)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    TextButton(onClick = cancel, enabled = !selectedRows) { Text("Hủy") }
                    Button(
                        onClick = { sendLauncher.launch(arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)) },
                        enabled = !selectedRows && batch > 0 && content.value.isNotBlank(),
                    ) { Text("Gửi") }
                }
            }
        }
    }
}

@Composable fun HomeBottomControls(windowInsets: WindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom), content: @Composable () -> Unit) =
    Surface(
        Modifier.fillMaxWidth().testTag("home-bottom-controls"),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = Color.White,
        shadowElevation = 10.dp,
    ) { Box(Modifier.windowInsetsPadding(windowInsets)) { content() } }

@Composable fun ImportReviewDialog(data: ImportReview, duplicateMode: Int, closeOnSuccess: Boolean, cancel: () -> Unit, commit: (Boolean, Boolean) -> Unit, exportErrors: () -> Unit, onOpenRow: (Int, Customer, (String?) -> Unit) -> Unit) {
    val row = remember { mutableStateOf<Int?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val instant = remember { mutableStateOf(false) }
    val keepForever = remember { mutableStateOf(false) }
    // The count is recomputed from the current checkbox values, and the import button stays off
    // while it is 0.
    val acceptedCount = data.acceptedCount(instant.value, keepForever.value)
    // While closeOnSuccess is true, neither dismissing nor cancel closes the dialog.
    Dialog(onDismissRequest = { if (!closeOnSuccess) cancel() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.padding(16.dp).widthIn(max = 560.dp).fillMaxWidth().heightIn(max = 700.dp), shape = RoundedCornerShape(24.dp), color = Color.White) {
            Column {
                Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Kiểm tra dữ liệu nhập", style = MaterialTheme.typography.titleMedium)
                        Text(data.source, color = Muted, style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = cancel, enabled = !closeOnSuccess) { Icon(Icons.Default.Close, contentDescription = "Đóng kiểm tra nhập") }
                }
                // instant holds "replace the current list" and keepForever "skip repeated phones".
                LazyColumn(Modifier.weight(1f, false), contentPadding = PaddingValues(20.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    item {
                        Text("${data.rowCount} dòng · ${data.customers.size} số hợp lệ", style = MaterialTheme.typography.titleMedium)
                        if (data.skippedHeaderRows > 0 || data.skippedTemplateRows > 0) {
                            Text("Đã bỏ qua ${data.skippedHeaderRows} dòng tiêu đề · ${data.skippedTemplateRows} dòng chỉ có số mẫu", color = Muted, style = MaterialTheme.typography.bodySmall)
                        }
                        data.sheet?.let { Text("Sheet cuối: $it", color = Muted, style = MaterialTheme.typography.bodySmall) }
                        Text("${data.duplicateInFile} số lặp trong tệp · ${data.duplicateExisting} số đã có trên máy", Modifier.padding(top = 6.dp), color = Muted, style = MaterialTheme.typography.bodySmall)
                    }
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = !instant.value, onClick = { instant.value = false }, enabled = !closeOnSuccess)
                            Text("Thêm vào danh sách hiện tại")
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = instant.value, onClick = { instant.value = true }, enabled = !closeOnSuccess)
                            Text("Thay danh sách hiện tại")
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = keepForever.value, onCheckedChange = { keepForever.value = it }, enabled = !closeOnSuccess)
                            Text("Bỏ qua số điện thoại trùng")
                        }
                        if (instant.value) {
                            Text("$duplicateMode khách hiện tại sẽ được thay bằng $acceptedCount khách từ tệp.", color = Pink, style = MaterialTheme.typography.bodySmall)
                        } else {
                            Text("Sẽ thêm $acceptedCount khách. Dòng lỗi được bỏ qua sau khi bạn xác nhận.", color = Muted, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    if (data.issues.isNotEmpty()) {
                        item {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text("${data.issues.size} lỗi cần xem", Modifier.weight(1f), color = Pink)
                                TextButton(onClick = exportErrors, enabled = !closeOnSuccess) { Text("Xuất lỗi CSV") }
                            }
                        }
                        items(data.issues) { issue ->
                            // A row with its source line can be opened in the editor and corrected.
                            val open = data.sourceTable != null && !closeOnSuccess
                            Column(Modifier.fillMaxWidth().then(if (open) Modifier.clickable { row.value = issue.row; message.value = null } else Modifier)) {
                                Text("Dòng ${issue.row}: ${issue.reason}", color = Pink, style = MaterialTheme.typography.bodySmall)
                                Text(issue.value.take(120).ifBlank { "(trống)" }, color = Muted, style = MaterialTheme.typography.bodySmall)
                                if (data.sourceTable != null) Text("Chạm để sửa dòng ${issue.row}", color = Brand, style = MaterialTheme.typography.labelSmall)
                                HorizontalDivider(Modifier.padding(top = 8.dp), color = Line)
                            }
                        }
                    } else {
                        item { Text("Không có lỗi định dạng", color = Green, style = MaterialTheme.typography.bodySmall) }
                    }
                }
                if (closeOnSuccess) LinearProgressIndicator(Modifier.fillMaxWidth())
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = cancel, modifier = Modifier.weight(1f).height(48.dp), enabled = !closeOnSuccess, shape = RoundedCornerShape(14.dp)) { Text("Hủy") }
                    Button(onClick = { commit(instant.value, keepForever.value) }, modifier = Modifier.weight(1.4f).height(48.dp), enabled = !closeOnSuccess && acceptedCount > 0, shape = RoundedCornerShape(14.dp)) {
                        Text(if (instant.value) "Thay bằng $acceptedCount khách" else "Nhập $acceptedCount khách")
                    }
                }
            }
        }
    }
    row.value?.let { number ->
        val record = data.sourceTable
            ?.rows
            ?.firstOrNull { it.number == number }
            ?.let { source ->
                val aligned = MutableList(10) { "" }
                // One cell goes to slot 2, and two cells go to slots 0 and 2. With three or more,
                // cells are copied in order and any past the tenth are dropped. Slots left
                // unfilled stay blank.
                when (source.cells.size) {
                    1 -> aligned[2] = source.cells[0]
                    2 -> { aligned[0] = source.cells[0]; aligned[2] = source.cells[1] }
                    else -> source.cells.take(10).forEachIndexed { index, value -> aligned[index] = value }
                }
                Customer("import-row-$number", fields = aligned)
            }
            ?: error("Không tìm thấy dòng gốc")
        CustomerEditor(record, { row.value = null }) { customer ->
            onOpenRow(number, customer) { error -> if (error == null) row.value = null else message.value = error }
        }
        message.value?.let { text ->
            AlertDialog(
                onDismissRequest = { message.value = null },
                confirmButton = { TextButton(onClick = { message.value = null }) { Text("OK") } },
                title = { Text("Lỗi") },
                text = { Text(text) },
            )
        }
    }
}
