/*
 * Runs real send sessions end to end under Robolectric, with the test in the radio's place. setUp
 * grants the SMS permissions, registers the two SIMs in sims and opens the workspace database.
 * Each test then makes a session through SendRepository and starts SendService, and answer() fires
 * the sent and delivery PendingIntents that the SmsManager shadow captured. Results are read back
 * from the DAO (session state, message states, SIMs, delivery statuses) and in two tests from the
 * Compose history screen. The engine's work runs on the main looper, so every wait goes through
 * await(), which idles it between polls.
 */
package vn.elteren.smss.next.sending

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.data.WorkspaceModel
import vn.elteren.smss.next.ui.CampaignDialog
import vn.elteren.smss.next.ui.SendHistoryScreen

/** Sessions sent by the real engine through the SmsManager shadow; the test plays the radio. */
@RunWith(RobolectricTestRunner::class)
class SendEngineTest {
    @get:Rule val rule = createComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repo: SendRepository
    /**
     * Set only by the tests that build a WorkspaceModel, so that tearDown can cancel its
     * viewModelScope.
     */
    private var model: WorkspaceModel? = null
    /**
     * Subscription ids 1 and 2 in slots 0 and 1. The labels are the texts the dialog test taps,
     * and the carriers become the SubscriptionInfo names in setUp.
     */
    private val sims = listOf(SimChoice(1, "SIM 1 · Viettel", "Viettel", 0, null), SimChoice(2, "SIM 2 · Mobifone", "Mobifone", 1, null))

    // A GSM status report (no SMSC, MR 1, to 0912345678) whose TP-Status is [status].
    private fun report(status: Int) = byteArrayOf(0, 6, 1, 10, 0x81.toByte(), 0x90.toByte(), 0x21, 0x43, 0x65, 0x87.toByte()) +
        ByteArray(14) { if (it % 7 == 0) 0x52 else 0x01 } + byteArrayOf(status.toByte())

    /**
     * Polls get every 10 ms and returns its first non-null value, idling the main looper before
     * each try so that posted engine work runs. After 15 s the check throws IllegalStateException
     * with "timed out".
     */
    private fun <T : Any> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun session(id: String) = runBlocking { repo.dao.session(id) }
    /**
     * Returns the session row once it reaches state, so callers can also check its fields, such as
     * reason.
     */
    private fun awaitState(id: String, state: String) = await { session(id)?.takeIf { it.state == state } }
    /**
     * Message states in the order the DAO lists them, which the list assertions depend on.
     */
    private fun states(id: String) = runBlocking { repo.dao.messages(id) }.map { it.state }

