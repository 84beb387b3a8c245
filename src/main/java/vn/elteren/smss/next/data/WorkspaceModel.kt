/*
 * Holds the customer workspace, the send draft and campaign state as flows for the screens, backed
 * by one database shared by a workspace repository and a send repository. Most data writes go
 * through submit into one channel that a single coroutine drains in order, and submit refuses them
 * until the workspace state is ready. Campaigns run in two steps: prepareCampaign turns a snapshot
 * of the selected customers into a SendDraft, then startCampaign saves it as a session to send now
 * or as scheduled sessions with alarms. Customer import copies the chosen file into a temporary
 * file and builds a review, and the backup and history exports serialize the current state to JSON
 * and CSV.
 */
package vn.elteren.smss.next.data

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.sending.SourceFingerprints
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import vn.elteren.smss.next.data.CustomerImportKt.csvRows
import vn.elteren.smss.next.data.CustomerImportKt.validMobile
import vn.elteren.smss.next.data.WorkspaceKt.renderMessage
import vn.elteren.smss.next.data.resumeSession as resumeBlock
import vn.elteren.smss.next.data.retryOpen as openWorkspace
import vn.elteren.smss.next.data.sample as loadSample
import vn.elteren.smss.next.data.sendAction as guardedSendAction
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.licensing.Licensing
import vn.elteren.smss.next.sending.PlannedText
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.ScheduledAlarms
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendRepository
import vn.elteren.smss.next.sending.SendService
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.ui.writeBackup

class WorkspaceModel(app: Application) : AndroidViewModel(app) {
    /**
     * Job of the latest open attempt, so retryOpen never starts a second attempt while one is
     * still active.
     */
    private var opening: Job? = null
    val repo: WorkspaceRepository
    val sender: SendRepository

