package vn.elteren.smss.next.sending

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import vn.elteren.smss.next.data.WorkspaceDatabase

/** Sessions sent by the real engine through the SmsManager shadow; the test plays the radio. */
@RunWith(RobolectricTestRunner::class)
class SendEngineTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var repo: SendRepository
    private val sims = listOf(SimChoice(1, "SIM 1 · Viettel", "Viettel", 0, null), SimChoice(2, "SIM 2 · Mobi", "Mobifone", 1, null))

    // A GSM status report (no SMSC, MR 1, to 0912345678) whose TP-Status is [status].
    private fun report(status: Int) = byteArrayOf(0, 6, 1, 10, 0x81.toByte(), 0x90.toByte(), 0x21, 0x43, 0x65, 0x87.toByte()) +
        ByteArray(14) { if (it % 7 == 0) 0x52 else 0x01 } + byteArrayOf(status.toByte())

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

    // Waits for the SIM's next handoff and answers each part as the radio would.
    private fun answer(sub: Int, sent: Int, delivery: Int?) {
        val shadow = shadowOf(SmsManager.getSmsManagerForSubscriptionId(sub))
        val params = await { shadow.lastSentMultipartTextMessageParams }
        shadow.clearLastSentMultipartTextMessageParams()
        params.sentIntents.forEach { it.send(app, sent, null) }
        if (delivery != null) params.deliveryIntents.forEach {
            it.send(app, Activity.RESULT_OK, Intent().putExtra("pdu", report(delivery)).putExtra("format", "3gpp"))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(count: Int, delayMs: Long, failureLimit: Int = 3, simulation: Boolean = false): String = runBlocking {
        val texts = List(count) { PlannedText("Khách $it", "09123456${10 + it}", "Chào $it", null, null) }
        repo.create(SendDraft(texts, delayMs, failureLimit, 0, 0), sims, Routing.ALTERNATE, simulation).also { SendService.start(app, it) }
    }

    @Before fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(sims.map {
            SubscriptionInfoBuilder.newBuilder().setId(it.id).setSimSlotIndex(it.slotIndex).setDisplayName(it.carrier).setCarrierName(it.carrier).buildSubscriptionInfo()
        })
        repo = SendRepository(WorkspaceDatabase.open(app))
    }

    @After fun tearDown() {
        await { SendRuntime.activeSession == null }
        WorkspaceDatabase.instance?.close()
        WorkspaceDatabase.instance = null
    }

    @Test fun twoSimSessionCompletesWithDeliveredParts() {
        val id = start(4, 300)
        repeat(2) { answer(1, Activity.RESULT_OK, 0); answer(2, Activity.RESULT_OK, 0) }
        await { session(id)?.takeIf { it.state == "COMPLETED" } }
        val messages = runBlocking { repo.dao.messages(id) }
        assertEquals(listOf(1, 2, 1, 2), messages.map { it.subscriptionId })
        assertEquals(List(4) { "DELIVERED" }, messages.map { it.state })
        assertEquals(List(4) { 0 }, runBlocking { repo.dao.sessionParts(id) }.map { it.deliveryStatus })
    }
}
