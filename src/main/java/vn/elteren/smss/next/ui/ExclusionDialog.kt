/*
 * A Compose dialog that edits the customer exclusion list. The list is one field column plus
 * values typed or pasted one per line. Each change to the column or text rebuilds a SendExclusion.
 * If its constructor throws, the failure is kept, its message is shown and the save button stays
 * disabled. The number of matching customers is recounted from that rule. Saving passes the rule
 * to the caller's save function with a callback, and the dialog stays locked until that callback
 * runs. It closes only when the callback reports null; otherwise it shows the returned message.
 * Clearing all values goes through a second confirmation dialog.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.SendExclusion
import vn.elteren.smss.next.data.WorkspaceKt.getFieldLabels

/** The exclusion list dialog, "Số không gửi". */
@Composable
fun ExclusionDialog(initial: SendExclusion, customers: List<Customer>, dismiss: () -> Unit, save: (SendExclusion, (String?) -> Unit) -> Unit) {
    // Read only when the paste button is pressed.
    @Suppress("DEPRECATION") val clipboard = LocalClipboardManager.current
    // True while the clear-all confirmation dialog is shown over this one.
    var confirmClear by remember { mutableStateOf(false) }
    // Column and text use rememberSaveable, so they survive activity recreation. The flags below
    // use plain remember and reset to their defaults.
    var column by rememberSaveable { mutableIntStateOf(initial.column) }
    var text by rememberSaveable { mutableStateOf(initial.values.joinToString("\n")) }
    var menuOpen by remember { mutableStateOf(false) }
    // True from the call to save until its callback runs. It disables every control and ignores
    // taps outside the dialog, so the dialog cannot close mid-save.
    var saving by remember { mutableStateOf(false) }
    // Message from the last failed save or an empty paste. Any edit, paste or clear sets it back
    // to null.
    var error by remember { mutableStateOf<String?>(null) }
    // One value per non-blank line; a rule the values break is kept as a failure.
    val rule = remember(column, text) {
        // Lines are trimmed and blank ones dropped. For example, "  0901 \n\n abc" yields the
        // values ["0901", "abc"] before the constructor checks them.
        runCatching { SendExclusion(column, text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.toList()) }
    }
    // Zero whenever the rule failed. Otherwise it is how many of the given customers the rule
    // excludes, for example 3 of 120.
    val count = remember(rule, customers) { rule.getOrNull()?.let { exclusion -> customers.count { exclusion.excludes(it) } } ?: 0 }
    AlertDialog(
        onDismissRequest = { if (!saving) dismiss() },
        confirmButton = {
            TextButton({
                // A failed rule gives null here and nothing happens, though the button is already
                // disabled in that case.
                rule.getOrNull()?.let { exclusion ->
                    saving = true
                    // The callback gets null on success or an error message on failure. Either
                    // way, saving ends so the controls come back.
                    save(exclusion) { message ->
                        saving = false
                        error = message
                        // Only a successful save closes the dialog; a failure keeps the user's
                        // input on screen next to the message.
                        if (message == null) dismiss()
                    }
                }
            }, enabled = !saving && rule.isSuccess) { Text(if (saving) "Đang lưu…" else "Lưu danh sách loại") }
        },
        dismissButton = { TextButton({ if (!saving) dismiss() }, enabled = !saving) { Text("Hủy") } },
        title = { Text("Loại khách khỏi lượt gửi") },
        text = {
            Column(Modifier.heightIn(max = 500.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Giữ nguyên danh sách gốc. Các khách khớp sẽ không vào phiên gửi mới hoặc lịch hẹn mới.")
                Box {
                    // The column index becomes a letter by adding it to 'A', so 0 shows "A" and 2
                    // shows "C". The index is also used to look up its label.
                    OutlinedButton({ menuOpen = true }, enabled = !saving) { Text("Cột ${'A' + column} · ${getFieldLabels()[column]}") }
                    DropdownMenu(menuOpen, { menuOpen = false }, Modifier.heightIn(max = 300.dp)) {
                        // Each field label becomes a menu entry, and picking one stores its index
                        // as the column.
                        getFieldLabels().forEachIndexed { index, name ->
                            DropdownMenuItem({ Text("${'A' + index} · $name") }, {
                                column = index
                                menuOpen = false
                            })
                        }
                    }
                }
                OutlinedTextField(
                    text,
                    {
                        // Clearing the error lets the rule's own failure message show again, if
                        // there is one.
                        text = it
                        error = null
                    },
                    Modifier.fillMaxWidth(),
                    enabled = !saving,
                    label = { Text("Mỗi dòng một SĐT hoặc mã") },
                    maxLines = 8,
                    minLines = 4
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedButton({
                        // Pasted lines go on a new line after the text already entered.
                        val pasted = clipboard.getText()?.text
                        if (pasted != null && pasted.isNotBlank()) {
                            // Trailing whitespace of the current text and leading whitespace of
                            // the paste are cut, leaving exactly one newline between them. For
                            // example, "a\n" plus "\nb" gives "a\nb". Empty text simply takes the
                            // pasted text.
                            text = if (text.isBlank()) pasted else text.trimEnd() + "\n" + pasted.trimStart()
                            error = null
                        } else {
                            // Shown when the clipboard has no text or only whitespace; the text
                            // stays as it was.
                            error = "Bộ nhớ tạm chưa có nội dung để dán"
                        }
                    }, Modifier.weight(1f).testTag("exclusion-paste"), enabled = !saving) { Text("Dán") }
                    // Clearing is offered only when there is something to clear, and only after
                    // confirming.
                    TextButton(
                        { confirmClear = true },
                        Modifier.weight(1f).testTag("exclusion-clear"),
                        enabled = !saving && text.isNotBlank()
                    ) { Text("Xóa tất cả", color = MaterialTheme.colorScheme.error) }
                }
                // The value count uses the parsed list, so blank lines are not counted. Both
                // numbers show 0 while the rule is failing.
                Text("${rule.getOrNull()?.values?.size ?: 0} giá trị · khớp $count/${customers.size} khách", color = Brand)
                Text(
                    "Khớp toàn bộ giá trị, không phân biệt hoa/thường. Cột C tự chuẩn hóa SĐT. Không thay đổi phiên/lịch đã tạo.",
                    color = Muted,
                    style = MaterialTheme.typography.bodySmall
                )
                // An error from save, paste or editing comes before the reason the values were refused.
                (error ?: rule.exceptionOrNull()?.message)?.let { Text(it, color = Pink) }
            }
        }
    )
    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            confirmButton = {
                TextButton({
                    // Only the typed text is cleared; the chosen column stays. Nothing is saved
                    // until the user presses the save button.
                    text = ""
                    error = null
                    confirmClear = false
                }, Modifier.testTag("exclusion-confirm-clear")) { Text("Xóa tất cả", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton({ confirmClear = false }) { Text("Quay lại") } },
            title = { Text("Xóa toàn bộ danh sách loại?") },
            text = { Text("Chỉ xóa các giá trị đang nhập. Nhấn Lưu danh sách loại để áp dụng; khách hàng và lịch đã tạo vẫn được giữ.") }
        )
    }
}
