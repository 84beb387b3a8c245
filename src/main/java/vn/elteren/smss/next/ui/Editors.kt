package vn.elteren.smss.next.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.util.UUID
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerImportKt.validMobile
import vn.elteren.smss.next.data.WorkspaceKt.getFieldLabels
import vn.elteren.smss.next.data.WorkspaceKt.getTokens
import vn.elteren.smss.next.data.WorkspaceKt.normalizedPhone
import vn.elteren.smss.next.data.WorkspaceKt.smsParts

// Tints each hint range without changing the text, so offsets map one to one.
private class ContentHintTransformation(private val hints: List<ContentHint>?) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder(text)
        for (hint in hints ?: contentHints(text.text)) builder.addStyle(SpanStyle(color = Color(0xFFB3261E)), hint.start, hint.end)
        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}

@Composable
private fun EditorFrame(title: String, subtitle: String, dismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Dialog(dismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            Modifier.padding(horizontal = 16.dp).widthIn(max = 560.dp).fillMaxWidth().heightIn(max = 720.dp).imePadding(),
            shape = RoundedCornerShape(24.dp),
            color = Color.White
        ) {
            Column {
                Row(
                    Modifier.fillMaxWidth().background(Color(0xFFF1F3FF)).padding(start = 20.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(title, style = MaterialTheme.typography.titleMedium)
                        Text(subtitle, Modifier.padding(top = 3.dp), color = Muted, style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(dismiss) { Icon(Icons.Default.Close, "Đóng") }
                }
                content()
            }
        }
    }
}

@Composable
fun TemplateEditor(
    templates: List<String>,
    active: Int,
    dismiss: () -> Unit,
    random: Boolean,
    randomSlots: List<Int>,
    save: (Map<Int, String>, Int, Boolean, List<Int>, (String?) -> Unit) -> Unit
) {
    val index = rememberSaveable { mutableIntStateOf(active) }
    var drafts by rememberSaveable { mutableStateOf(templates) }
    // The index must stay inside the template list.
    val current = drafts[index.intValue]
    val hints = remember(current) { contentHints(current) }
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // The field is set up again whenever another template is picked.
    var fieldValue by rememberSaveable(index.intValue, stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(current)) }
    var showUnsaved by remember { mutableStateOf(false) }
    var randomDraft by rememberSaveable { mutableStateOf(random) }
    var slots by rememberSaveable { mutableStateOf(randomSlots) }
    var saving by remember { mutableStateOf(false) }
    var saveError by remember { mutableStateOf<String?>(null) }
    fun setDraft(value: TextFieldValue) {
        fieldValue = value
        drafts = drafts.toMutableList().also { it[index.intValue] = value.text }
    }
    val close = {
        // Nothing happens while saving; with unsaved changes the prompt opens instead.
        if (!saving) {
            if (drafts == templates && randomDraft == random && slots == randomSlots) dismiss() else showUnsaved = true
        }
    }
    val persist = {
        if (!saving) {
            showUnsaved = false
            if (randomDraft && slots.isEmpty()) {
                saveError = "Chọn ít nhất một mẫu để random"
            } else {
                saving = true
                saveError = null
                // Only templates whose text differs from the original are sent, keyed by position.
                val changes = drafts.withIndex().filter { it.value != templates[it.index] }.associate { it.index to it.value }
                save(changes, index.intValue, randomDraft, slots) { error ->
                    saving = false
                    saveError = error
                    if (error == null) dismiss()
                }
            }
        }
    }
    EditorFrame("Nhập tin nhắn mẫu", "9 mẫu tin · Cá nhân hóa theo từng khách hàng", close) {
        Column(Modifier.weight(1f, false).verticalScroll(rememberScrollState()).padding(20.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("MẪU ${index.intValue + 1}", color = Brand, letterSpacing = 1.sp, style = MaterialTheme.typography.labelSmall)
                // Counts UTF-16 units; the page count never reads below 1.
                Text(
                    "${current.length} ký tự · ${maxOf(smsParts(current), 1)} trang SMS (ước tính)",
                    color = Muted,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            OutlinedTextField(
                fieldValue,
                { setDraft(it) },
                Modifier.fillMaxWidth().padding(top = 12.dp).focusRequester(focus),
                enabled = !saving,
                label = { Text("Nội dung") },
                visualTransformation = ContentHintTransformation(hints),
                maxLines = 9,
                minLines = 5,
                shape = RoundedCornerShape(14.dp)
            )
            if (hints.isNotEmpty()) {
                Surface(
                    Modifier.fillMaxWidth().padding(top = 8.dp).testTag("content-risk-warning"),
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.errorContainer
                ) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            "Có từ khóa dễ bị hạn chế SMS / khóa SIM",
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            "Cần rà soát: " + hints.take(6).joinToString { it.value } +
                                ". Hãy xem lại trước khi gửi. Đây là cảnh báo tham khảo, không khẳng định SIM sẽ bị khóa.",
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            Text(
                "Random nội dung: [Chào|Xin chào] sẽ chọn một cách viết cho mỗi khách.",
                Modifier.padding(top = 8.dp),
                color = Muted,
                style = MaterialTheme.typography.bodySmall
            )
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Gửi ngẫu nhiên các mẫu", style = MaterialTheme.typography.bodyMedium)
                    Text("Bật random: chỉ dùng nhóm bên dưới, bỏ qua mẫu chỉ định ở cột J.", color = Muted, style = MaterialTheme.typography.bodySmall)
                }
                Switch(
                    randomDraft,
                    { randomDraft = it },
                    Modifier.semantics { contentDescription = "Gửi ngẫu nhiên các mẫu" },
                    enabled = !saving
                )
            }
            if (randomDraft) {
                Text("Nhóm mẫu random", Modifier.padding(top = 8.dp), style = MaterialTheme.typography.labelMedium)
                Text(
                    if (slots.isEmpty()) "Chưa chọn mẫu nào" else "Đang chọn: " + slots.sorted().joinToString(", ") { "Mẫu $it" },
                    Modifier.padding(vertical = 4.dp),
                    color = Brand,
                    style = MaterialTheme.typography.bodySmall
                )
                Text("Chỉ các mẫu có dấu tích mới tham gia random.", color = Muted, style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton({ slots = (1..9).toList() }, enabled = !saving) { Text("Chọn tất cả") }
                    TextButton({ slots = emptyList() }, enabled = !saving) { Text("Bỏ chọn tất cả") }
                }
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    for (row in (1..9).chunked(3)) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            for (slot in row) {
                                FilterChip(
                                    slot in slots,
                                    { slots = if (slot in slots) slots - slot else slots + slot },
                                    { Text("Mẫu $slot") },
                                    Modifier.weight(1f).semantics { contentDescription = "Random mẫu $slot" },
                                    enabled = !saving,
                                    leadingIcon = if (slot in slots) ({ Icon(Icons.Default.Check, null) }) else null,
                                    colors = FilterChipDefaults.filterChipColors(
                                        selectedContainerColor = Color(0xFFE7EBFF),
                                        selectedLabelColor = Brand,
                                        selectedLeadingIconColor = Brand
                                    )
                                )
                            }
                        }
                    }
                }
            }
            Text(
                "CHÈN DỮ LIỆU KHÁCH HÀNG",
                Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = Muted,
                style = MaterialTheme.typography.labelSmall
            )
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // An empty token gets no chip but keeps its index, so each chip names its own field.
                getTokens().forEachIndexed { i, token ->
                    if (token.isNotEmpty()) {
                        AssistChip(
                            {
                                // The token replaces the selection and the cursor goes right after it.
                                val text = fieldValue.text
                                val start = fieldValue.selection.start.coerceIn(0, text.length)
                                val end = fieldValue.selection.end.coerceIn(start, text.length)
                                setDraft(TextFieldValue(text.replaceRange(start, end, token), TextRange(start + token.length)))
                                focus.requestFocus()
                                keyboard?.show()
                            },
                            { Text("$token · ${getFieldLabels()[i]}", fontSize = 12.sp) },
                            enabled = !saving,
                            shape = RoundedCornerShape(8.dp)
                        )
                    }
                }
            }
        }
        Text("Chọn mẫu để soạn", Modifier.padding(horizontal = 20.dp, vertical = 4.dp), color = Muted, style = MaterialTheme.typography.labelSmall)
        LazyRow(
            Modifier.testTag("template-edit-tabs"),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(9) { i ->
                FilterChip(
                    index.intValue == i,
                    { index.intValue = i },
                    { Text("Soạn ${i + 1}") },
                    Modifier.semantics { contentDescription = "Soạn mẫu ${i + 1}" },
                    enabled = !saving,
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }
        saveError?.let { error ->
            Surface(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.errorContainer
            ) {
                Text(error, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
            }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(
                {
                    // Clears the template being edited.
                    setDraft(TextFieldValue(""))
                    saveError = null
                },
                Modifier.weight(1f).height(48.dp),
                enabled = !saving,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Pink)
            ) { Text("Xóa") }
            Button(persist, Modifier.weight(1f).height(48.dp), enabled = !saving, shape = RoundedCornerShape(14.dp)) {
                Text(if (saving) "Đang lưu…" else "Lưu mẫu tin")
            }
        }
    }
    if (showUnsaved) {
        AlertDialog(
            onDismissRequest = { showUnsaved = false },
            confirmButton = { TextButton(persist) { Text("Lưu") } },
            dismissButton = { TextButton(dismiss) { Text("Bỏ thay đổi") } },
            title = { Text("Lưu thay đổi?") },
            text = { Text("Mẫu tin có thay đổi chưa lưu.") }
        )
    }
}

