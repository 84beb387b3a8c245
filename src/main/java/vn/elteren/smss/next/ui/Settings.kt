/*
 * The app settings screen. It holds no preference values of its own and only shows the Preferences
 * passed in. Each change builds a copy of those preferences with one field changed and hands it to
 * save. Toggles save at once. The three numeric settings open one shared dialog, identified by
 * edit, with its text held in value. That dialog checks the number before saving, and new values
 * appear on screen only when the caller passes the updated preferences back.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.data.Preferences
import vn.elteren.smss.next.licensing.LicenseSettings

@Composable
fun SettingsScreen(
    preferences: Preferences,
    save: (Preferences) -> Unit,
    back: () -> Unit,
    appSettings: () -> Unit,
    history: () -> Unit,
    historySummary: String
) {
    // Key of the setting being edited ("limit", "delay" or "failures"); empty while no dialog is
    // shown.
    var edit by remember { mutableStateOf("") }
    // Text in the numeric dialog, seeded from the current value when the dialog opens.
    var value by remember { mutableStateOf("") }
    // Sets the key and the dialog text together, so the dialog always opens showing the setting's
    // current number.
    fun open(key: String, current: Int) {
        edit = key
        value = current.toString()
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Cài đặt ứng dụng", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(back) { Icon(Icons.Default.Close, "Đóng cài đặt", tint = Muted) }
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This row and the "Thiết lập ứng dụng" row below both call appSettings.
            SettingsCard { SettingText("Quản lý âm báo tin nhắn", "Quản lý quyền và thông báo hệ thống", appSettings) }
            SettingsCard {
                Toggle("Lọc đầu số nhà mạng ảo", "Nhận diện theo đầu số điện thoại", { save(preferences.copy(virtualFilter = it)) }, preferences.virtualFilter)
                DividerInset()
                Toggle(
                    "Giới hạn số lượng khách hàng",
                    if (preferences.limited) "Tối đa ${preferences.limit} khách hàng" else "Không giới hạn",
                    { save(preferences.copy(limited = it)) },
                    preferences.limited
                )
                // The limit row appears only while limiting is on. Turning limiting off changes
                // only limited and keeps the stored limit.
                if (preferences.limited) SettingText("Số khách hàng tối đa", "${preferences.limit} khách hàng") { open("limit", preferences.limit) }
                DividerInset()
                SettingText("Thời gian chờ mặc định", "${preferences.delay} giây · dùng khi SIM chưa có cấu hình riêng") { open("delay", preferences.delay) }
                // The per-SIM controls show the default delay, in seconds, for SIMs without their own.
                SimDelayControls(preferences.delay.toLong())
                DividerInset()
                SettingText("Giới hạn gửi thất bại liên tiếp", "${preferences.failures} khách hàng") { open("failures", preferences.failures) }
            }
            SettingsCard {
                LicenseSettings()
                DividerInset()
                SettingText("Thiết lập ứng dụng", "Quản lý quyền, dữ liệu, thông báo", appSettings)
                DividerInset()
                // Passing null makes this row plain text, with no click and no arrow.
                SettingText("Thông tin phiên bản", "SMSS Next · 0.6.1-sms", null)
            }
            // The subtitle text is supplied by the caller.
            SettingsCard { SettingText("Lịch sử nhắn tin", historySummary, history) }
            Text(
                "Nội dung và phiên gửi được lưu trên thiết bị. SMS thật chỉ bắt đầu sau khi bạn chọn SIM, cấp quyền và xác nhận gửi.",
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = Muted,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(16.dp))
        }
    }
    // A non-empty key means a numeric dialog is open.
    if (edit.isNotEmpty()) {
        // Only a positive number is accepted, and a delay of at most one day.
        val number = value.toIntOrNull()?.takeIf { it > 0 && (edit != "delay" || it <= 86_400) }
        AlertDialog(
            onDismissRequest = { edit = "" },
            confirmButton = {
                TextButton({
                    if (number != null) {
                        // The else branch covers "failures", the only other key open is called
                        // with.
                        save(
                            when (edit) {
                                "limit" -> preferences.copy(limit = number)
                                "delay" -> preferences.copy(delay = number)
                                else -> preferences.copy(failures = number)
                            }
                        )
                        // The dialog closes only after a valid value has been saved; otherwise it
                        // stays open with the save button disabled.
                        edit = ""
                    }
                }, enabled = number != null) { Text("Lưu") }
            },
            dismissButton = { TextButton({ edit = "" }) { Text("Hủy") } },
            title = {
                Text(
                    when (edit) {
                        "delay" -> "Thời gian chờ gửi"
                        "limit" -> "Giới hạn khách hàng"
                        else -> "Giới hạn thất bại liên tiếp"
                    }
                )
            },
            text = {
                OutlinedTextField(
                    value,
                    { value = it },
                    label = { Text(if (edit == "delay") "Số giây" else "Số khách hàng") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )
            }
        )
    }
}

@Composable
private fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    // White rounded card with a little vertical padding around its rows.
    Surface(shape = RoundedCornerShape(20.dp), color = Color.White) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), content = content)
    }
}

// With an action the whole row is clickable, the subtitle is Brand and a trailing arrow is drawn.
@Composable
private fun SettingText(title: String, subtitle: String, onClick: (() -> Unit)?) {
    // The clickable is added before the padding, so taps on the padded edge also trigger the
    // action.
    Row(
        Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(
                subtitle,
                Modifier.padding(top = 5.dp),
                color = if (onClick != null) Brand else Muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (onClick != null) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(18.dp), tint = Muted)
    }
}

@Composable
private fun Toggle(title: String, subtitle: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    // Tapping anywhere on the row sends the opposite of the current state, the same change the
    // switch itself reports.
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f).padding(end = 8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, Modifier.padding(top = 4.dp), color = Muted, style = MaterialTheme.typography.bodySmall)
        }
        Switch(
            checked,
            onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedBorderColor = Color.Transparent,
                uncheckedThumbColor = Muted,
                uncheckedTrackColor = Line,
                uncheckedBorderColor = Color(0xFFD9DEEB)
            )
        )
    }
}

@Composable
private fun DividerInset() {
    // Inset divider between rows within a card.
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = Line)
}