    // Waits for the SIM's next handoff and answers each part as the radio would.
    private fun answer(sub: Int, sent: Int, delivery: Int?) {
        val shadow = shadowOf(SmsManager.getSmsManagerForSubscriptionId(sub))
        val params = await { shadow.lastSentMultipartTextMessageParams }
        // The shadow only keeps the last multipart handoff, so it is cleared here; otherwise the
        // next answer on this SIM would find the same params and answer them again.
        shadow.clearLastSentMultipartTextMessageParams()
        // Each part gets the given result code, e.g. Activity.RESULT_OK or
        // SmsManager.RESULT_ERROR_GENERIC_FAILURE.
        params.sentIntents.forEach { it.send(app, sent, null) }
        // A null delivery sends no status report, as in the failure test where nothing was sent.
        if (delivery != null) params.deliveryIntents.forEach {
            // Each part's delivery intent carries a 3gpp status report PDU built by report() under
            // the extras "pdu" and "format".
            it.send(app, Activity.RESULT_OK, Intent().putExtra("pdu", report(delivery)).putExtra("format", "3gpp"))
        }
        // Runs the receivers that handle these results before the test moves on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Makes count texts named "Khách n" to 09123456 followed by 10 + n; for example, count 4 gives
     * numbers ending 10 through 13.
     */
    private fun draft(count: Int, delayMs: Long, failureLimit: Int = 3) =
        SendDraft(List(count) { PlannedText("Khách $it", "09123456${10 + it}", "Chào $it", null, null) }, delayMs, failureLimit, 0, 0)

    // Creates and starts a session the way WorkspaceModel.startCampaign does after its licence check.
    private fun start(draft: SendDraft, choices: List<SimChoice> = sims, simulation: Boolean = false) = runBlocking {
        // ALTERNATE routing over two SIMs gives the order 1, 2, 1, 2 that the first test checks.
        repo.create(draft, choices, Routing.ALTERNATE, simulation).also { SendService.start(app, it) }
    }

    @Before fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
        // The engine's list of active SIMs comes from these SubscriptionInfo entries built from
        // sims.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(sims.map {
            SubscriptionInfoBuilder.newBuilder().setId(it.id).setSimSlotIndex(it.slotIndex).setDisplayName(it.carrier).setCarrierName(it.carrier).buildSubscriptionInfo()
        })
        // Lets the exact-alarm check pass, so the scheduled test's session can be armed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        repo = SendRepository(WorkspaceDatabase.open(app))
    }

    @After fun tearDown() {
        // Waits until no session is active, so the engine is done before its database is closed; a
        // test that leaves a session running times out here.
        await { SendRuntime.activeSession == null }
        model?.viewModelScope?.cancel()
        WorkspaceDatabase.instance?.close()
        // Cleared so that the next test opens a fresh database.
        WorkspaceDatabase.instance = null
    }

    @Config(qualifiers = "w1000dp-h2000dp")
    @Test fun campaignFromTheDialogSendsOnTwoSimsCompletesAndShowsInHistory() {
        val model = WorkspaceModel(app).also { model = it }
        val draft = draft(4, 1_000)
        // Compose state: once the dialog's callback sets it, the content switches from the dialog
        // to the history screen for that session.
        var id by mutableStateOf<String?>(null)
        rule.setContent {
            id?.let { SendHistoryScreen(model, it, {}, {}) } ?: CampaignDialog(draft, false, {}, null) { chosen, routing, simulation, times ->
                // What WorkspaceModel.startCampaign does after its licence check.
                id = runBlocking { repo.create(draft, chosen, routing, simulation).also { SendService.start(app, it) } }
            }
        }
        rule.onNodeWithText("Tiếp").performClick()
        rule.onNodeWithText("SIM 1 · Viettel").performClick()
        rule.onNodeWithText("SIM 2 · Mobifone").performClick()
        rule.onNodeWithText("Gửi").performClick()
        // Four messages alternate over two SIMs, so each SIM is answered twice, in the order the
        // engine hands them off.
        repeat(2) { answer(1, Activity.RESULT_OK, 0); answer(2, Activity.RESULT_OK, 0) }
        awaitState(id!!, "COMPLETED")
        assertEquals(listOf(1, 2, 1, 2), runBlocking { repo.dao.messages(id!!) }.map { it.subscriptionId })
        assertEquals(List(4) { "DELIVERED" }, states(id!!))
        // Each part's deliveryStatus is the status 0 passed to report() in answer().
        assertEquals(List(4) { 0 }, runBlocking { repo.dao.sessionParts(id!!) }.map { it.deliveryStatus })
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Đã giao (4)").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Hoàn tất").assertExists()
    }

    @Config(qualifiers = "w1000dp-h2000dp")
    @Test fun failureStreakPausesTheLaneAndHistoryShowsIt() {
        // One SIM, three messages and a limit of 2: two failures in a row reach the limit, the
        // lane pauses and the third message stays PENDING.
        val id = start(draft(3, 500, failureLimit = 2), sims.take(1))
        repeat(2) { answer(1, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null) }
        // The paused session's reason names the SIM whose lane stopped.
        assertEquals("SIM 1 · Viettel", awaitState(id, "PAUSED").reason)
        assertEquals("Đạt ngưỡng lỗi gửi liên tiếp", runBlocking { repo.dao.lane(id, 1) }!!.pausedReason)
        assertEquals(listOf("FAILED", "FAILED", "PENDING"), states(id))
        // The history: filters count and list the groups, the results export as CSV.
        val model = WorkspaceModel(app).also { model = it }
        runBlocking {
            val summary = model.sendSummary(id).first()
            // With two failed and one pending: ALL 3, PENDING 1, FAILED 2, SENT 0.
            assertEquals(listOf(3, 1, 2, 0), listOf(HistoryFilter.ALL, HistoryFilter.PENDING, HistoryFilter.FAILED, HistoryFilter.SENT).map { it.count(summary) })
            assertEquals(listOf("Khách 0", "Khách 1"), model.messages(50, id, "FAILED").first().map { it.name })
            val csv = model.exportHistory(id).lines()
            // The export starts with a byte order mark, which is stripped before comparing the
            // header.
            assertEquals("Tên,Điện thoại,Nội dung,SIM,Trạng thái,Chuyển lệnh lúc,SENT lúc,DELIVERED lúc,Lỗi,Mã SENT từng phần,TP-Status từng phần,Nguồn xác nhận gửi", csv[0].removePrefix("\uFEFF"))
            // Column 4 is the state, matching "Trạng thái" in the header; the names and numbers
            // here hold no commas, so a plain split is enough.
            assertEquals(listOf("FAILED", "FAILED", "PENDING"), csv.drop(1).filter { it.isNotBlank() }.map { it.split(',')[4] })
        }
        rule.setContent { SendHistoryScreen(model, id, {}, {}) }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("3. Khách 2").fetchSemanticsNodes().isNotEmpty() }
        // The failed filter hides the pending third message and leaves the failed ones listed.
        rule.onNodeWithText("Lỗi gửi (2)").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("3. Khách 2").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("2. Khách 1").assertExists()
    }

    @Test fun pauseResumeAndStopThroughTheModel() {
        val model = WorkspaceModel(app).also { model = it }
        // A simulated session needs no answer() calls, yet its messages still reach DELIVERED.
        val id = start(draft(6, 400), simulation = true)
        model.pauseSession(id)
        awaitState(id, "PAUSED")
        model.resumeSession(id)
        // At least two deliveries before the stop, so that both delivered and cancelled messages
        // are left.
        await { states(id).takeIf { it.count { s -> s == "DELIVERED" } >= 2 } }
        model.stopSession(id)
        awaitState(id, "STOPPED")
        await { SendRuntime.activeSession == null }
        // After the stop, the six messages are either delivered or cancelled, with no other state.
        assertEquals(setOf("DELIVERED", "CANCELLED"), states(id).toSet())
    }

    @Test fun scheduledSessionFiresFromItsAlarmAndAPastOneIsMissed() {
        val now = System.currentTimeMillis()
        // Two times, two and three minutes ahead, give one session each.
        val (due, past) = runBlocking { repo.createScheduled(draft(1, 300), sims.take(1), Routing.ALTERNATE, false, listOf(now + 120_000, now + 180_000)) }
        // Time passes: the first one is due, the second was left behind while the phone was off.
        runBlocking {
            // The due session moves to one second ago, and the other to twenty minutes ago, long
            // past.
            repo.dao.updateSession(repo.dao.session(due)!!.copy(scheduledAt = now - 1_000))
            repo.dao.updateSession(repo.dao.session(past)!!.copy(scheduledAt = now - 1_200_000))
            // After reconcile the test expects the long-past session MISSED and an alarm set for
            // the due one.
            ScheduledAlarms.reconcile(app, true)
        }
        assertEquals("MISSED", session(past)!!.state)
        // Robolectric does not fire alarms itself, so the next alarm's PendingIntent is sent by
        // hand.
        shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation!!.send()
        answer(1, Activity.RESULT_OK, 0)
        awaitState(due, "COMPLETED")
    }
}