@Composable
fun CustomerEditor(initial: Customer?, dismiss: () -> Unit, save: (Customer) -> Unit) {
    var fields by rememberSaveable(initial?.id) { mutableStateOf(initial?.fields?.toList() ?: List(10) { "" }) }
    var phoneError by rememberSaveable { mutableStateOf(false) }
    var slotError by rememberSaveable { mutableStateOf(false) }
    EditorFrame(if (initial == null) "Thêm khách hàng" else "Sửa khách hàng", "Thông tin và dữ liệu cá nhân hóa tin nhắn", dismiss) {
        Column(
            Modifier.weight(1f, false).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            getFieldLabels().forEachIndexed { index, label ->
                val token = getTokens().getOrElse(index) { "" }
                // Index 2 is column C (phone) and index 9 column J (template number).
                OutlinedTextField(
                    fields[index],
                    { value ->
                        fields = fields.toMutableList().also { it[index] = value }
                        if (index == 2) phoneError = false
                    },
                    Modifier.fillMaxWidth(),
                    label = { Text("${'A' + index} · $label") },
                    placeholder = if (token.isNotEmpty()) ({ Text("Biến $token") }) else null,
                    supportingText = if (index == 2 && phoneError) ({ Text("Số điện thoại không hợp lệ") }) else if (index == 9) ({
                        Text(if (slotError) "Chọn mẫu 1–9 hoặc để trống" else "Để trống để dùng mẫu đang chọn")
                    }) else null,
                    isError = index == 2 && phoneError || index == 9 && slotError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = when (index) {
                            2 -> KeyboardType.Phone
                            9 -> KeyboardType.Number
                            else -> KeyboardType.Text
                        }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )
            }
            if (!initial?.legacyMessage.isNullOrEmpty()) {
                Text(
                    "Nội dung riêng từ bản 0.2 đã được bảo toàn. Chọn số mẫu ở cột J để dùng mẫu thay thế.",
                    color = Muted,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        HorizontalDivider(color = Line)
        Button(
            {
                // The phone is checked in its normalized form and saved that way.
                val phone = normalizedPhone(fields[2])
                phoneError = !validMobile(phone)
                slotError = fields[9].isNotBlank() && fields[9].toIntOrNull() !in 1..9
                if (!phoneError && !slotError) {
                    save(Customer(initial?.id ?: UUID.randomUUID().toString(), initial?.legacyMessage ?: "", fields.toMutableList().also { it[2] = phone }))
                }
            },
            Modifier.fillMaxWidth().padding(16.dp).height(48.dp),
            shape = RoundedCornerShape(14.dp)
        ) { Text("Lưu") }
    }
}
