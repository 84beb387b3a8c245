/*
 * Decides at startup whether to show the app's normal content or an update screen, based on a
 * release manifest that is read first from SharedPreferences and then from an HTTP endpoint. The
 * update screen calls download, which streams the APK into the cache directory with a size cap and
 * checks it with ApkVerifier and verifySigning. The file is renamed into place only after those
 * checks pass. It then reaches the system installer through a FileProvider URI. The stored
 * manifest string is replaced only when a freshly fetched one parses to a release.
 */
package vn.elteren.smss.next.updates

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import verification.ApkVerifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.ui.DiagnosticsDialog

/**
 * Shows a spinner until the cached manifest is read. It shows the fallback when there is no
 * applicable release or an optional one was dismissed, and otherwise shows the update screen. All
 * state lives in remember slots, so it survives recomposition but not leaving the composition.
 */
@Composable
fun UpdateGate(
    activity: Activity,
    fallback: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Private preferences file holding the last manifest JSON under the key manifest; checkUpdate
    // both reads and writes it.
    val preferences = remember { activity.getSharedPreferences("app_updates", Context.MODE_PRIVATE) }
    // Starts true so the first frame shows the spinner. It is cleared once the cached manifest has
    // been read, before the network call, so a cached release appears at once.
    var checking by remember { mutableStateOf(true) }
    // Tracks the running check so that the launch call and every ON_RESUME call do not start
    // overlapping requests.
    var checkingJob by remember { mutableStateOf<Job?>(null) }
    var release by remember { mutableStateOf<AndroidRelease?>(null) }
    var busy by remember { mutableStateOf(false) }
    var progress by remember { mutableIntStateOf(0) }
    var error by remember { mutableStateOf<String?>(null) }
    // Only set to true here, so a dismissed optional release stays hidden for the life of this
    // composition; required releases ignore it.
    var dismissed by remember { mutableStateOf(false) }
    var showDiagnostics by remember { mutableStateOf(false) }
    // Read once and compared against the release through required and available.
    val installed = remember {
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
    }

    // Shows the cached manifest first, then refreshes it from the server.
    fun checkUpdate() {
        // Also skips while a download runs, so a resume during install cannot replace release
        // underneath it.
        if (checkingJob?.isActive == true || busy) return
        checkingJob = scope.launch {
            val cached = withContext(Dispatchers.IO) {
                // An empty or corrupt stored string makes JSONObject throw, and runCatching turns
                // that into no cached release.
                runCatching { parseRelease(preferences.getString("manifest", "").orEmpty()) }.getOrNull()
            }
            // Only the first check publishes the cached value; later checks keep the current
            // release on screen until the network result arrives.
            if (checking) {
                release = cached
                checking = false
            }
            // A parsed fresh manifest wins and is saved. A reply with available false gives null
            // unless the cached release was required, which keeps a required update in place. Any
            // exception from the network, status, size limit, parsing or validation falls back to
            // the cached release.
            val fresh = withContext(Dispatchers.IO) {
                runCatching {
                    val json = readManifest()
                    parseRelease(json)?.also {
                        // The raw JSON is stored and parsed again on the next check; apply writes
                        // asynchronously.
                        preferences.edit().putString("manifest", json).apply()
                    } ?: cached?.takeIf { it.required(installed) }
                }.getOrElse { cached }
            }
            release = fresh
            checking = false
            // A null result is logged as READY, the same as an optional release.
            DiagnosticHub.record(
                "UPDATE_CHECK",
                mapOf(
                    "status" to if (fresh?.required(installed) == true) {
                        "REQUIRED"
                    } else {
                        "READY"
                    },
                ),
            )
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs the first check when the gate enters composition.
    LaunchedEffect(Unit) {
        checkUpdate()
    }
    // Rechecks on every resume, such as on returning from settings or the installer; the guard in
    // checkUpdate absorbs overlap with the initial check.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                checkUpdate()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The result is ignored; the next button press reads canRequestPackageInstalls again.
    val unknownSources = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {}
    if (showDiagnostics) DiagnosticsDialog { showDiagnostics = false }
    val current = release
    when {
        checking -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        // && binds tighter than ||, so the fallback shows for no release, a release not available
        // for installed, or a dismissed release that is not required.
        current == null || !current.available(installed) || dismissed && !current.required(installed) -> {
            fallback()
        }
        else -> Column(
            Modifier.fillMaxSize().safeDrawingPadding().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                if (current.required(installed)) "Cần cập nhật SMSS" else "Có bản cập nhật SMSS",
                style = MaterialTheme.typography.headlineSmall,
            )
            Text("Phiên bản ${current.versionName}", Modifier.padding(vertical = 16.dp))
            Text(
                "Tải APK mới để tiếp tục. Android sẽ yêu cầu bạn xác nhận cài đặt. Lần đầu, hãy cho phép SMSS cài bản cập nhật trong Cài đặt khi được hỏi.",
            )
            error?.let {
                Text(it, Modifier.padding(vertical = 12.dp), color = MaterialTheme.colorScheme.error)
            }
            if (busy) {
                // progress holds the 0 to 100 values reported by download.
                LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth().padding(top = 16.dp))
                Text("Đang tải $progress%")
            }
            Button(
                onClick = {
                    val update = release
                    if (update != null && !busy) {
                        // From API 26 this app needs the per-app unknown-sources permission.
                        // Without it, a tap only opens that settings page and nothing is
                        // downloaded.
                        if (
                            Build.VERSION.SDK_INT >= 26 &&
                            !activity.packageManager.canRequestPackageInstalls()
                        ) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:${activity.packageName}"),
                            )
                            unknownSources.launch(intent)
                        } else {
                            busy = true
                            error = null
                            progress = 0
                            // Launched in the composition scope, so leaving the composition
                            // cancels the download.
                            scope.launch {
                                try {
                                    // A failing require throws IllegalArgumentException with this
                                    // message, which the catch block shows on screen.
                                    require(Build.VERSION.SDK_INT >= update.minSdk) {
                                        "Điện thoại này chưa hỗ trợ bản cập nhật. Hãy liên hệ hỗ trợ."
                                    }
                                    DiagnosticHub.record("UPDATE_DOWNLOAD", mapOf())
                                    val file = download(activity, update) { progress = it }
                                    // getUriForFile throws unless a provider with this authority
                                    // covers the updates cache directory.
                                    val uri = FileProvider.getUriForFile(
                                        activity,
                                        "${activity.packageName}.updates",
                                        file,
                                    )
                                    // The read grant on the content URI comes from the intent
                                    // flag. UPDATE_INSTALL is logged once the installer starts,
                                    // not when installation finishes.
                                    activity.startActivity(
                                        Intent(Intent.ACTION_VIEW)
                                            .setDataAndType(uri, "application/vnd.android.package-archive")
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                                    )
                                    DiagnosticHub.record("UPDATE_INSTALL", mapOf())
                                } catch (cause: Exception) {
                                    // Cancellation is rethrown so the coroutine really stops; the
                                    // finally block still clears busy.
                                    if (cause is CancellationException) throw cause
                                    // Messages are cut to 160 characters, and an exception with a
                                    // null message gets the generic text.
                                    error = cause.message?.take(160)
                                        ?: "Không cập nhật được; hãy thử lại"
                                    DiagnosticHub.error("UPDATE_ERROR", cause)
                                } finally {
                                    busy = false
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                enabled = !busy,
            ) { Text("Tải và cài APK mới") }
            TextButton(
                onClick = { checkUpdate() },
                enabled = !busy,
            ) { Text("Kiểm tra bản cập nhật") }
            TextButton(onClick = { showDiagnostics = true }) { Text("Tạo mã chẩn đoán") }
            // Only releases that are not required offer the dismiss button.
            if (!current.required(installed)) TextButton(
                onClick = { dismissed = true },
            ) { Text("Để sau") }
        }
    }
}

/**
 * Returns null when the manifest reports no release. Otherwise every field is mandatory, so a
 * missing key or wrong type throws JSONException, and a platform other than android fails the
 * require. validate runs before the release is returned.
 */
private fun parseRelease(json: String): AndroidRelease? {
    val value = JSONObject(json)
    if (!value.getBoolean("available")) return null
    require(value.getString("platform") == "android")
    return AndroidRelease(
        versionCode = value.getInt("versionCode"),
        versionName = value.getString("versionName"),
        minVersionCode = value.getInt("minVersionCode"),
        minSdk = value.getInt("minSdk"),
        url = value.getString("apkUrl"),
        sha256 = value.getString("sha256"),
        bytes = value.getLong("bytes"),
    ).also(AndroidRelease::validate)
}

private fun readManifest(): String {
    // The system property smss.update.url, when set, replaces the built-in endpoint.
    val connection = URL(System.getProperty("smss.update.url") ?: "https://api.app.example/v1/app/update").openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 3_000
        connection.readTimeout = 3_000
        // With redirects refused, a 3xx reply fails the status check instead of being followed.
        connection.instanceFollowRedirects = false
        connection.useCaches = false
        // Any status other than 200 throws, and checkUpdate then falls back to the cached release.
        require(connection.responseCode == 200)
        val output = ByteArrayOutputStream()
        connection.inputStream.use { input ->
            val buffer = ByteArray(1_024)
            while (true) {
                val bytesRead = input.read(buffer)
                if (bytesRead < 0) break
                // Checked before writing, so a body of exactly 8192 bytes passes and one more byte
                // throws.
                require(output.size() + bytesRead <= 8_192)
                output.write(buffer, 0, bytesRead)
            }
        }
        // Decoded as UTF-8 whatever charset the response declares.
        return output.toString(Charsets.UTF_8.name())
    } finally {
        connection.disconnect()
    }
}

/**
 * Returns a verified APK for the release. A previous download is reused when it still verifies;
 * otherwise the APK is fetched into a pending file that is renamed on success. Runs on
 * Dispatchers.IO.
 */
private suspend fun download(
    activity: Activity,
    release: AndroidRelease,
    onProgress: (Int) -> Unit,
): File = withContext(Dispatchers.IO) {
    val directory = File(activity.cacheDir, "updates").apply { mkdirs() }
    // The name ties the file to the version and the first 12 hash characters. For example, version
    // 42 gives smss-next-42- plus those characters plus .apk, so a changed manifest yields a new
    // name.
    val target = File(directory, "smss-next-${release.versionCode}-${release.sha256.take(12)}.apk")
    if (target.isFile) {
        // A failure in either check falls through to a fresh download.
        runCatching {
            ApkVerifier.verifyDownloadedApk(target, release)
            verifySigning(activity, target, release)
        }.onSuccess { return@withContext target }
    }
    // Deletes every plain file in the directory, including a stale APK and any leftover pending
    // file, before downloading.
    directory.listFiles()?.filter(File::isFile)?.forEach(File::delete)
    val pending = File(directory, "download.pending.apk")
    val connection = URL(release.url).openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 10_000
        connection.readTimeout = 15_000
        connection.instanceFollowRedirects = false
        connection.useCaches = false
        require(connection.responseCode == 200) { "Chưa tải được APK" }
        connection.inputStream.use { input ->
            FileOutputStream(pending).use { output ->
                val buffer = ByteArray(32_768)
                var written = 0L
                var lastReported = -1
                while (true) {
                    // Checks for cancellation between reads, because a blocking read does not
                    // react to coroutine cancellation.
                    coroutineContext.ensureActive()
                    val bytesRead = input.read(buffer)
                    if (bytesRead < 0) break
                    written += bytesRead
                    // Aborts as soon as the body exceeds the manifest's byte count, so an
                    // oversized response cannot fill the cache.
                    require(written <= release.bytes)
                    output.write(buffer, 0, bytesRead)
                    // With bytes 1000 and written 330 this gives 33. The next report then needs at
                    // least 35, because lastReported starts at -1 and each report needs a rise of
                    // 2.
                    val percent = (written * 100 / release.bytes).toInt()
                    if (percent >= lastReported + 2) {
                        onProgress(percent)
                        lastReported = percent
                    }
                }
            }
        }
        ApkVerifier.verifyDownloadedApk(pending, release)
        verifySigning(activity, pending, release)
        // The file reaches the target name only after both checks pass; check throws if the rename
        // fails.
        check(pending.renameTo(target))
    } catch (cause: Throwable) {
        // Any failure, including cancellation, deletes the partial file before rethrowing.
        pending.delete()
        throw cause
    } finally {
        connection.disconnect()
    }
    target
}

/**
 * Requires the archive to match the installed package's name, the manifest's version code, and an
 * identical non-empty set of signers. API 28 and later read signingInfo, older versions read the
 * signatures array; both sides use the same source.
 */
private fun verifySigning(activity: Activity, file: File, release: AndroidRelease) {
    val manager = activity.packageManager
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        PackageManager.GET_SIGNING_CERTIFICATES
    } else {
        @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
    }
    // getPackageArchiveInfo returns null when the file cannot be parsed as a package, and
    // checkNotNull turns that into an error with a message.
    val update = checkNotNull(manager.getPackageArchiveInfo(file.path, flags)) { "Không đọc được APK" }
    val current = manager.getPackageInfo(activity.packageName, flags)
    require(
        update.packageName == activity.packageName &&
            update.versionCode == release.versionCode,
    ) { "APK không đúng ứng dụng hoặc phiên bản" }
    val updateSigners: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        update.signingInfo?.apkContentsSigners
    } else {
        @Suppress("DEPRECATION") update.signatures
    }
    val installedSigners: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        current.signingInfo?.apkContentsSigners
    } else {
        @Suppress("DEPRECATION") current.signatures
    }
    // Set comparison ignores order, and a null or empty array on either side fails the check.
    require(
        !updateSigners.isNullOrEmpty() &&
            !installedSigners.isNullOrEmpty() &&
            updateSigners.toSet() == installedSigners.toSet(),
    ) { "Chữ ký APK không khớp bản đang cài" }
}
