package vn.elteren.smss.next.data

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.ScheduledAlarms
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendRepository


    private val _draft = MutableStateFlow<SendDraft?>(null)
    private val _campaignError = MutableStateFlow<String?>(null)
    private val _review = MutableStateFlow<ImportReview?>(null)
    private val _busy = MutableStateFlow(false)

        opening = viewModelScope.launch {
            // Up to 30 attempts, waiting (attempt + 1) × 250 ms after each failure. The waits are
            // 250 ms, 500 ms, … 7.5 s, which is 116.25 s in total. If all attempts fail, ready
            // stays false until retryOpen is called again.
            repeat(30) { attempt ->
                runCatching {
                    if (!sender.forcedStopScan) sender.prepareForcedStopPrompt()
                    val customers = repository.customers()
                    val templates = repository.templates()
                    val active = repository.active()
                    val preferences = repository.preferences()
                    val exclusion = sender.exclusion()
                    // ready becomes true only here, after all five reads succeed in the same
                    // attempt.
                    _state.value = Workspace(true, customers, templates, active, preferences, exclusion)
                    _loadError.value = null
                    // Leaves the repeat on the first success, so no further attempts or delays
                    // run.
                    return@launch
                }.onFailure {
                    DiagnosticHub.error("APP_ERROR", it)
                    // The final failure shows a fixed message instead of the exception text.
                    _loadError.value = if (attempt == 29) "Tiếp tục khởi tạo bộ lưu dữ liệu…" else it.message ?: "Không thể mở dữ liệu; hãy thử lại"
                    delay((attempt + 1) * 250L)
                }
            }
        }
    }

    fun save(c: Customer, after: suspend () -> Unit) = submit {
        val saved = c.normalized()
        val customers = repository.saveCustomers(listOf(saved))
        _state.value = _state.value.copy(customers = customers)
        after()
    }

    fun templates(changes: Map<String, String>, active: Int, limited: Boolean, randomSlots: List<Int>, then: (String) -> Unit) {
        // Checked here as well as in submit, so the caller gets the reason through its own
        // callback.
        if (!_state.value.ready) {
            then("Dữ liệu chưa sẵn sàng; hãy chờ rồi lưu lại")
        } else {
            DiagnosticHub.record("TEMPLATE_SAVE_START", mapOf("templateCount" to changes.size, "templateSlots" to randomSlots))
            submit {
                val templates = repository.saveTemplates(changes)
                repository.setActive(active)
                val preferences = repository.setRandomTemplateSlots(active, limited, randomSlots)
                _state.value = _state.value.copy(activeTemplate = active, templates = templates, preferences = preferences)
                DiagnosticHub.record("TEMPLATE_SAVE_DONE", mapOf("savedCount" to templates.size))
                then("Đã lưu ${templates.size} mẫu")
            }
        }
    }

        submit {
            val saved = repository.savePreferences(p)
            // virtualFilter is kept equal to the exclusion's virtual flag. The exclusion is
            // rewritten only when that flag changed.
            val exclusion = if (p.virtualFilter != old.virtualFilter) sender.saveExclusion(sender.exclusion().copy(virtual = saved.virtualFilter)) else _state.value.exclusion
            _state.value = _state.value.copy(preferences = saved, exclusion = exclusion)
        }
    }

    fun exclusion(rule: SendExclusion, done: suspend () -> Unit) = submit {
        val old = sender.exclusion()
        val saved = sender.saveExclusion(rule)
        // This mirrors preferences(): a change to the exclusion's virtual flag is copied back into
        // preferences.
        val preferences = if (old.virtual != saved.virtual) repository.savePreferences(_state.value.preferences.copy(virtualFilter = saved.virtual)) else _state.value.preferences
        _state.value = _state.value.copy(exclusion = saved, preferences = preferences)
        done()
    }

    fun sample() = submit {
        val created = repository.saveCustomers(sampleCustomers())
        val templates = repository.saveTemplates(sampleTemplates())
        repository.setActive(0)
        val preferences = repository.savePreferences(sampleUiPreferences())
        val exclusion = sender.saveExclusion(sampleExclusion())
        _state.value = _state.value.copy(customers = created, templates = templates, activeTemplate = 0, preferences = preferences, exclusion = exclusion)
    }

    fun delete(ids: Set<String>, then: suspend (Set<String>) -> Unit) = submit {
        val customers = repository.deleteCustomers(ids)
        _state.value = _state.value.copy(customers = customers)
        then(ids)
    }

    fun prepareCampaign(customers: List<Customer>, filter: CustomerListScope) = submit {
        _campaignError.value = null
        // modifiedAt is zeroed so the snapshot does not carry edit timestamps into the draft.
        val snapshot = customers.map { it.normalized(TemplateSlots).copy(modifiedAt = 0) }
        val targets = filterCampaignRecipients(snapshot, sender.exclusion())
        if (targets.isEmpty()) {
            _draft.value = null
            _campaignError.value = "Không còn KH trong ${filter.label}"
        } else {
            val totals = WorkspaceState.campaignTotals(targets)
            // Each prepared draft gets a fresh random id, even when the same customers are
            // prepared again.
            _draft.value = SendDraft(UUID.randomUUID().toString(), targets, annotateTemplatePoliciesLocked(_state.value.templates),
                _state.value.activeTemplate, _state.value.preferences, totals.targetCount, totals.skippedCount, filter, _state.value.preferences.jobStartTimes)
        }
    }

    fun startCampaign(sims: List<String>, routing: Routing, autostart: Boolean, times: List<Long>, then: suspend () -> Unit) {
        val base = _draft.value
        // This blocks a second start while one is pending. _starting is set before queuing, so
        // repeated taps are ignored.
        if (_starting.value || base == null) return
        _starting.value = true
        _campaignError.value = null
        submit {
            // The chosen times go both into the draft and into its preferences copy as
            // jobStartTimes.
            val draft = base.copy(startTimes = times, preferences = _state.value.preferences.copy(jobStartTimes = times))
            runCatching { sender.createAndEnqueue(draft, sims, routing, autostart, _state.value.preferences.limited) }
                .onSuccess {
                    _draft.value = null
                    _starting.value = false
                    deliverStartTimes(getApplication<Application>(), it.scheduled.map { job -> ScheduledStart(job, draft.startTimes) }, DiagnosticHub::record)
                    then()
                }
                .onFailure {
                    // runCatching would otherwise swallow cancellation of the command loop.
                    if (it is CancellationException) throw it
                    DiagnosticHub.error("APP_ERROR", it)
                    _campaignError.value = it.message ?: "Không tạo được phiên gửi"
                    _starting.value = false
                }
        }
    }

        // The alarm is cancelled only when pause reports that it paused the session.
        if (sender.pause(id)) ScheduledAlarms.cancel(getApplication<Application>(), id)
        // Start times are read back from storage for each job that resume rescheduled.
        deliverStartTimes(getApplication<Application>(), scheduled.map { ScheduledStart(it, sender.persistedStartTimes(it)) }, DiagnosticHub::record)

        submit {
            _review.value = prepareImport(getApplication<Application>(), uri, _state.value.customers)
            _busy.value = false
        }
    }
        submit {
            val ready = base.commit(skipInvalid, skipDuplicates)
            val customers = repository.saveCustomers(ready)
            _state.value = _state.value.copy(customers = customers)
            _review.value = null
            _busy.value = false
            then()
        }
    }
        submit {
            _review.value = base.correct(rowNumber, customer)
            _busy.value = false
            then()
        }
    }

    fun readBackup(uri: Uri) = submit {
        // This check runs when the command executes, not when it is submitted.
        if (_busy.value || !sender.mutableForBackup(_state.value.customers)) { _errors.emit("Không mở bản sao lưu khi đang tạo"); return@submit }
        // The backup is validated here only to accept the choice. restoreBackup validates it again
        // before writing.
        validateBackupLocked(getApplication<Application>(), uri)
        _backup.value = uri
    }

    fun restoreBackup(then: suspend () -> Unit) = submit {
        val uri = _backup.value ?: return@submit
        _busy.value = true
        // Failures are caught here so that _busy is cleared below and the message is reported.
        // Cancellation is still rethrown.
        runCatching {
            val valid = validateBackupLocked(getApplication<Application>(), uri)
            val restored = repository.restore(valid.customers, valid)
            // Exclusion is not replaced from the restored result.
            _state.value = _state.value.copy(customers = restored.customers, templates = restored.templates, activeTemplate = restored.active, preferences = restored.preferences)
            sender.prepareForcedStopPrompt()
            _draft.value = null
            _campaignError.value = null
            _review.value = null
            _backup.value = null
            _errors.emit("Sao lưu đã được khôi phục")
            then()
        }.onFailure {
            if (it is CancellationException) throw it
            DiagnosticHub.error("APP_ERROR", it)
            _errors.emit(it.message ?: "Không thể khôi phục sao lưu")
        }
        // Runs after both success and failure.
        _busy.value = false
    }

}
