/*
 * Keeps the wrapped content hidden until every listed runtime permission is granted, and shows
 * StartupPermissionPanel until then. The granted set is never trusted from the prompt's result
 * map; it is read again from live permission checks at the start, in the prompt's result callback
 * and on each ON_RESUME. requestMissing is the only place the system prompt is launched. It writes
 * a "requested" flag to preferences, so the automatic ask happens on the first start only, and it
 * uses the saveable requesting flag so a second prompt cannot go out while one is open. Request
 * and result counts go to DiagnosticHub.
 */
package vn.elteren.smss.next.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import vn.elteren.smss.next.diagnostics.DiagnosticHub

/**
 * name is the Manifest permission string, used both for the grant check and for the request; title
 * and reason are only shown in the panel.
 */
private data class StartupPermission(val name: String, val title: String, val reason: String)

/**
 * Asks the system on each call, so the result reflects grants made anywhere, including system
 * settings; an empty list gives an empty set.
 */
private fun grantedPermissions(permissions: List<StartupPermission>, activity: Activity): Set<String> =
    permissions.filter { ContextCompat.checkSelfPermission(activity, it.name) == PackageManager.PERMISSION_GRANTED }.map { it.name }.toSet()

/**
 * Holds no permission state of its own: granted and requesting come from the caller, and request
 * and settings are callbacks, so the panel changes only when the caller's state changes.
 */
@Composable
private fun StartupPermissionPanel(
    permissions: List<StartupPermission>,
    granted: Set<String>,
    requesting: Boolean,
    request: () -> Unit,
    settings: () -> Unit
) {
    // Plain remember, so unlike requesting this toggle is lost when the activity is recreated.
    var showDiagnostics by remember { mutableStateOf(false) }
    if (showDiagnostics) DiagnosticsDialog { showDiagnostics = false }
    // Canvas here is the colour value from Theme.kt in this package, not a drawing canvas.
    Column(Modifier.fillMaxSize().background(Canvas).safeDrawingPadding().padding(24.dp)) {
        Text("Thiết lập quyền SMSS", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text("Cấp các quyền cần thiết trước khi bắt đầu.", Modifier.padding(top = 8.dp), color = Muted)
        // weight(1f) gives the scrolling list the height that is left, which keeps the buttons
        // below it fixed at the bottom.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            for (permission in permissions) {
                Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
                    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(permission.title, style = MaterialTheme.typography.titleMedium)
                        Text(permission.reason, color = Muted, style = MaterialTheme.typography.bodyMedium)
                        // Each status is worked out from the granted set passed in, so it flips as
                        // soon as the caller refreshes that set.
                        Text(
                            if (permission.name in granted) "Đã cấp" else "Chưa cấp",
                            color = if (permission.name in granted) Green else Pink,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
            Text(
                "Nếu Android báo “Ứng dụng đã bị từ chối cấp quyền” hoặc “Quyền bị hạn chế”: mở Cài đặt ứng dụng → dấu ⋮ → Cho phép cài đặt bị hạn chế, rồi vào Quyền → SMS → Cho phép. Nếu không có mục này, kiểm tra hướng dẫn trên máy. Quyền được kiểm tra lại khi bạn quay về ứng dụng.",
                color = Muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Both buttons stay off until the result callback clears requesting.
        Button(request, Modifier.fillMaxWidth().height(50.dp), enabled = !requesting) {
            Text(if (requesting) "Đang yêu cầu quyền…" else "Cấp quyền cần thiết")
        }
        TextButton(settings, Modifier.fillMaxWidth(), enabled = !requesting) { Text("Mở Cài đặt ứng dụng") }
        // This button has no enabled condition, so diagnostics stay reachable while a request is
        // open.
        TextButton({ showDiagnostics = true }, Modifier.fillMaxWidth()) { Text("Chẩn đoán từ xa") }
    }
}

/** The permission gate shown before the main screen. */
@Composable
fun StartupPermissions(activity: Activity, content: @Composable () -> Unit) {
    // Built once per composition; the SDK check cannot change on a running device. On API 32 the
    // list has 2 entries, from API 33 it has 3.
    val permissions = remember {
        buildList {
            add(StartupPermission(Manifest.permission.SEND_SMS, "Gửi SMS", "Gửi tin qua SIM sau khi bạn xác nhận phiên gửi."))
            add(StartupPermission(Manifest.permission.READ_PHONE_STATE, "Trạng thái điện thoại", "Đọc danh sách SIM để bạn chọn SIM gửi tin."))
            // POST_NOTIFICATIONS is a runtime permission only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                add(StartupPermission(Manifest.permission.POST_NOTIFICATIONS, "Thông báo", "Hiện tiến độ và nút tạm dừng trong lúc gửi."))
            }
        }
    }
    val preferences = remember { activity.getSharedPreferences("permission_setup", Context.MODE_PRIVATE) }
    // Seeded from a live check, so if everything is already granted the content shows on the first
    // frame. The first-start ask then finds nothing missing and launches nothing.
    val granted = remember { mutableStateOf(grantedPermissions(permissions, activity)) }
    // rememberSaveable keeps the flag across activity recreation while the system dialog is up; a
    // plain remember would reset it to false and let a second launch through.
    val requesting = rememberSaveable { mutableStateOf(false) }
    // The callback ignores the result map it is given and relies on the live check below.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        requesting.value = false
        // Read again from live checks, so grants made outside the dialog also show.
        granted.value = grantedPermissions(permissions, activity)
        DiagnosticHub.notePermissions(activity)
        // The count recorded is the number now granted, not the number asked for.
        DiagnosticHub.record("PERMISSION_RESULT", mapOf("count" to granted.value.size))
    }
    val ask = { requestMissing(permissions, preferences, activity, requesting) { launcher.launch(it) } }
    val owner = LocalLifecycleOwner.current
    // Grants made in system settings while the app was away are picked up on resume.
    DisposableEffect(owner, activity) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) granted.value = grantedPermissions(permissions, activity)
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    // Asks by itself only on the first start; later asks come from the panel's button.
    LaunchedEffect(Unit) { if (!preferences.getBoolean("requested", false)) ask() }
    // If a permission is revoked later, the next ON_RESUME refresh swaps the content back out for
    // the panel.
    if (permissions.all { it.name in granted.value }) {
        content()
    } else {
        StartupPermissionPanel(permissions, granted.value, requesting.value, ask) {
            // Opens this package's app details screen, where restricted settings and permissions
            // can be changed by hand.
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}

private fun requestMissing(
    permissions: List<StartupPermission>,
    preferences: SharedPreferences,
    activity: Activity,
    requesting: MutableState<Boolean>,
    launch: (Array<String>) -> Unit
) {
    // Names from the list minus those granted, in list order. For example, on API 33 with only
    // SEND_SMS granted, missing is READ_PHONE_STATE and POST_NOTIFICATIONS, so 2 is recorded and 2
    // are launched.
    val missing = permissions.map { it.name } - grantedPermissions(permissions, activity)
    // Nothing is launched while a request is in flight.
    if (missing.isNotEmpty() && !requesting.value) {
        // Set before launching, so a restart after this prompt does not ask again by itself.
        preferences.edit().putBoolean("requested", true).apply()
        // Cleared only by the launcher's result callback; the panel's buttons stay disabled until
        // then.
        requesting.value = true
        DiagnosticHub.record("PERMISSION_REQUEST", mapOf("count" to missing.size))
        launch(missing.toTypedArray())
    }
}
