/*
 * Builds two modal dialogs and a bottom bar container. In the send dialog, step 0 previews each
 * prepared message in turn. Step 1 picks up to two SIMs, routing, optional send times and shows a
 * live assignment preview with a duration estimate. Confirming validates the choices in a fixed
 * order, obtains permissions and hands SIMs, routing and times to start. The import dialog
 * summarises an ImportReview, lets the user choose between appending and replacing and whether to
 * skip duplicates, lists row issues and opens CustomerEditor to correct a row through correctRow.
 * Both dialogs ignore dismissal while busy is true.
 */
package vn.elteren.smss.next.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.ImportReview
import vn.elteren.smss.next.data.WorkspaceKt.smsParts
import vn.elteren.smss.next.sending.AndroidSmsGatewayKt.activeSims
import vn.elteren.smss.next.sending.PlannedText
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.ScheduledAlarms
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendPlanner
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.estimateDispatchMs
import vn.elteren.smss.next.sending.readableDuration

/**
 * Holds all wizard state locally and reports the outcome only through cancel and start;
 * externalError lets the caller show a failure from start inside step 1.
 */
@Composable fun CampaignDialog(draft: SendDraft, busy: Boolean, cancel: () -> Unit, externalError: String?, start: (List<SimChoice>, Routing, Boolean, List<Long>) -> Unit) {
    val context = LocalContext.current
    // The step is 0 for the message preview and 1 for SIM selection and confirmation; index is the
    // previewed message position.
    var step by remember { mutableIntStateOf(0) }
    var index by remember { mutableIntStateOf(0) }
    // A failure while reading SIMs, such as a missing phone-state permission, leaves the list
    // empty, which makes the "Đọc SIM" button appear.
    val sims = remember { mutableStateOf(runCatching { activeSims(context) }.getOrDefault(emptyList())) }
    // The list of picked SIM ids in pick order is saveable, so it can survive recreation even
    // though the SIM list itself is read again.
    val selected = rememberSaveable { mutableStateOf(emptyList<Int>()) }
    var scheduled by remember { mutableStateOf(false) }
    val times = remember { mutableStateOf(emptyList<Long>()) }
    // Starts as ALTERNATE, but the network checkbox only switches between MATCH_NETWORK and
    // ROUND_ROBIN, so ALTERNATE cannot be chosen again once the box is touched.
    var routing by remember { mutableStateOf(Routing.ALTERNATE) }
    var error by remember { mutableStateOf("") }

    // A delay saved for the SIM (in seconds) overrides the draft's delay.
    fun configured(sim: SimChoice): SimChoice {
        // Reads a per-SIM string under the key "sim-<id>"; a missing, non-numeric or out-of-range
        // value falls through to the draft delay.
        val prefs = context.getSharedPreferences("sim_delays", Context.MODE_PRIVATE)
        val seconds = prefs.getString("sim-${sim.id}", null)?.toLongOrNull()?.takeIf { it in 1L..86_400L }
            ?: (draft.delayMs / 1_000L)
        // The fallback is truncated to whole seconds, so a draft delay of 2500 ms becomes 2000 ms
        // here.
        return sim.copy(delayMs = seconds * 1_000L)
    }

    // Keeps at most the two most recently picked SIMs.
    fun selectSim(id: Int, checked: Boolean) {
        // Checking a third SIM drops the oldest pick, so [1, 2] plus 3 gives [2, 3].
        selected.value = if (checked) (selected.value + id).takeLast(2) else selected.value - id
        // Any change to the picks clears the previous validation message.
        error = ""
    }

    // Keeps pick order, skips ids whose SIM is no longer listed, and applies the saved per-SIM
    // delay to each SIM; this order later sets each timer lane's position.
    val selectedSims = selected.value.mapNotNull { id -> sims.value.firstOrNull { it.id == id }?.let { configured(it) } }
    // The preview is null when no SIM is picked. A failure inside assign is kept as a failed
    // result, and its message is shown instead of being thrown.
    val assignment = remember(routing, draft, selectedSims) { if (selectedSims.isEmpty()) null else runCatching { SendPlanner.assign(draft.messages, selectedSims, routing) } }
    // This is the number of messages the assignment keeps; it is 0 when no SIM is picked or assign
    // failed.
    val eligible = assignment?.getOrNull()?.messages?.size ?: 0
    // Counts extra rows that share a phone, for example phones A, A, B, C, C give 5 − 3 = 2.
    val duplicateCount = remember(draft) { draft.messages.size - draft.messages.map { it.phone }.distinct().size }
    // Runs whenever the SIM list changes, including the first composition, and drops saved picks
    // whose SIM is no longer present.
    LaunchedEffect(sims.value) { selected.value = selected.value.filter { id -> sims.value.any { it.id == id } } }
    val simLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Reloads the SIM list after the permission prompt whether or not it was granted; a read
        // failure again yields an empty list.
        sims.value = runCatching { activeSims(context) }.getOrDefault(emptyList())
    }
    // Times are passed only when scheduling is on; the dialog never asks for a simulation.
    fun send() = start(selectedSims, routing, false, if (scheduled) times.value else emptyList())
    // Sending proceeds only when SEND_SMS was granted; the notification permission result does not
    // block it.
    val sendLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted[Manifest.permission.SEND_SMS] == true) send() else error = "Cần cấp quyền SMS, danh bạ và điện thoại"
    }
    // Các bước: SIM chưa có thời gian chờ, phân SIM lỗi hoặc không có số phù hợp, Lịch cần mốc
    // gửi và quyền Báo thức; đã có SEND_SMS thì gửi, chưa có thì xin quyền.
    fun confirm() {
        val failure = assignment?.exceptionOrNull()
        // The first matching branch wins, so only one problem is reported per tap; for example, a
        // failed assignment is reported before missing send times.
        when {
            selectedSims.any { it.delayMs == null } -> error = "Thời gian chờ mỗi SIM phải từ 1 đến 86400 giây"
            failure != null -> error = failure.message ?: "Không phân được SIM"
            eligible == 0 -> error = "Không có số phù hợp với SIM và cách phân tin đã chọn"
            scheduled && times.value.isEmpty() -> error = "Thêm ít nhất một mốc gửi"
            // Exact alarms must be allowed before a schedule is saved; the user is sent to
            // settings and has to tap the button again afterwards.
            scheduled && !ScheduledAlarms.allowed(context) -> {
                error = "Cho phép Báo thức và lời nhắc, quay lại rồi bấm Lưu lịch"
                // The settings page for this package opens only on API 31 and above; on older
                // versions only the message is set.
                if (Build.VERSION.SDK_INT >= 31) context.startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.packageName)))
            }
            // When SEND_SMS is already granted, sending starts immediately without a permission
            // prompt.
            ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED -> send()
            else -> sendLauncher.launch(if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.POST_NOTIFICATIONS) else arrayOf(Manifest.permission.SEND_SMS))
        }
    }
    // Turning off the platform width lets the Surface below set its own maximum width of 560 dp
    // and height of 720 dp.
    Dialog(onDismissRequest = { if (!busy) cancel() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.padding(16.dp).widthIn(max = 560.dp).fillMaxWidth().heightIn(max = 720.dp), shape = RoundedCornerShape(24.dp), color = Color.White) {
            Column {
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(
                            if (step == 0) "Xem trước tin nhắn" else "Chọn SIM và xác nhận",
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The subtitle adds the excluded and omitted counts only when they are
                        // above zero.
                        Text(
                            "${draft.messages.size} khách hàng" +
                                (if (draft.excluded > 0) " · đã loại ${draft.excluded}" else "") +
                                (if (draft.omitted > 0) " · đã giới hạn, bỏ ${draft.omitted} khách" else ""),
                            color = Muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    IconButton(onClick = cancel, enabled = !busy) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
                HorizontalDivider(color = Line)
                // With weight fill = false, the body shrinks to its content but scrolls when
                // taller than the space left, so the header and buttons stay visible.
                Column(
                    Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (step == 0) {
                        // The index is clamped to the last message, so a shorter draft never reads
                        // past the end.
                        val recipient = draft.messages[index.coerceAtMost(draft.messages.lastIndex)]
                        Text(recipient.name.ifBlank { recipient.phone }, style = MaterialTheme.typography.titleMedium)
                        Text(recipient.phone, color = Muted, style = MaterialTheme.typography.bodySmall)
                        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFFF1F3FF)) {
                            Text(recipient.body, Modifier.padding(14.dp))
                        }
                        // The part count comes from smsParts and is labelled as an estimate; the
                        // length is counted in Kotlin chars.
                        Text(
                            "${recipient.body.length} ký tự · ${smsParts(recipient.body)} trang SMS (ước tính)",
                            color = Muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The arrows are disabled at each end, so index stays between 0 and
                            // lastIndex.
                            IconButton(onClick = { index-- }, enabled = index > 0) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                            }
                            Text("${index + 1} / ${draft.messages.size}")
                            IconButton(onClick = { index++ }, enabled = index < draft.messages.lastIndex) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                            }
                        }
                        Text(
                            "Nội dung xem trước này sẽ được lưu vào phiên gửi, kể cả các lựa chọn ngẫu nhiên.",
                            color = Muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else {
                        // Duplicate rows are only warned about; they stay in the draft and each
                        // one is sent.
                        if (duplicateCount > 0) {
                            Text(
                                "Có $duplicateCount dòng trùng số; các số đó sẽ nhận nhiều tin.",
                                color = Pink,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The read button appears only while no SIM is known and requests
                        // READ_PHONE_STATE; simLauncher then reloads the list.
                        if (sims.value.isEmpty()) {
                            TextButton(
                                onClick = { simLauncher.launch(Manifest.permission.READ_PHONE_STATE) },
                                enabled = !busy,
                            ) { Text("Đọc SIM") }
                        }
                        sims.value.forEach { sim ->
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // The checkbox and the label both go through selectSim, so each
                                // keeps the two-SIM limit.
                                Checkbox(checked = sim.id in selected.value, onCheckedChange = { selectSim(sim.id, it) }, enabled = !busy)
                                Text(
                                    sim.label,
                                    Modifier.clickable(enabled = !busy) { selectSim(sim.id, sim.id !in selected.value) },
                                )
                            }
                            // Shows the delay that will actually be used, the saved per-SIM value
                            // or the draft fallback, in whole seconds.
                            if (sim.id in selected.value) {
                                Text(
                                    "${sim.label}: chờ ${configured(sim).delayMs!! / 1000} giây",
                                    color = Brand,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        // Routing and the assignment summary only appear once at least one SIM is
                        // picked, because assignment is null before that.
                        if (selected.value.isNotEmpty()) {
                            Text(
                                "Đổi thời gian chờ tại Cài đặt → Thời gian chờ từng SIM.",
                                color = Muted,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Checked means MATCH_NETWORK; unchecking sets ROUND_ROBIN rather
                                // than restoring the starting value.
                                Checkbox(
                                    routing == Routing.MATCH_NETWORK,
                                    { checked -> routing = if (checked) Routing.MATCH_NETWORK else Routing.ROUND_ROBIN },
                                    enabled = !busy,
                                )
                                Text(
                                    "Chỉ gửi đúng nhà mạng của SIM",
                                    Modifier.clickable(enabled = !busy) {
                                        // The label toggles between the same two modes as the
                                        // checkbox.
                                        routing = if (routing == Routing.MATCH_NETWORK) Routing.ROUND_ROBIN else Routing.MATCH_NETWORK
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                            // The excluded count from a successful assignment; it is 0 when there
                            // is no assignment or it failed.
                            val filtered = assignment?.getOrNull()?.excluded ?: 0
                            Text(
                                "Sẽ gửi $eligible khách · loại $filtered số ngoài mạng SIM",
                                color = Brand,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // A failed assignment shows its message here, and confirm reports the
                            // same failure when tapped.
                            val message = assignment?.exceptionOrNull()?.message
                            if (message != null) {
                                Text(message, color = Pink, style = MaterialTheme.typography.bodySmall)
                            }
                            if (routing == Routing.MATCH_NETWORK) {
                                Text(
                                    "Nhận diện theo đầu số; không tra cứu chuyển mạng. Số ngoài các mạng SIM đã chọn sẽ không vào phiên gửi.",
                                    color = Muted,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        // Toggling scheduling clears the validation message but keeps the entered
                        // times.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(
                                scheduled,
                                { checked ->
                                    scheduled = checked
                                    error = ""
                                },
                                enabled = !busy,
                            )
                            Text("Hẹn nhiều mốc gửi")
                        }
                        if (scheduled) {
                            // The editor receives the current times and replaces the whole list
                            // through the callback.
                            ScheduleEditor(times.value, !busy, { times.value = it })
                            // The product is computed as Long; for example, 3 times × 200
                            // customers gives 600 planned messages.
                            Text(
                                "${times.value.size} lượt × $eligible khách = ${times.value.size.toLong() * eligible} tin dự kiến. Các mốc khác vẫn giữ khi dừng một phiên; hủy toàn bộ tại Lịch sử.",
                                color = Pink,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The estimate is shown only for a successful assignment.
                        assignment?.getOrNull()?.let { batch ->
                            // One timer lane per chosen SIM with the number of messages routed to it.
                            val lanes = selectedSims.mapIndexed { position, choice ->
                                TimerLane(
                                    choice.id,
                                    batch.messages.count { it.sim.id == choice.id },
                                    position,
                                    choice.delayMs,
                                )
                            }
                            Text(
                                "Tổng thời gian gửi dự kiến (${selectedSims.size} SIM)",
                                color = Brand,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            // The lanes are estimated with the draft delay passed in as well, and
                            // readableDuration formats the total milliseconds.
                            Text(
                                readableDuration(lanes.estimateDispatchMs(draft.delayMs)),
                                color = Brand,
                                style = MaterialTheme.typography.headlineSmall,
                            )
                            Text(
                                "Ước tính theo lịch chuyển lệnh; thời gian nhận SMS phụ thuộc phản hồi thực tế.",
                                color = Muted,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Text(
                            "Gửi $eligible khách · dùng thời gian chờ riêng đã chọn cho mỗi SIM · dừng sau ${draft.failureLimit} lỗi liên tiếp.",
                            color = Muted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            "Khách đã chuyển lệnh được xóa khỏi danh sách chính; kết quả vẫn giữ trong Lịch sử.",
                            color = Brand,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Text(
                            "SMS qua SIM có thể tính phí. Tin đã chuyển cho Android không thể thu hồi bằng nút dừng.",
                            color = Pink,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The local validation message and the caller's externalError can both
                        // show at once.
                        if (error.isNotBlank()) Text(error, color = Pink, style = MaterialTheme.typography.bodySmall)
                        if (externalError != null) {
                            Text(externalError, color = Pink, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                // The progress bar appears between the body and the buttons while busy.
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // On step 1 this button returns to the preview and keeps all choices; on step
                    // 0 it cancels.
                    OutlinedButton(
                        onClick = { if (step == 0) cancel() else step = 0 },
                        modifier = Modifier.weight(1f).height(48.dp),
                        enabled = !busy,
                        shape = RoundedCornerShape(14.dp),
                    ) { Text(if (step == 0) "Hủy" else "Quay lại") }
                    // On step 1 the button is enabled only with at least one eligible message and,
                    // when scheduling, at least one time; confirm repeats these checks.
                    Button(
                        onClick = { if (step == 0) step = 1 else confirm() },
                        modifier = Modifier.weight(1.5f).height(48.dp),
                        enabled = !busy && (step == 0 || eligible > 0 && (!scheduled || times.value.isNotEmpty())),
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        Text(
                            when {
                                step == 0 -> "Tiếp"
                                // The label shows the number of send times when scheduling is on.
                                scheduled -> "Hẹn ${times.value.size} mốc"
                                else -> "Gửi"
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Places content on a white surface with rounded top corners and a shadow, padded by the window
 * insets, which are by default only the bottom navigation bar; the test tag lets UI tests find it.
 */
@Composable fun HomeBottomControls(windowInsets: WindowInsets = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom), content: @Composable () -> Unit) =
    Surface(
        Modifier.fillMaxWidth().testTag("home-bottom-controls"),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = Color.White,
        shadowElevation = 10.dp,
    ) { Box(Modifier.windowInsetsPadding(windowInsets)) { content() } }

/**
 * Reads counts and issues from data and never changes it; committing and row corrections are
 * delegated to commit and correctRow, whose callback reports null on success or an error text.
 */
@Composable fun ImportReviewDialog(data: ImportReview, currentCount: Int, busy: Boolean, cancel: () -> Unit, commit: (Boolean, Boolean) -> Unit, exportErrors: () -> Unit, correctRow: (Int, Customer, (String?) -> Unit) -> Unit) {
    // The row number of the issue open in the editor, or null while no editor is shown.
    val editedRow = remember { mutableStateOf<Int?>(null) }
    // Holds an error returned by correctRow; while set, an alert is shown above the editor.
    val message = remember { mutableStateOf<String?>(null) }
    // Plain remember is used here, unlike the saveable SIM picks in CampaignDialog, so these
    // choices reset when the composition is recreated.
    val replace = remember { mutableStateOf(false) }
    val skipDuplicates = remember { mutableStateOf(false) }
    // Recomputed on every composition, so the summary text and the button label follow the radio
    // and checkbox at once.
    val acceptedCount = data.acceptedCount(replace.value, skipDuplicates.value)
    // While busy is true, neither dismissing nor cancel closes the dialog.
    Dialog(onDismissRequest = { if (!busy) cancel() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Same sizing approach as the send dialog, with a 700 dp maximum height.
        Surface(Modifier.padding(16.dp).widthIn(max = 560.dp).fillMaxWidth().heightIn(max = 700.dp), shape = RoundedCornerShape(24.dp), color = Color.White) {
            Column {
                Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Kiểm tra dữ liệu nhập", style = MaterialTheme.typography.titleMedium)
                        Text(data.source, color = Muted, style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = cancel, enabled = !busy) { Icon(Icons.Default.Close, contentDescription = "Đóng kiểm tra nhập") }
                }
                // The list shrinks to its content but scrolls within the remaining height, keeping
                // the action row visible.
                LazyColumn(Modifier.weight(1f, false), contentPadding = PaddingValues(20.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    item {
                        Text("${data.rowCount} dòng · ${data.customers.size} số hợp lệ", style = MaterialTheme.typography.titleMedium)
                        // The skipped-rows line appears only when a header or template row was
                        // skipped.
                        if (data.skippedHeaderRows > 0 || data.skippedTemplateRows > 0) {
                            Text("Đã bỏ qua ${data.skippedHeaderRows} dòng tiêu đề · ${data.skippedTemplateRows} dòng chỉ có số mẫu", color = Muted, style = MaterialTheme.typography.bodySmall)
                        }
                        // The sheet line is shown only when the review names a sheet.
                        data.sheet?.let { Text("Sheet cuối: $it", color = Muted, style = MaterialTheme.typography.bodySmall) }
                        Text("${data.duplicateInFile} số lặp trong tệp · ${data.duplicateExisting} số đã có trên máy", Modifier.padding(top = 6.dp), color = Muted, style = MaterialTheme.typography.bodySmall)
                    }
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Both radio buttons write the one replace flag, so exactly one is
                            // selected.
                            RadioButton(selected = !replace.value, onClick = { replace.value = false }, enabled = !busy)
                            Text("Thêm vào danh sách hiện tại")
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = replace.value, onClick = { replace.value = true }, enabled = !busy)
                            Text("Thay danh sách hiện tại")
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(checked = skipDuplicates.value, onCheckedChange = { skipDuplicates.value = it }, enabled = !busy)
                            Text("Bỏ qua số điện thoại trùng")
                        }
                        // Replacing states how many current customers will be swapped; appending
                        // says that error rows are dropped on confirmation.
                        if (replace.value) {
                            Text("$currentCount khách hiện tại sẽ được thay bằng $acceptedCount khách từ tệp.", color = Pink, style = MaterialTheme.typography.bodySmall)
                        } else {
                            Text("Sẽ thêm $acceptedCount khách. Dòng lỗi được bỏ qua sau khi bạn xác nhận.", color = Muted, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    if (data.issues.isNotEmpty()) {
                        item {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text("${data.issues.size} lỗi cần xem", Modifier.weight(1f), color = Pink)
                                TextButton(onClick = exportErrors, enabled = !busy) { Text("Xuất lỗi CSV") }
                            }
                        }
                        items(data.issues) { issue ->
                            // A row with its source line can be opened in the editor and corrected.
                            val open = data.sourceTable != null && !busy
                            // Opening a row also clears any earlier correction error, so a stale
                            // alert does not reappear.
                            Column(Modifier.fillMaxWidth().then(if (open) Modifier.clickable { editedRow.value = issue.row; message.value = null } else Modifier)) {
                                Text("Dòng ${issue.row}: ${issue.reason}", color = Pink, style = MaterialTheme.typography.bodySmall)
                                // The raw value is cut to 120 characters, and a blank value shows
                                // the "(trống)" placeholder.
                                Text(issue.value.take(120).ifBlank { "(trống)" }, color = Muted, style = MaterialTheme.typography.bodySmall)
                                // The hint appears whenever a source table exists, even while busy
                                // disables the click.
                                if (data.sourceTable != null) Text("Chạm để sửa dòng ${issue.row}", color = Brand, style = MaterialTheme.typography.labelSmall)
                                HorizontalDivider(Modifier.padding(top = 8.dp), color = Line)
                            }
                        }
                    } else {
                        item { Text("Không có lỗi định dạng", color = Green, style = MaterialTheme.typography.bodySmall) }
                    }
                }
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = cancel, modifier = Modifier.weight(1f).height(48.dp), enabled = !busy, shape = RoundedCornerShape(14.dp)) { Text("Hủy") }
                    // Passes both options as chosen; the button is disabled when no customer would
                    // be accepted.
                    Button(onClick = { commit(replace.value, skipDuplicates.value) }, modifier = Modifier.weight(1.4f).height(48.dp), enabled = !busy && acceptedCount > 0, shape = RoundedCornerShape(14.dp)) {
                        Text(if (replace.value) "Thay bằng $acceptedCount khách" else "Nhập $acceptedCount khách")
                    }
                }
            }
        }
    }
    // The editor is composed outside the review Dialog and shows while a row number is set.
    editedRow.value?.let { number ->
        val record = data.sourceTable
            ?.rows
            ?.firstOrNull { it.number == number }
            ?.let { source ->
                val aligned = MutableList(10) { "" }
                // Cells are spread into ten fields: one cell goes to position 2, two cells go to
                // positions 0 and 2, and otherwise the first ten cells keep their order; for
                // example, ["A", "B"] gives A at 0 and B at 2.
                when (source.cells.size) {
                    1 -> aligned[2] = source.cells[0]
                    2 -> { aligned[0] = source.cells[0]; aligned[2] = source.cells[1] }
                    else -> source.cells.take(10).forEachIndexed { index, value -> aligned[index] = value }
                }
                // The id is built from the row number, so row 7 becomes "import-row-7".
                Customer("import-row-$number", fields = aligned)
            }
            ?: error("Không tìm thấy dòng gốc")
        // Closing the editor only clears the row; saving closes it when correctRow reports null
        // and otherwise keeps it open with the error alert.
        CustomerEditor(record, { editedRow.value = null }) { customer ->
            correctRow(number, customer) { error -> if (error == null) editedRow.value = null else message.value = error }
        }
        // Both the OK button and dismissing clear the message and leave the editor open for
        // another attempt.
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
