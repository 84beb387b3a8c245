package vn.elteren.smss.next.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import vn.elteren.smss.next.diagnostics.DiagnosticHub
import vn.elteren.smss.next.licensing.Licensing
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.ScheduledAlarms
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendRepository
import vn.elteren.smss.next.sending.SendService
import vn.elteren.smss.next.sending.SimChoice

internal class WorkspaceModel(private val application: Application) : AndroidViewModel(application) {
    private val repo = WorkspaceRepository.get(application)
    private val sender = SendRepository.get(application)
    val contacts = repo.contacts().asLiveData()
    private val _draft = MutableLiveData<SendDraft?>(null)
    val draft: LiveData<SendDraft?> = _draft
    val templates = combine(repo.templates(), repo.randomTemplates()) { text, enabled -> text to enabled }.asLiveData()
    val contactCount = repo.contactCount().asLiveData()
    val duplicateCount = repo.duplicatePhones().asLiveData()
    val invalidCount = repo.invalidPhones().asLiveData()
    val templateDuplicates = repo.templateDuplicates().asLiveData()
    private val _starting = MutableStateFlow(false)
    val starting: StateFlow<Boolean> = _starting
    private val _campaignError = MutableStateFlow<String?>(null)
    val campaignError: StateFlow<String?> = _campaignError

    init {
        viewModelScope.launch { SendService.recoverRunning(application, sender) }
    }

    fun importContacts(bytes: ByteArray, simulation: Boolean, done: (Any?) -> Unit) {
        viewModelScope.launch {
            try {
                if (!simulation) Licensing.get(application).requireAllowed()
                done(repo.importContacts(bytes, simulation = simulation))
            } catch (error: Exception) {
                // Cancellation is rethrown so that leaving the scope is not logged or shown as an
                // import failure.
                if (error is CancellationException) throw error
                DiagnosticHub.error("CONTACT_IMPORT_FAILED", error)
                done("Không tải được danh sách số điện thoại; hãy thử lại bằng một file khác")
            }
        }
    }

    fun startCampaign(
        simulation: Boolean,
        draft: SendDraft,
        schedule: List<Long>,
        selectedSims: List<SimChoice>,
        routing: Routing,
        done: (Any?) -> Unit
    ) {
                    done(id)
                // Scheduled runs report their ids joined by commas, while an immediate run reports
                // its single id.
                done(ids.joinToString(","))
    fun stopSession(id: String) {
        viewModelScope.launch {
            sender.stop(id)
            ScheduledAlarms.cancel(getApplication<Application>(), id)
        }
    }

}
