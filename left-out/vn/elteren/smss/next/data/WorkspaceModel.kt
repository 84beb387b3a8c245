package vn.elteren.smss.next.data

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.sending.SourceFingerprints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.licensing.Licensing
import vn.elteren.smss.next.sending.PlannedText
import vn.elteren.smss.next.sending.SendDraft

class WorkspaceModel(application: Application, val repo: WorkspaceRepository) : AndroidViewModel(application) {

    private val _busy = MutableStateFlow(false)
    val _draft = MutableStateFlow<SendDraft?>(null)
    private val _campaignError = MutableStateFlow<String?>(null)
    val _review = MutableStateFlow<ImportReview?>(null)

    suspend fun prepareCampaign(customers: List<Customer>, filter: CustomerListScope) {
        _campaignError.value = null
        Licensing.get(getApplication()).requireAllowed()
        val ids = customers.map { it.id }.toSet()
        val snapshot = withContext(Dispatchers.IO) { repo.snapshotForSend(ids) }
        _draft.value = withContext(Dispatchers.Default) {
            val workspace = snapshot
            val customers = workspace.customers
            val preferences = workspace.preferences
            val filter = filter.copy(virtualFilter = preferences.virtualFilter)
            val visible = customers.filter { filter.matches(it) }
            require(visible.isNotEmpty()) { "" }
            val sendable = visible.filterNot { workspace.exclusion.excludes(it) }
            require(sendable.isNotEmpty()) { "" }
            val target = if (preferences.limited) sendable.take(preferences.limit) else sendable
            val pool = preferences.randomTemplateSlots.sorted()
                .map { slot -> require(slot in 1..9) { "Nhóm mẫu random không hợp lệ" }; workspace.templates[slot - 1] }
                .filter { it.isNotBlank() }
            val items = target.map { customer ->
                require(validMobile(customer.phone)) { customer.phone }
                val raw = if (preferences.random) {
                    require(pool.isNotEmpty()) { "Nhóm random chưa có mẫu nào có nội dung" }
                    pool.random()
                } else {
                    val template = workspace.templates
                    val fallbackSlot = workspace.activeTemplate
                    val slot = customer.fields.getOrNull(9).orEmpty()
                        .toIntOrNull()?.takeIf { it in 1..9 }
                    slot?.let { template[it - 1] }
                        ?: customer.legacyMessage.ifBlank { template[fallbackSlot] }
                }
                // Mỗi cụm lựa chọn được thay bằng một phương án ngẫu nhiên.
                val expanded = Regex("").findAll(raw).map { it.value }.toList()
                    .fold(raw) { text, marker ->
                        val body = marker.substring(1, marker.lastIndex)
                        val options = when {
                            body.contains('|') -> body.split('|')
                            body.contains('/') -> body.split('/')
                            else -> return@fold text
                        }
                        text.replace(marker, options.random())
                    }
                val text = renderMessage(expanded, customer)
                require(!text.isBlank()) { "${customer.name.ifBlank { customer.phone }} còn trống" }
                require(text.length <= 10_000) { customer.phone }
                PlannedText(
                    customer.name,
                    customer.phone,
                    text,
                    customer.id,
                    SourceFingerprints.sourceCustomerFingerprint(customer),
                )
            }
            require(preferences.delay in 1..86_400 && preferences.failures > 0) { "Thời gian chờ hoặc ngưỡng lỗi không hợp lệ" }
            SendDraft(items, preferences.delay * 1_000L, preferences.failures, sendable.size - target.size, visible.size - sendable.size)
        }
        DiagnosticHub.record("CAMPAIGN_PREPARE_OK", mapOf("count" to (_draft.value?.messages?.size ?: 0)))
    }

    suspend fun prepareImport(uri: Uri) {
        _review.value = withContext(Dispatchers.IO) {
            val resolver = getApplication<Application>().contentResolver
            val displayName = resolver.query(
                uri,
                arrayOf(android.provider.OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?: uri.lastPathSegment
                ?: "import.csv"
            val temp = java.io.File.createTempFile("customer-import-", ".tmp", getApplication<Application>().cacheDir)
            try {
                val opened = checkNotNull(resolver.openInputStream(uri)) { "" }
                opened.use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            total += read
                            require(total <= 20L * 1024 * 1024) { "" }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                val table = ExcelReader.read(temp, displayName)
                repo.preview(table)
            } finally {
                temp.delete()
            }
        }
        _review.value?.let { prepared ->
            DiagnosticHub.record("IMPORT_REVIEW_READY", mapOf("total" to prepared.rowCount, "valid" to prepared.customers.size, "issues" to prepared.issues.size, "skipped" to (prepared.skippedHeaderRows + prepared.skippedTemplateRows)))
        }
        _busy.value = false
    }
}
