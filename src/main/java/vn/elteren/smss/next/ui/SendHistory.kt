/*
 * Compose screens for send history. The first is a list of every session from the model. The
 * second is a detail view, shown when historyId matches a session in that list. Navigation belongs
 * to the caller: onOpen with an id opens a session, and onOpen with null returns to the list. The
 * detail view collects a live summary and a paged, filtered message list from the model, both
 * keyed by session id. It sends pause, resume, stop, delete and cancel requests to the model,
 * after a confirmation dialog where one is needed. It also writes a CSV export to a document the
 * user picks.
 */
package vn.elteren.smss.next.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import vn.elteren.smss.next.data.WorkspaceModel
import vn.elteren.smss.next.sending.HistoryFilter
import vn.elteren.smss.next.sending.SendSession
import vn.elteren.smss.next.sending.SendSummary

/**
 * Maps a session state string to its on-screen label. Any unknown state is shown as the raw
 * string.
 */
fun sessionLabel(state: String): String = when (state) {
    "SCHEDULED" -> "Đã hẹn giờ"
    "READY" -> "Sẵn sàng"
    "RUNNING" -> "Đang gửi"
    "PAUSED" -> "Đã tạm dừng"
    "INTERRUPTED" -> "Bị gián đoạn"
    "MISSED" -> "Lỡ lịch"
    "STOPPED" -> "Phiên đã dừng"
    "DISPATCHED" -> "Đã chuyển hết · chờ kết quả"
    "COMPLETED" -> "Hoàn tất"
    else -> state
}

/**
 * The send history: the sessions, and for one session its overview, pacing, controls, message
 * filters and messages.
 */
@Composable
fun SendHistoryScreen(model: WorkspaceModel, historyId: String?, onOpen: (String?) -> Unit, notify: (String) -> Unit) {
    // Starts as an empty list until the model's flow emits.
    val sessions by model.sessions.collectAsState(emptyList())
    val formatter = remember { SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale("vi", "VN")) }
    val session = sessions.firstOrNull { it.id == historyId }
    // If the id is set but the session is not in the list, for example while the list is still
    // empty, the list screen is shown instead.
    if (historyId != null && session != null) return SessionHistory(model, session, formatter, { onOpen(null) }, notify)
    var cancelAsk by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Lịch sử gửi", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // Offered only while some session is SCHEDULED. cancelScheduled takes no id, and the
            // dialog asks to cancel every waiting schedule.
            if (sessions.any { it.state == "SCHEDULED" }) TextButton({ cancelAsk = true }) { Text("Hủy lịch chờ", color = Pink) }
        }
        LazyColumn(Modifier.weight(1f).testTag("send-history"), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keyed by session id, so rows keep their identity when the list changes.
            items(sessions, key = { it.id }) { item ->
                Surface(Modifier.fillMaxWidth().clickable { onOpen(item.id) }, shape = RoundedCornerShape(18.dp), color = Color.White) {
                    // SessionRowContent returns a composable function, which is called here inside
                    // the clickable card.
                    SessionRowContent(item, formatter)()
                }
            }
        }
    }
    if (cancelAsk) AlertDialog(
        onDismissRequest = { cancelAsk = false },
        confirmButton = { TextButton({ cancelAsk = false; model.cancelScheduled() }) { Text("Hủy lịch", color = Pink) } },
        dismissButton = { TextButton({ cancelAsk = false }) { Text("Quay lại") } },
        title = { Text("Hủy mọi lịch đang chờ?") },
    )
}