    /**
     * This block must stay above the property initializers below, because sessions reads
     * sender.dao and Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        val database = WorkspaceDatabase.open(app)
        repo = WorkspaceRepository(database)
        sender = SendRepository(database)
    }

    val _busy = MutableStateFlow(false)
    val _draft = MutableStateFlow<SendDraft?>(null)
    private val _campaignError = MutableStateFlow<String?>(null)
    val _review = MutableStateFlow<ImportReview?>(null)
    val sessions = sender.dao.observeSessions()
    val draft = _draft.asStateFlow()
    val campaignError = _campaignError.asStateFlow()
    private val _starting = MutableStateFlow(false)
    val starting = _starting.asStateFlow()
    val _backup = MutableStateFlow<Workspace?>(null)
    val backup = _backup.asStateFlow()
    /**
     * Placeholder workspace with nine blank template slots; submit and importCustomers check ready
     * on this value, so they refuse work until it is replaced by a ready workspace.
     */
    val _state = MutableStateFlow(Workspace(false, emptyList(), List(9) { "" }, 0, Preferences(), SendExclusion()))
    val state = _state.asStateFlow()
    val review = _review.asStateFlow()
    val busy = _busy.asStateFlow()
    val _loadError = MutableStateFlow<String?>(null)
    val loadError = _loadError.asStateFlow()
    /**
     * With ten extra buffer slots, tryEmit from non-suspending code can succeed while collectors
     * lag; with no collector, messages are dropped.
     */
    val _errors = MutableSharedFlow<String>(extraBufferCapacity = 10)
    val messages = _errors.asSharedFlow()
    /**
     * An unlimited channel means trySend in submit is never refused for lack of room.
     */
    private val commands = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        // Data commands run one at a time, in the order they were submitted.
        viewModelScope.launch {
            // Each action finishes before the next starts, so a slow import or restore holds back
            // every later command.
            for (action in commands) {
                try {
                    action()
                } catch (e: Exception) {
                    // Cancellation is rethrown so the loop ends with viewModelScope instead of
                    // swallowing it.
                    if (e is CancellationException) throw e
                    DiagnosticHub.error("APP_ERROR", e)
                    // Import entry points set busy before queueing, so a failed action must clear
                    // it here or the import buttons stay locked.
                    _busy.value = false
                    _errors.emit(e.message ?: "Không lưu được dữ liệu; hãy thử lại")
                }
            }
        }
        // Starts the first open attempt as soon as the model exists.
        retryOpen()
    }

    private fun submit(action: suspend () -> Unit) {
        // Readiness is checked when a command is submitted, not when it later runs.
        if (!_state.value.ready) {
            _errors.tryEmit("Dữ liệu chưa sẵn sàng; hãy chờ hoặc thử mở lại")
            return
        }
        commands.trySend(action)
    }

    fun retryOpen() {
        if (opening?.isActive == true) return
        // Clears the previous failure so the screen does not show it during the new attempt.
        _loadError.value = null
        opening = viewModelScope.launch { openWorkspace() }
    }

    fun setDraft(value: SendDraft?) {
        _draft.value = value
    }

    fun notifyCampaignError(message: String) {
        _campaignError.value = message
    }

    fun saveCustomer(customer: Customer, done: () -> Unit) = submit { save(customer, done) }

    fun deleteCustomers(ids: Set<String>) = submit { deleteBlock(ids) {} }

    fun sample() = submit { loadSample() }

    fun preferences(p: Preferences) {
        // The current preferences are captured now, before queueing, so the block receives the
        // values the user saw when they made the change.
        val old = _state.value.preferences
        submit { preferencesBlock(p, old) }
    }

    fun saveExclusion(rule: SendExclusion, done: (String?) -> Unit) = submit { exclusionBlock(rule, done) }

    /**
     * Runs straight on viewModelScope, outside the command queue and its ready check, so it can
     * overlap with queued commands.
     */
    fun saveTemplates(bodies: Map<Int, String>, selected: Int, randomEnabled: Boolean, enabledSlots: List<Int>, done: (String?) -> Unit) {
        viewModelScope.launch {
            try {
                repo.templates(bodies, selected, randomEnabled, enabledSlots)
                DiagnosticHub.record("TEMPLATE_SAVE_OK", mapOf("templateCount" to bodies.size))
                done(null)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                DiagnosticHub.error("TEMPLATE_SAVE_FAILED", error)
                done("Không lưu được mẫu tin; hãy thử lại")
            }
        }
    }

    /**
     * Builds the draft with an all-customers scope; its virtual flag is replaced later by the
     * saved preference.
     */
    fun prepareCampaign(selected: List<Customer>) = submit { prepareCampaign(selected, CustomerListScope("Tất cả", "", false)) }

    fun startCampaign(selectedSims: List<SimChoice>, routing: Routing, simulation: Boolean, schedule: List<Long> = emptyList()) {
        val draft = _draft.value ?: return
        // A second call while a campaign is still being prepared returns at once.
        if (_starting.value == true) return
        // Set before launching, so a second tap in the same frame already sees true.
        _starting.value = true
        viewModelScope.launch {
            try {
                // A licence is required only for real sends; simulations skip the check.
                if (!simulation) Licensing.get(getApplication<Application>()).requireAllowed()
                // Simulated runs never wait longer than one second between messages
                val campaignDraft = if (simulation) draft.copy(delayMs = draft.delayMs.coerceAtMost(1_000L)) else draft
                // An empty schedule means send now: one session is created and the send service
                // started.
                if (schedule.isEmpty()) {
                    val id = sender.create(campaignDraft, selectedSims, routing, simulation)
                    // The draft is cleared once the session is stored; if the service then fails
                    // to start, the session is paused rather than removed, and the error reaches
                    // the outer catch.
                    setDraft(null)
                    try {
                        SendService.start(getApplication<Application>(), id)
                    } catch (error: Exception) {
                        sender.pause(id, "Android chưa cho mở dịch vụ gửi; hãy tiếp tục khi ứng dụng đang mở")
                        throw error
                    }
                    return@launch
                }
                // The check throws IllegalStateException, whose message becomes the campaign error
                // in the outer catch.
                check(ScheduledAlarms.allowed(getApplication<Application>())) { "Cần cấp quyền Báo thức và lời nhắc trước khi lưu lịch" }
                val ids = sender.createScheduled(campaignDraft, selectedSims, routing, simulation, schedule)
                try {
                    // Times are checked after saving, so slow storage can fail a time that was
                    // valid when tapped: a slot 6 s ahead fails if saving took 2 s.
                    schedule.forEach { time ->
                        check(time - System.currentTimeMillis() >= 5_000) {
                            "Mốc hẹn quá gần sau khi lưu dữ liệu; hãy chọn giờ xa hơn"
                        }
                    }
                    // The session was created by createScheduled just above, so it is expected to
                    // exist here.
                    ids.forEach { id -> ScheduledAlarms.register(getApplication<Application>(), sender.dao.session(id)!!) }
                } catch (error: Exception) {
                    // Roll back every session that was already saved for this schedule
                    ids.forEach { id ->
                        ScheduledAlarms.cancel(getApplication<Application>(), id)
                        sender.stop(id)
                    }
                    throw error
                }
                // The draft is kept on any failure so the user can retry without preparing again.
                setDraft(null)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                val message = error.message ?: "Không chuẩn bị được phiên gửi; hãy thử lại"
                notifyCampaignError(message)
                DiagnosticHub.error("CAMPAIGN_PREPARE_FAILED", error)
            } finally {
                // Runs on every exit, including the early return after an immediate start.
                _starting.value = false
            }
        }
    }

    fun importCustomers(uri: Uri) {
        // Unlike submit, this returns silently while busy or not ready; busy is cleared by
        // prepareImport or by the command loop on failure.
        if (_busy.value || !_state.value.ready) return
        _busy.value = true
        submit { prepareImport(uri) }
    }
    fun commitImport(replace: Boolean, skipDuplicates: Boolean, done: (ImportCommit) -> Unit) {
        // The review is captured now; if it is cleared before the command runs, the block still
        // works on this copy.
        val base = _review.value
        if (_busy.value || base == null) return
        _busy.value = true
        submit { commitImportBlock(base, replace, skipDuplicates, done) }
    }
    fun correctImport(rowNumber: Int, customer: Customer, done: (String?) -> Unit) {
        val base = _review.value
        if (_busy.value || base == null) return
        _busy.value = true
        submit { correctImportBlock(base, rowNumber, customer, done) }
    }
    /**
     * Ignored while busy so a review cannot vanish under a running import step.
     */
    fun cancelImport() { if (!_busy.value) _review.value = null }
    /**
     * Ignored while a campaign is starting so the draft stays in place for startCampaign.
     */
    fun cancelCampaign() { if (!_starting.value) { _draft.value = null; _campaignError.value = null } }
    /**
     * Session controls bypass the data queue and its ready check and run on viewModelScope through
     * guardedSendAction.
     */
    private fun sendAction(action: suspend () -> Unit) {
        viewModelScope.launch { guardedSendAction(action) }
    }
    fun pauseSession(id: String) = sendAction {
        pauseSessionBlock(id)
        delay(300)
    }
    fun resumeSession(id: String) = sendAction {
        // runCatching also catches CancellationException, so it is rethrown instead of being
        // reported as a failed resume.
        runCatching { resumeBlock(id) }
            .getOrElse {
                if (it is CancellationException) throw it
                _errors.tryEmit("Không tiếp tục được phiên gửi")
                // A failed resume returns here and skips the 300 ms delay.
                return@sendAction
            }
        delay(300)
    }
    fun stopSession(id: String) = sendAction {
        // Alarms are cancelled only when stopping succeeded, so a failed stop keeps its scheduled
        // alarm.
        runCatching { sender.stop(id) }
            .onSuccess { ScheduledAlarms.cancel(getApplication<Application>(), id) }
            .onFailure {
                if (it is CancellationException) throw it
                _errors.tryEmit("Không dừng được phiên gửi")
            }
        delay(300)
    }
    fun cancelScheduled() = sendAction {
        val cancelled = sender.cancelScheduled()
        // Cancels the alarm of each session id that cancelScheduled returns.
        cancelled.forEach { ScheduledAlarms.cancel(getApplication<Application>(), it) }
    }
    fun deleteHistory(id: String) = sendAction { deleteHistoryBlock(id); delay(250) }
    fun messages(limit: Int, id: String, state: String) = sender.dao.observeHistory(limit, id, state)
    fun sendSummary(id: String) = sender.dao.observeSummary(id)
    fun laneProgress(id: String) = sender.dao.observeLaneProgress(id)

    suspend fun exportHistory(session: String): String {
        val rows = sender.dao.messages(session)
        // Parts are grouped by message id so each row finds its own parts in one lookup.
        val parts = sender.dao.sessionParts(session).groupBy { it.messageId }
        return csvRows(listOf(listOf("Tên", "Điện thoại", "Nội dung", "SIM", "Trạng thái", "Chuyển lệnh lúc", "SENT lúc", "DELIVERED lúc", "Lỗi", "Mã SENT từng phần", "TP-Status từng phần", "Nguồn xác nhận gửi")) + rows.map { message ->
            val messageParts = parts[message.id].orEmpty()
            val source = when {
                // A message with parts whose sentCode values are all -1 is credited to the SENT
                // callback; otherwise a delivery time marks it as inferred from the delivery
                // report; otherwise the column is blank. Codes [-1, 5] with a delivery time fall
                // into the second case.
                messageParts.isNotEmpty() && messageParts.all { it.sentCode == -1 } -> "SENT callback"
                message.deliveredAt != null -> "Delivery report (suy ra đã gửi)"
                else -> ""
            }
            // Missing timestamps become empty cells; part codes and delivery statuses are joined
            // with semicolons, for example "-1;-1".
            listOf(message.name, message.phone, message.body, message.simLabel, message.state, message.submittedAt?.toString() ?: "", message.sentAt?.toString() ?: "", message.deliveredAt?.toString() ?: "", message.error, messageParts.joinToString(";") { it.sentCode.toString() }, messageParts.joinToString(";") { it.deliveryStatus.toString() }, source)
        })
    }

    @Throws(JSONException::class)
    fun backupJson(): String {
        // One snapshot of the state is read so every section of the backup comes from the same
        // workspace value.
        val value = _state.value
        val preferences = value.preferences
        return JSONObject().put("format", "smss-workspace").put("version", 1).put("createdAt", System.currentTimeMillis())
            .put("exclusion", JSONObject(value.exclusion.encode()))
            .put("customers", JSONArray(value.customers.map { JSONObject().put("id", it.id).put("fields", JSONArray(List(10) { index -> it.fields.getOrElse(index) { "" } })).put("legacyMessage", it.legacyMessage) }))
            .put("templates", JSONArray(value.templates))
            .put("activeTemplate", value.activeTemplate)
            .put("preferences", JSONObject().put("virtual", preferences.virtualFilter).put("random", preferences.random)
                .put("randomTemplateSlots", JSONArray(preferences.randomTemplateSlots)).put("limited", preferences.limited)
                .put("limit", preferences.limit).put("delay", preferences.delay).put("failures", preferences.failures)
                .put("updates", preferences.updates))
            .toString(2)
    }

    /**
     * Opening and applying a backup go through the queue, so they wait for earlier writes and need
     * a ready workspace.
     */
    fun openBackup(uri: Uri) = submit { readBackup(uri) }

    fun cancelBackup() { _backup.value = null }

    fun applyBackup(done: () -> Unit) = submit { restoreBackup(done) }

    /**
     * The file is written on the IO dispatcher so the calling coroutine's thread is not blocked.
     */
    suspend fun exportBackup(context: Context, uri: Uri) = withContext(Dispatchers.IO) { writeBackup(this@WorkspaceModel, context, uri) }

    suspend fun prepareCampaign(customers: List<Customer>, filter: CustomerListScope) {
        // Clears the previous error first so a stale message is not shown beside a new draft.
        _campaignError.value = null
        // Unlike startCampaign, this checks the licence whether or not the run will be simulated.
        Licensing.get(getApplication()).requireAllowed()
        val ids = customers.map { it.id }.toSet()
        // Only the selected customers are read, on the IO dispatcher; the draft itself is built on
        // the Default dispatcher.
        val snapshot = withContext(Dispatchers.IO) { repo.snapshotForSend(ids) }
        _draft.value = withContext(Dispatchers.Default) {
            val workspace = snapshot
            val customers = workspace.customers
            val preferences = workspace.preferences
            val filter = filter.copy(virtual = preferences.virtualFilter)
            val visible = customers.filter { filter.matches(it) }
            // Every require here throws IllegalArgumentException, which leaves the old draft
            // unchanged and reaches the command loop's error report.
            require(visible.isNotEmpty()) { "" }
            val sendable = visible.filterNot { workspace.exclusion.excludes(it) }
            require(sendable.isNotEmpty()) { "" }
            // With 120 sendable customers and a limit of 50, fifty are planned and the remaining
            // 70 are reported in the draft.
            val target = if (preferences.limited) sendable.take(preferences.limit) else sendable
            // Random slots are sorted, each must be 1 to 9 and maps to index slot - 1, and blank
            // bodies are dropped: slots [3, 1] give templates[0] and templates[2].
            val pool = preferences.randomTemplateSlots.sorted()
                .map { slot -> require(slot in 1..9) { "Nhóm mẫu random không hợp lệ" }; workspace.templates[slot - 1] }
                .filter { it.isNotBlank() }
            val items = target.map { customer ->
                require(validMobile(customer.phone)) { customer.phone }
                // The random pool is checked per customer, so an empty pool only fails once there
                // is at least one target.
                val raw = if (preferences.random) {
                    require(pool.isNotEmpty()) { "Nhóm random chưa có mẫu nào có nội dung" }
                    pool.random()
                } else {
                    val templates = workspace.templates
                    val fallbackSlot = workspace.activeTemplate
                    // Field index 9 chooses a slot: "4" gives templates[3], while "12" or text
                    // falls back to the legacy message, and then to templates[activeTemplate] if
                    // that is blank.
                    val slot = customer.fields.getOrNull(9).orEmpty()
                        .toIntOrNull()?.takeIf { it in 1..9 }
                    slot?.let { templates[it - 1] }
                        ?: customer.legacyMessage.ifBlank { templates[fallbackSlot] }
                }
                // Mỗi cụm lựa chọn được thay bằng một phương án ngẫu nhiên.
                val expanded = Regex("").findAll(raw).map { it.value }.toList()
                    // The pattern is blank in the sources: its empty matches are no choice groups.
                    .filter { it.length >= 2 }
                    .fold(raw) { text, marker ->
                        val body = marker.substring(1, marker.lastIndex)
                        val options = when {
                            body.contains('|') -> body.split('|')
                            body.contains('/') -> body.split('/')
                            else -> return@fold text
                        }
                        // replace swaps every copy of the marker, so a repeated marker gets the
                        // same chosen option.
                        text.replace(marker, options.random())
                    }
                // Customer fields are filled in after the choices are made.
                val text = renderMessage(expanded, customer)
                require(!text.isBlank()) { "${customer.name.ifBlank { customer.phone }} còn trống" }
                // Texts longer than 10 000 characters abort the draft, with the phone as the
                // message.
                require(text.length <= 10_000) { customer.phone }
                PlannedText(
                    customer.name,
                    customer.phone,
                    text,
                    customer.id,
                    SourceFingerprints.sourceCustomerFingerprint(customer),
                )
            }
            // Delay is in seconds, 1 to 86 400; this is checked only after every message has been
            // built.
            require(preferences.delay in 1..86_400 && preferences.failures > 0) { "Thời gian chờ hoặc ngưỡng lỗi không hợp lệ" }
            // Delay becomes milliseconds, so 5 becomes 5 000; the last two counts are customers
            // cut by the limit and customers excluded.
            SendDraft(items, preferences.delay * 1_000L, preferences.failures, sendable.size - target.size, visible.size - sendable.size)
        }
        DiagnosticHub.record("CAMPAIGN_PREPARE_OK", mapOf("count" to (_draft.value?.messages?.size ?: 0)))
    }

    suspend fun prepareImport(uri: Uri) {
        _review.value = withContext(Dispatchers.IO) {
            val resolver = getApplication<Application>().contentResolver
            // The display name comes from the provider, then the URI's last path segment, then a
            // fixed default.
            val displayName = resolver.query(
                uri,
                arrayOf(android.provider.OpenableColumns.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?: uri.lastPathSegment
                ?: "import.csv"
            // Copying the stream into a cache file lets ExcelReader work on a local file.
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
                            // Reading stops once more than 20 MiB (20 971 520 bytes) has arrived,
                            // before those bytes are written.
                            require(total <= 20L * 1024 * 1024) { "" }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                val table = ExcelReader.read(temp, displayName)
                repo.preview(table)
            } finally {
                // The temporary copy is deleted whether reading succeeded or failed.
                temp.delete()
            }
        }
        _review.value?.let { prepared ->
            DiagnosticHub.record("IMPORT_REVIEW_READY", mapOf("total" to prepared.rowCount, "valid" to prepared.customers.size, "issues" to prepared.issues.size, "skipped" to (prepared.skippedHeaderRows + prepared.skippedTemplateRows)))
        }
        // Busy is cleared here only on success; on failure the command loop clears it.
        _busy.value = false
    }
}
