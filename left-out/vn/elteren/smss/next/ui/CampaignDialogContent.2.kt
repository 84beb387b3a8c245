package vn.elteren.smss.next.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import vn.elteren.smss.next.data.smsParts
import vn.elteren.smss.next.sending.RoutedBatch
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.estimateDispatchMs
import vn.elteren.smss.next.sending.readableDuration

/**
 * Two-step dialog: step 0 previews each recipient's message and step 1 chooses SIMs, routing and
 * schedule before starting. While busy, every control is disabled and the dialog cannot be
 * dismissed.
 */
@Composable
private fun CampaignDialog(
    draft: SendDraft,
    duplicateCount: Int,
    busy: Boolean,
    externalError: String?,
    initialScheduled: Boolean,
    initialTimes: List<Int>,
    initialRouting: Routing,
    configure: (Context, SendDraft, SimChoice) -> SimChoice,
    onSendPermissions: () -> Unit,
    start: (RoutedBatch, List<SimChoice>, List<Int>) -> Unit,
    cancel: () -> Unit,
) {
    val context = LocalContext.current
    var step by remember { mutableIntStateOf(0) }
    var index by remember { mutableIntStateOf(0) }
    var sims by remember { mutableStateOf(emptyList<SimChoice>()) }
    var selected by remember { mutableStateOf(emptyList<Int>()) }
    var scheduled by remember { mutableStateOf(initialScheduled) }
    // Kept as a State holder rather than a delegate. ScheduleEditor receives the current value and
    // writes changes back through its callback.
    val times = remember { mutableStateOf(initialTimes) }
    var routing by remember { mutableStateOf(initialRouting) }
    var error by remember { mutableStateOf("") }

    // The SIM with the wait time configured for it in the settings.
    fun configured(choice: SimChoice): SimChoice = configure(context, draft, choice)

    // Rebuilt on every recomposition. The order follows the SIM list, not the click order. That
    // order becomes each TimerLane's position and the SIM list passed to start.
    val selectedSims = sims.filter { it.id in selected }.mapTo(ArrayList()) { configured(it) }
    // Null, not a failure, when no SIM is selected, so no error text appears before a choice.
    val assignment: Result<RoutedBatch>? = if (selectedSims.isEmpty()) {
        null
    } else {
        // A failing build is caught so its message is shown below instead of crashing the dialog.
        // A failure leaves eligible at 0, which keeps the send button disabled.
        runCatching { CampaignAssignment.build(draft.messages, selectedSims, routing) }
    }
    // 0 when no SIM is selected or the assignment failed.
    val eligible = assignment?.getOrNull()?.messages?.size ?: 0

    // The session is not started from here. onSendPermissions runs only when every permission in
    // ALL_SEND_PERMISSIONS was granted. Any denial clears the SIM list and selection, restores the
    // initial routing and shows why.
    val sendPermissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { granted ->
        if (ALL_SEND_PERMISSIONS.all { permission -> granted[permission] == true }) {
            onSendPermissions()
        } else {
            sims = emptyList()
            selected = emptyList()
            routing = initialRouting
            error = "Cần cấp quyền SMS, danh bạ và điện thoại"
        }
    }
    // SIMs are loaded only after READ_PHONE_STATE is granted. On denial the list stays empty and
    // the "Đọc SIM" button remains.
    val readPhone = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted -> if (granted) loadSims(context) { sims = it } }

    // A dismiss request while busy is ignored so an in-progress start cannot be left without its
    // dialog.
    Dialog(onDismissRequest = { if (!busy) cancel() }) {
        Surface(shape = RoundedCornerShape(20.dp)) {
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
                Column(
                    Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    if (step == 0) {
                        // Clamps the preview index to the last message in case the list is shorter
                        // than the stored index.
                        val recipient = draft.messages[index.coerceAtMost(draft.messages.lastIndex)]
                        Text(recipient.name.ifBlank { recipient.phone }, style = MaterialTheme.typography.titleMedium)
                        Text(recipient.phone, color = Muted, style = MaterialTheme.typography.bodySmall)
                        Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFFF1F3FF)) {
                            Text(recipient.body, Modifier.padding(14.dp))
                        }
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
                            IconButton(onClick = { index-- }, enabled = index > 0) {
                                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                            }
                            Text("${index + 1} / ${draft.messages.size}")
                            // Bounds match the arrow enabling, so index stays within the message
                            // list.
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
                        if (duplicateCount > 0) {
                            Text(
                                "Có $duplicateCount dòng trùng số; các số đó sẽ nhận nhiều tin.",
                                color = Pink,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        if (sims.isEmpty()) {
                            TextButton(
                                onClick = { readPhone.launch(Manifest.permission.READ_PHONE_STATE) },
                                enabled = !busy,
                            ) { Text("Đọc SIM") }
                        }
                        if (sims.size >= 2) {
                            // Only the first two SIMs count here. chooseBoth replaces the whole
                            // selection, so it drops any other selected SIM and clears everything
                            // when both are already chosen.
                            val bothChosen = sims.take(2).all { it.id in selected }
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // Clears both SIMs when both are chosen, otherwise chooses the first two.
                                fun chooseBoth(allChosen: Boolean) {
                                    selected = if (allChosen) emptyList() else sims.take(2).map { it.id }
                                    error = ""
                                }
                                Checkbox(bothChosen, { chooseBoth(bothChosen) }, enabled = !busy)
                                Text(
                                    "Chọn cả hai SIM",
                                    Modifier.clickable(enabled = !busy) { chooseBoth(bothChosen) },
                                )
                            }
                        }
                        sims.forEach { sim ->
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(
                                    sim.id in selected,
                                    { checked ->
                                        selected = if (checked) selected + sim.id else selected - sim.id
                                        error = ""
                                    },
                                    enabled = !busy,
                                )
                                Text(
                                    sim.label,
                                    Modifier.clickable(enabled = !busy) {
                                        // The label toggles against the current selection because
                                        // it gets no checked value.
                                        selected = if (sim.id in selected) selected - sim.id else selected + sim.id
                                        error = ""
                                    },
                                )
                            }
                            if (sim.id in selected) {
                                Text(
                                    "${sim.label}: chờ ${configured(sim).delayMs!! / 1000} giây",
                                    color = Brand,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        if (selected.isNotEmpty()) {
                            Text(
                                "Đổi thời gian chờ tại Cài đặt → Thời gian chờ từng SIM.",
                                color = Muted,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        if (selected.isNotEmpty()) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Unchecking falls back to ROUND_ROBIN.
                                Checkbox(
                                    routing == Routing.MATCH_NETWORK,
                                    { checked -> routing = if (checked) Routing.MATCH_NETWORK else Routing.ROUND_ROBIN },
                                    enabled = !busy,
                                )
                                Text(
                                    "Chỉ gửi đúng nhà mạng của SIM",
                                    Modifier.clickable(enabled = !busy) {
                                        routing = if (routing == Routing.MATCH_NETWORK) Routing.ROUND_ROBIN else Routing.MATCH_NETWORK
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                        if (selected.isNotEmpty()) {
                            // Counts recipients the assignment left out. It is 0 while there is no
                            // successful assignment.
                            val filtered = assignment?.getOrNull()?.excluded ?: 0
                            Text(
                                "Sẽ gửi $eligible khách · loại $filtered số ngoài mạng SIM",
                                color = Brand,
                                style = MaterialTheme.typography.bodySmall,
                            )
                            // Shown only when the assignment failed.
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
                            ScheduleEditor(times.value, !busy, { times.value = it })
                            // Multiplied as Long so a large count cannot overflow Int. For
                            // example, 3 times with 500 eligible recipients shows 1500.
                            Text(
                                "${times.value.size} lượt × $eligible khách = ${times.value.size.toLong() * eligible} tin dự kiến. Các mốc khác vẫn giữ khi dừng một phiên; hủy toàn bộ tại Lịch sử.",
                                color = Pink,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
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
                            Text(
                                readableDuration(estimateDispatchMs(lanes, draft.delayMs)),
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
                        if (error.isNotBlank()) Text(error, color = Pink, style = MaterialTheme.typography.bodySmall)
                        if (externalError != null) {
                            Text(externalError, color = Pink, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Going back keeps the SIM selection, routing and schedule for when step 1 is
                    // reopened.
                    OutlinedButton(
                        onClick = { if (step == 0) cancel() else step = 0 },
                        modifier = Modifier.weight(1f).height(48.dp),
                        enabled = !busy,
                        shape = RoundedCornerShape(14.dp),
                    ) { Text(if (step == 0) "Hủy" else "Quay lại") }
                    Button(
                        onClick = {
                            if (step == 0) {
                                step = 1
                            } else {
                                // Permissions are checked again at send time because they can be
                                // revoked after the dialog opened. Only the missing ones are
                                // requested, and this click then does not call start.
                                val missing = ALL_SEND_PERMISSIONS.filter {
                                    ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                                }
                                if (missing.isNotEmpty()) {
                                    error = ""
                                    sendPermissions.launch(missing.toTypedArray())
                                } else {
                                    val batch = assignment?.getOrNull()
                                    if (batch != null) {
                                        // Times are passed only when scheduling is on. An empty
                                        // list is passed otherwise even if times were entered.
                                        start(batch, selectedSims.toList(), if (scheduled) times.value else emptyList())
                                    }
                                }
                            }
                        },
                        modifier = Modifier.weight(1.5f).height(48.dp),
                        enabled = !busy && (step == 0 || eligible > 0 && (!scheduled || times.value.isNotEmpty())),
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        Text(
                            when {
                                step == 0 -> "Tiếp"
                                // The label shows how many times will be scheduled so the count is
                                // visible before confirming.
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