@Composable
private fun SessionHistory(model: WorkspaceModel, session: SendSession, formatter: SimpleDateFormat, back: () -> Unit, notify: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts from SendSummary(session.total) until the first emission, and is recreated when a
    // different session is shown.
    val summary = remember(session.id) { mutableStateOf(SendSummary(session.total)) }
    // Collection restarts when the session id changes and stops when this screen leaves
    // composition.
    LaunchedEffect(session.id) { model.sendSummary(session.id).collect { summary.value = it } }
    // The filter is saved by its enum name as a String and turned back into the enum with valueOf
    // on each recomposition.
    val filterName = rememberSaveable(session.id) { mutableStateOf(HistoryFilter.ALL.name) }
    val filter = HistoryFilter.valueOf(filterName.value)
    // Every change of session or filter resets the page to 50 messages.
    var pageSize by remember(session.id, filter) { mutableIntStateOf(50) }
    // A new message flow is requested whenever the session, filter or page size changes.
    val items by remember(session.id, filter, pageSize) { model.messages(pageSize, session.id, filter.name) }.collectAsState(emptyList())
    // Which confirmation is open: "stop", "delete", "schedules" or null for none.
    var ask by remember { mutableStateOf<String?>(null) }
    // The uri is null when the user cancels the picker. The export runs in this screen's coroutine
    // scope and reports through notify.
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { uri ->
        if (uri != null) scope.launch { runSendHistoryExport(model, session.id, context, uri, notify) }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Quay lại") }
            Text(sessionLabel(session.state), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // The suggested file name uses the first eight characters of the session id.
            IconButton({ export.launch("ket-qua-${session.id.take(8)}.csv") }) { Icon(Icons.Default.Share, "Xuất kết quả gửi") }
        }
        LazyColumn(Modifier.weight(1f).testTag("send-history-session"), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item("summary") {
                SendTotalEstimate(model, session)
                // SendSessionItemContent returns a function of the lazy item scope, which is
                // called with this item's scope.
                SendSessionItemContent(summary, model, session)(this)
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Running or ready sessions can be paused. Paused, interrupted or missed
                    // sessions can be resumed. A scheduled session only offers cancelling
                    // schedules.
                    when (session.state) {
                        "RUNNING", "READY" -> Button({ model.pauseSession(session.id) }) { Text("Tạm dừng") }
                        "PAUSED", "INTERRUPTED", "MISSED" -> Button({ model.resumeSession(session.id) }) { Text("Tiếp tục") }
                        "SCHEDULED" -> TextButton({ ask = "schedules" }) { Text("Hủy lịch", color = Pink) }
                    }
                    // Stop is offered unless the session is completed, stopped or still scheduled.
                    if (session.state !in listOf("COMPLETED", "STOPPED", "SCHEDULED")) OutlinedButton({ ask = "stop" }) { Text("Kết thúc") }
                    // Deleting history is offered only when the session is not running, ready or
                    // scheduled.
                    if (session.state !in listOf("RUNNING", "READY", "SCHEDULED")) TextButton({ ask = "delete" }) { Text("Xóa lịch sử", color = Muted) }
                }
            }
            item("filters") { FilterChipsItem(filter, filterName, summary)(this) }
            // The empty note sits below the filters, so the filters stay reachable.
            if (items.isEmpty()) item("empty") { Text("Không có tin trong nhóm này", Modifier.padding(16.dp), color = Muted) }
            items(items, key = { it.id }) { message ->
                val expanded = rememberSaveable(message.id) { ExpandedStateInit() }
                Surface(Modifier.fillMaxWidth().clickable(onClick = ToggleExpandedAction(expanded)), shape = RoundedCornerShape(14.dp), color = Color.White) {
                    SendMessageItemContent(message, expanded, formatter)()
                }
            }
            // A full page is shown and the group holds more.
            if (items.size >= pageSize && filter.count(summary.value) > pageSize) item("more") {
                // Each tap asks for 50 more. For example, with 120 messages in the group: 50
                // shown, then 100, then 120 fills less than the 150 page and the button hides.
                TextButton({ pageSize += 50 }, Modifier.fillMaxWidth()) { Text("Xem thêm") }
            }
        }
    }
    // Each confirm button clears ask before calling the model. Delete then also calls back, since
    // the session it showed is gone.
    when (ask) {
        "stop" -> AlertDialog(
            onDismissRequest = { ask = null },
            confirmButton = { TextButton({ ask = null; model.stopSession(session.id) }) { Text("Kết thúc", color = Pink) } },
            dismissButton = { TextButton({ ask = null }) { Text("Quay lại") } },
            title = { Text("Kết thúc phiên gửi?") },
            text = { Text("Các tin chưa chuyển đi sẽ bị hủy. Tin đã chuyển cho Android vẫn có thể tiếp tục đến người nhận.") },
        )
        "delete" -> AlertDialog(
            onDismissRequest = { ask = null },
            confirmButton = { TextButton({ ask = null; model.deleteHistory(session.id); back() }) { Text("Xóa", color = Pink) } },
            dismissButton = { TextButton({ ask = null }) { Text("Hủy") } },
            title = { Text("Xóa lịch sử phiên này?") },
            text = { Text("Khách hàng và mẫu tin vẫn được giữ.") },
        )
        "schedules" -> AlertDialog(
            onDismissRequest = { ask = null },
            confirmButton = { TextButton({ ask = null; model.cancelScheduled() }) { Text("Hủy lịch", color = Pink) } },
            dismissButton = { TextButton({ ask = null }) { Text("Quay lại") } },
            title = { Text("Hủy mọi lịch đang chờ?") },
        )
    }
}

// The session's counts; the technical ones open on request.
@Composable
fun SendOverview(session: SendSession, summary: SendSummary) {
    // Whether the technical counts are open, saved separately for each session.
    var technical by rememberSaveable(session.id) { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Submitted out of total, then the session's SIM label.
            Text("${summary.submitted}/${summary.total} · ${session.simLabel}", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            if (session.simulation) Text("Mô phỏng", color = Brand, style = MaterialTheme.typography.labelLarge)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Metric(summary.sentOnly, Green, "Đã gửi")
            Metric(summary.delivered, Green, "Đã giao")
            Metric(summary.failed, Pink, "Lỗi gửi")
            Metric(summary.pending, Muted, "Chờ gửi")
        }
        TextButton({ technical = !technical }) {
            Text(if (technical) "Ẩn chi tiết kỹ thuật" else "Chi tiết kỹ thuật")
            Spacer(Modifier.width(4.dp))
            Icon(if (technical) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, null)
        }
        if (technical) Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Metric(summary.waiting, Muted, "Chờ SENT")
            Metric(summary.deliveryFailed, Pink, "Không giao được")
            Metric(summary.unknown, Muted, "Không rõ")
            Metric(summary.cancelled, Muted, "Đã hủy")
        }
    }
}

/**
 * A large coloured number above a small muted label.
 */
@Composable
private fun Metric(value: Int, color: Color, label: String) {
    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(value.toString(), color = color, style = MaterialTheme.typography.titleLarge.copy(fontSize = 24.sp))
        Text(label, color = Muted, style = MaterialTheme.typography.bodySmall)
    }
}
