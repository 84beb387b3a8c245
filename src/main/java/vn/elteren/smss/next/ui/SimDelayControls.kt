/*
 * Shows one button per active SIM with its saved wait in seconds, plus a dialog for editing that
 * wait. Waits are kept as strings in the "sim_delays" preferences under the key "sim-<id>". A read
 * accepts only values from 1 to 86,400 and otherwise shows defaultMs as given. The remembered edit
 * state opens the dialog, and saving bumps a counter so that every button reads its preference
 * again.
 */
package vn.elteren.smss.next.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.sending.AndroidSmsGatewayKt.activeSims
import vn.elteren.smss.next.sending.SimChoice

/** Per-SIM wait times for new sends, used by the settings screen. */
@Composable fun SimDelayControls(defaultMs: Long) {
    val context = LocalContext.current
    // The SIM list is read once per time this control enters composition, and any exception gives
    // an empty list, which shows the no-SIM note.
    val sims = remember { runCatching { activeSims(context) }.getOrDefault(emptyList()) }
    // This counter is a key of each button's remembered value, so raising it makes each button
    // read its preference again.
    val version = remember { mutableIntStateOf(0) }
    // This holds the SIM whose dialog is open, and null means no dialog is shown.
    val edited = remember { mutableStateOf<SimChoice?>(null) }
    val raw = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Thời gian chờ từng SIM", style = MaterialTheme.typography.titleMedium)
        Text("Áp dụng cho lượt gửi mới và lịch hẹn mới. Phiên đã tạo giữ thời gian đã lưu.", color = Muted, style = MaterialTheme.typography.bodySmall)
        if (sims.isEmpty()) Text("Chưa thấy SIM hoạt động. App sẽ dùng thời gian chờ mặc định.", color = Muted, style = MaterialTheme.typography.bodySmall)
        sims.forEach { sim ->
            // Saved delay in seconds, or the given default when none is saved.
            val stored = remember(sim.id, version.intValue, defaultMs) { context.getSharedPreferences("sim_delays", Context.MODE_PRIVATE).getString("sim-${sim.id}", null)?.toLongOrNull()?.takeIf { it in 1L..86_400L } ?: defaultMs }
            // The dialog opens with the button's current value as text, so an unchanged value can
            // be saved at once.
            OutlinedButton(onClick = { edited.value = sim; raw.value = stored.toString() }, modifier = Modifier.fillMaxWidth()) {
                Text("SIM ${sim.id}: $stored s")
            }
        }
    }
    // The typed text is valid only as a whole number from 1 to 86,400. For example, "0", "abc" or
    // "90000" give null, which turns the save button off and marks the field as an error.
    edited.value?.let { sim ->
        val seconds = raw.value.toLongOrNull()?.takeIf { it in 1L..86_400L }
        AlertDialog(
            onDismissRequest = { edited.value = null },
            confirmButton = {
                TextButton(onClick = {
                    if (seconds != null) {
                        context.getSharedPreferences("sim_delays", Context.MODE_PRIVATE).edit().putString("sim-${sim.id}", seconds.toString()).apply()
                        // Without this step every remembered key would stay the same, and the
                        // buttons would keep showing the old value after a save.
                        version.intValue++
                        edited.value = null
                    }
                }, enabled = seconds != null) { Text("Lưu") }
            },
            dismissButton = { TextButton(onClick = { edited.value = null }) { Text("Hủy") } },
            title = { Text("SIM ${sim.id}") },
            text = { OutlinedTextField(value = raw.value, onValueChange = { raw.value = it }, isError = seconds == null, singleLine = true) },
        )
    }
}
