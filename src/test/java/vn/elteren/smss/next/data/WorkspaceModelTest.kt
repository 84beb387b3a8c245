/*
 * Each test gets a new WorkspaceModel, starts collecting its messages and waits until its state is
 * ready. @After cancels that scope and closes and clears the database singleton, so no test sees
 * another's rows. The model's jobs finish asynchronously, so every check goes through await, which
 * runs the main looper and polls. Callers use takeIf to turn a condition into null (keep waiting)
 * or a value (done). Later tests call the WorkspaceKt helpers directly, with no model involved.
 */
package vn.elteren.smss.next.data

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers

/** The workspace jobs through WorkspaceModel on the real Room database. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var model: WorkspaceModel
    private val messages = mutableListOf<String>()

    /**
     * Idles the main looper on each pass so posted work and state updates run, and returns the
     * first non-null value. After 10 s, check throws and lists the messages collected so far.
     */
    private fun <T : Any> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out; messages $messages" }
            Thread.sleep(5)
        }
    }

    private fun customers() = model.state.value.customers
    /**
     * Ten fields: the name at index 0, the phone at index 2 and j at index 9; the rest are empty.
     */
    private fun person(name: String, phone: String, j: String = "") = Customer(fields = listOf(name, "", phone, "", "", "", "", "", "", j))
    private fun file(name: String) = File(app.cacheDir, name)
    /**
     * Waits until the state holds a customer equal to c, so a test only continues once that save
     * is visible.
     */
    private fun saved(c: Customer) { model.saveCustomer(c) {}; await { customers().firstOrNull { it == c } } }

    @Before fun open() {
        model = WorkspaceModel(app)
        // Collected in viewModelScope, so collection stops when @After cancels that scope.
        model.viewModelScope.launch { model.messages.collect { messages += it } }
        await { model.state.value.takeIf { it.ready } }
    }

    @After fun close() {
        model.viewModelScope.cancel()
        WorkspaceDatabase.instance?.close()
        WorkspaceDatabase.instance = null
    }

    @Test fun saveEditAndRejectCustomers() {
        saved(person("An", "0912345678"))
        // Takes the record as the model holds it, so the copy at the next save edits that
        // customer; the list afterwards has two names, not three.
        val an = await { customers().singleOrNull() }
        saved(person("Bình", "0987654321"))
        saved(an.copy(fields = listOf("An Nguyễn") + an.fields.drop(1)))
        await { customers().takeIf { it.map { c -> c.name } == listOf("An Nguyễn", "Bình") } }
        // Three saves that must each fail: a malformed phone, a phone already in the list, and j =
        // "10". The messages arrive in that order, and the count stays 2.
        model.saveCustomer(person("X", "12345")) {}
        model.saveCustomer(person("Y", "0912345678")) {}
        model.saveCustomer(person("Z", "0933333333", "10")) {}
        await { messages.takeIf { it.size == 3 } }
        assertEquals(listOf("Số điện thoại không hợp lệ", "Số điện thoại 0912345678 đã có trong danh sách",
            "Số mẫu phải từ 1 đến 9"), messages)
        assertEquals(2, customers().size)
    }

    private fun commit(replace: Boolean, skip: Boolean): ImportCommit {
        var done: ImportCommit? = null
        // Turns the callback result into a return value through await.
        model.commitImport(replace, skip) { done = it }
        return await { done }
    }

    @Test fun importCountsDuplicatesAndReplaces() {
        saved(person("Cũ", "0911111111"))
        // Two data rows give 3 review entries, because the first row holds two phones. 0912345678
        // appears twice in the file, and 0911111111 is already saved, so each duplicate count is
        // 1, and the header counts as 1 skipped row.
        val f = file("kh.csv").apply { writeText("Tên,SĐT\nAn,0912345678;0911111111\nChi,0912345678") }
        // prepareImport runs to the end under runBlocking, then the review state is read; !! fails
        // at once if no review was set.
        fun review() = runBlocking { model.prepareImport(Uri.fromFile(f)) }.let { model.review.value!! }
        val r = review()
        assertEquals(listOf(3, 1, 1, 1), listOf(r.customers.size, r.duplicateInFile, r.duplicateExisting, r.skippedHeaderRows))
        assertEquals(ImportCommit(1, 2), commit(false, true))
        await { customers().takeIf { it.map { c -> c.name } == listOf("Cũ", "An") } }
        // Prepared again, so the second commit is checked against the list as the first commit
        // left it.
        review()
        assertEquals(ImportCommit(2, 1), commit(true, true))
        await { customers().takeIf { it.map { c -> c.phone } == listOf("0912345678", "0911111111") } }
    }

    @Test fun templateAndExclusionRules() {
        val results = mutableListOf<String?>()
        // Both calls are expected to return the same failure text: empty templates with the flag
        // true, and the flag false with the list [10].
        model.saveTemplates(emptyMap(), 0, true, emptyList()) { results += it }
        model.saveTemplates(emptyMap(), 0, false, listOf(10)) { results += it }
        await { results.takeIf { it.size == 2 } }
        assertEquals(List(2) { "Không lưu được mẫu tin; hãy thử lại" }, results)
        // The match ignores case and surrounding spaces, Vietnamese letters included.
        assertTrue(SendExclusion(0, listOf(" NGUYỄN an ")).excludes(person("nguyễn AN", "")))
    }

    @Test fun campaignDraftNeedsLicence() {
        val server = StubServers.start(app.cacheDir)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c01d2e4b678")
        saved(person("An", "0912345678"))
        // Nothing has been activated, so the model posts the licence message, leaves draft null
        // and has sent a "status" request to the server.
        model.prepareCampaign(customers())
        await { messages.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Key chưa kích hoạt, đã hết hạn hoặc bị thu hồi. Mở Cài đặt để kiểm tra key."), messages)
        assertNull(model.draft.value)
        assertTrue("status" in server.licenceRequests)
    }

    @Test fun carrierOfPhones() {
        // The same 087 number gives a different carrier at index 3, where the flag is true, than
        // at index 4. A "+84" number with spaces and a number with no leading 0 are both
        // recognised, and the short "0111" falls to the last label.
        assertEquals(listOf("Viettel", "Mobifone", "Vinaphone", "Itel", "Vinaphone", "Vietnamobile", "Khác"),
            listOf("0961234567", "+84 90 123 4567", "912345678", "0871234567", "0871234567", "0521234567", "0111")
                .mapIndexed { i, phone -> WorkspaceKt.carrierOf(phone, i == 3) })
    }

    @Test fun smsPartsAndTokens() {
        // 160 GSM characters fit one part and 161 need two. '{' takes two GSM 7-bit units, so 81
        // of them (162) need two parts. 'ư' is outside GSM, so the limit is 70: 71 need two parts.
        // An empty text needs none.
        assertEquals(listOf(0, 1, 2, 2, 1, 2), listOf("", "a".repeat(160), "a".repeat(161), "{".repeat(81), "ư".repeat(70), "ư".repeat(71))
            .map { WorkspaceKt.smsParts(it) })
        // Placeholders match in any case: "xxx" and "XXX" both become the name, "ttt" becomes
        // field 3 ("TP") and "yyy" becomes "" here.
        assertEquals("An, An, TP, ", WorkspaceKt.renderMessage("xxx, XXX, ttt, yyy", person("An", "0912345678").let { it.copy(fields = it.fields.toMutableList().also { f -> f[3] = "TP" }) }))
    }
}
