/*
 * A Compose editor for a list of send times in epoch milliseconds. The caller owns the list: this
 * code only reads it and passes a new list to change. Adding a time is a two-step flow. The date
 * dialog stores the picked day in pickedDate, and that opens the time dialog. The time dialog
 * joins the day with the hour and minute, checks the result and either adds it or sets an error.
 * Times are displayed sorted, and each can be removed with its delete button.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The send-time list of a scheduled campaign: up to ten times, each added through a date and then
 * a time dialog, each removable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleEditor(times: List<Long>, enabled: Boolean, change: (List<Long>) -> Unit) {
    var chooseDate by remember { mutableStateOf(false) }
    // Set once a day is confirmed in the date dialog; it opens the time dialog.
    var pickedDate by remember { mutableStateOf<Long?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // SimpleDateFormat formats in the device's default time zone, the same zone the combined time
    // is built in below.
    val format = remember { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("vi", "VN")) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Mỗi mốc gửi lại toàn bộ danh sách và nội dung đã xem trước. Không phải chỉ gửi phần còn lại.", color = Brand, style = MaterialTheme.typography.bodySmall)
        // Only this displayed copy is sorted; the list passed in is not assumed to be in order.
        times.sorted().forEach { time ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(format.format(Date(time)), Modifier.weight(1f))
                // Removes that exact value from the list. The duplicate check when adding keeps
                // values unique.
                IconButton({ change(times - time) }, Modifier.size(28.dp), enabled) {
                    Icon(Icons.Default.Delete, contentDescription = "Xóa mốc giờ", tint = Pink)
                }
            }
        }
        // At most 10 send times can be added.
        OutlinedButton({ chooseDate = true; error = null }, enabled = enabled && times.size < 10) { Text("Thêm mốc gửi (${times.size}/10)") }
        error?.let { Text(it, color = Pink, style = MaterialTheme.typography.bodySmall) }
        Text(
            "Lịch trùng phiên đang chạy hoặc trễ quá 15 phút sẽ hiện Lỡ lịch, không tự gửi trùng. Khi khởi động lại máy/chỉnh giờ, các mốc đã qua không tự gửi bù.",
            color = Muted,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Shown until the user confirms, cancels or taps outside.
    if (chooseDate) {
        // The picker opens on the local day ten minutes from now, as UTC midnight.
        val initialDate = remember {
            // Ten minutes ahead, so near midnight the default day rolls over. For example, 23:55
            // local opens on the next day.
            val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }
            // The date picker selects days as UTC midnight millis, so the local date is rebuilt in
            // UTC. clear() zeroes the hour, minute, second and millisecond.
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear()
                set(soon.get(Calendar.YEAR), soon.get(Calendar.MONTH), soon.get(Calendar.DAY_OF_MONTH))
            }.timeInMillis
        }
        // The confirm button stays disabled until a day is selected.
        val state = rememberDatePickerState(initialSelectedDateMillis = initialDate)
        DatePickerDialog(
            onDismissRequest = { chooseDate = false },
            confirmButton = {
                TextButton({ pickedDate = state.selectedDateMillis; chooseDate = false }, enabled = state.selectedDateMillis != null) { Text("Chọn giờ") }
            },
            dismissButton = { TextButton({ chooseDate = false }) { Text("Hủy") } },
        ) { DatePicker(state) }
    }
    // The time dialog is shown while a day is pending, and soon is remembered so the initial hour
    // and minute stay fixed while it is open.
    pickedDate?.let { date ->
        val soon = remember { Calendar.getInstance().apply { add(Calendar.MINUTE, 10) } }
        // The time picker starts ten minutes from now, on a 24-hour dial.
        val time = rememberTimePickerState(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), is24Hour = true)
        AlertDialog(
            onDismissRequest = { pickedDate = null },
            confirmButton = {
                TextButton({
                    // The picked day (read in UTC) at the picked local hour and minute, on a whole minute.
                    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = date }
                    // The default-zone calendar is cleared first, so the result falls on a whole
                    // minute with zero seconds and milliseconds.
                    val combined = Calendar.getInstance().apply {
                        clear()
                        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), time.hour, time.minute)
                    }.timeInMillis
                    // The allowed gap runs from 60_000 ms (one minute) to 31_622_400_000 ms (366
                    // days). For example, picking a time 30 seconds ahead is refused.
                    val gap = combined - System.currentTimeMillis()
                    error = when {
                        gap < 60_000L || gap > 31_622_400_000L -> "Chọn mốc cách hiện tại ít nhất 1 phút, trong 1 năm"
                        // The duplicate check is an exact millisecond match against the current
                        // list.
                        combined in times -> "Mốc này đã có trong danh sách"
                        else -> null.also { change((times + combined).sorted()) }
                    }
                    // The time dialog closes whether the time was added or refused. Any error then
                    // shows under the add button.
                    pickedDate = null
                }) { Text("Thêm mốc") }
            },
            dismissButton = { TextButton({ pickedDate = null }) { Text("Hủy") } },
            title = { Text("Chọn giờ gửi") },
            text = { Box(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) { TimePicker(time) } },
        )
    }
}
