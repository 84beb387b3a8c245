/*
 * Builds the Compose screens for licensing: a gate that hides the app until the license allows
 * use, a settings panel, a key entry form and a read-only status view. Both the gate and the
 * settings panel get the same client from Licensing.get and collect its state flow, so any refresh
 * or activation redraws them. The gate and the settings dialog hand ActivationForm a remembered
 * lambda that calls client.activate. LicenseDetails only renders a LicenseView and triggers no
 * network calls.
 */
package vn.elteren.smss.next.licensing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.elteren.smss.next.sending.SendRuntime

@Composable
fun LicenseGate(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val client = Licensing.get(context)
    val state by client.state.collectAsState()

    // Keyed on client, this loop runs as long as the gate is composed, so the license is rechecked
    // every minute even while content is shown. Leaving composition cancels it, and the 60-second
    // delay is the cancellation point.
    LaunchedEffect(client) {
        while (true) {
            client.refresh(force = false)
            delay(60_000)
        }
    }
    // A running send session keeps the app usable even without a valid license.
    if (state.allowed || SendRuntime.activeSession != null) {
        content()
        // Returning early keeps the activation screen from being composed on top of the real
        // content.
        return
    }
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize()
                .systemBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text("SMSS Next", style = MaterialTheme.typography.headlineLarge)
            Spacer(Modifier.height(8.dp))
            Text("Kích hoạt ứng dụng", style = MaterialTheme.typography.titleLarge)
            Text(
                "Nhập key được cấp cho điện thoại này. Key đã gắn máy không thể chuyển sang máy khác.",
                Modifier.padding(vertical = 16.dp),
            )
            LicenseDetails(state)
            // Remembering the lambda keyed on client keeps the same function instance across
            // recompositions until the client changes.
            ActivationForm(remember<suspend (String) -> LicenseView>(client) {
                { key -> client.activate(key) }
            })
            // The bar only reflects the flow's status, so it appears for background refreshes as
            // well as for activations started from the form.
            if (state.status == "CHECKING") {
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 16.dp))
            }
            TextButton(onClick = {}, enabled = false) { Text("Liên hệ người cấp key") }
        }
    }
}

@Composable
fun LicenseSettings() {
    val context = LocalContext.current
    val client = Licensing.get(context)
    val state by client.state.collectAsState()
    // Two separate flags: edit controls whether the key dialog is open and busy blocks repeated
    // manual refreshes.
    var edit by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Giấy phép", style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        LicenseDetails(state)
        Row {
            TextButton(onClick = { edit = true }) { Text("Nhập key") }
            TextButton(onClick = {
                scope.launch {
                    busy = true
                    // The finally block clears busy even if the refresh throws or the coroutine is
                    // cancelled, so the button cannot stay disabled.
                    try {
                        client.refresh(force = true)
                    } finally {
                        busy = false
                    }
                }
            }, enabled = !busy) { Text(if (busy) "Đang kiểm tra…" else "Kiểm tra lại") }
        }
    }
    if (edit) {
        // Tapping outside the dialog or the confirm button only closes it; neither activates a
        // key.
        AlertDialog(onDismissRequest = { edit = false },
            confirmButton = { TextButton(onClick = { edit = false }) { Text("Đóng") } },
            title = { Text("Nhập key") },
            text = {
                ActivationForm(remember<suspend (String) -> LicenseView>(client) {
                    { key ->
                        client.activate(key).also {
                            // The dialog closes by itself only when activation returns an allowed
                            // view. A rejected key leaves it open so the form can show its error.
                            if (it.allowed) edit = false
                        }
                    }
                })
            })
    }
}

@Composable
fun ActivationForm(activate: suspend (String) -> LicenseView) {
    // Form state lives in remember, so it is lost when the form leaves composition, for example
    // when the settings dialog closes.
    var key by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextField(
            value = key,
            onValueChange = { key = it; error = "" },
            modifier = Modifier.fillMaxWidth(),
            enabled = !busy,
            label = { Text("Key kích hoạt") },
            placeholder = { Text("Nhập key") },
            isError = error.isNotBlank(),
            singleLine = true,
        )
        error.takeIf(String::isNotBlank)?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Button(onClick = {
            scope.launch {
                // busy disables both the field and the button, so a second activation cannot start
                // until this one ends.
                busy = true; error = ""
                try {
                    val result = activate(key)
                    // On success the field is emptied; a result that is not allowed gives a fixed
                    // message rather than the view's own message.
                    if (result.allowed) key = "" else error = "Key chưa có hiệu lực hoặc đã hết hạn"
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a disposed form is not treated as a failed
                    // activation and its coroutine ends normally.
                    throw e
                } catch (e: Exception) {
                    // Any other exception shows its message, or a fixed fallback when the message
                    // is null.
                    error = e.message ?: "Chưa kích hoạt được key"
                } finally {
                    busy = false
                }
            }
        }, modifier = Modifier.fillMaxWidth(), enabled = !busy && key.isNotBlank()) {
            if (busy) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Kích hoạt")
        }
    }
}

@Composable
fun LicenseDetails(state: LicenseView) {
    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // Unknown or empty status strings fall through to the not-activated label.
        Text(
            when (state.status) {
                "CHECKING" -> "Đang kiểm tra"
                "EXPIRED" -> "Đã hết hạn"
                "REVOKED" -> "Đã thu hồi"
                "ACTIVE" -> "Đang hoạt động"
                else -> "Chưa kích hoạt"
            },
            style = MaterialTheme.typography.titleMedium,
        )
        // expiresAt is read as epoch milliseconds, which is what Date(Long) takes. Any value of
        // zero or below, for example 0L before activation, shows the not-activated text instead of
        // a 1970 date.
        val formattedExpiry = if (state.expiresAt > 0L) {
            SimpleDateFormat(
                "dd/MM/yyyy HH:mm",
                Locale.forLanguageTag("vi-VN"),
            ).format(Date(state.expiresAt))
        } else {
            "Chưa kích hoạt"
        }
        Text("Hạn sử dụng: $formattedExpiry")
        // Only a hint of the key is shown, after an ellipsis, and only when the hint is non-blank.
        state.keyHint.takeIf(String::isNotBlank)?.let { Text("Key: …$it") }
        state.deviceId.takeIf(String::isNotBlank)?.let {
            // SelectionContainer lets the user select and copy the device id.
            SelectionContainer {
                Text("Mã máy: $it", style = MaterialTheme.typography.bodySmall)
            }
        }
        state.message.takeIf(String::isNotBlank)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        // The offline flag adds a fixed notice, separate from the message above it.
        if (state.offline) {
            Text(
                "Giấy phép offline có giới hạn; kết nối Internet để cập nhật trạng thái.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
