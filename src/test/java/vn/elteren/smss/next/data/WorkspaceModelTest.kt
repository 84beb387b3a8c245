package vn.elteren.smss.next.data

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import jxl.Workbook
import jxl.write.Label
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import vn.elteren.smss.next.sending.PlannedText
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SendSession
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.ui.writeCustomersCsv

/** The workspace jobs through WorkspaceModel on the real Room database. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var model: WorkspaceModel
    private val messages = mutableListOf<String>()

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
    private fun person(name: String, phone: String, j: String = "") = Customer(fields = listOf(name, "", phone, "", "", "", "", "", "", j))
    private fun file(name: String) = File(app.cacheDir, name)
    private fun saved(c: Customer) { model.saveCustomer(c) {}; await { customers().firstOrNull { it == c } } }

    @Before fun open() {
        model = WorkspaceModel(app)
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
        val an = await { customers().singleOrNull() }
        saved(person("Bình", "0987654321"))
        saved(an.copy(fields = listOf("An Nguyễn") + an.fields.drop(1)))
        await { customers().takeIf { it.map { c -> c.name } == listOf("An Nguyễn", "Bình") } }
        model.saveCustomer(person("X", "12345")) {}
        model.saveCustomer(person("Y", "0912345678")) {}
        model.saveCustomer(person("Z", "0933333333", "10")) {}
        await { messages.takeIf { it.size == 3 } }
        assertEquals(listOf("Số điện thoại không hợp lệ", "Số điện thoại 0912345678 đã có trong danh sách",
            "Số mẫu phải từ 1 đến 9"), messages)
        assertEquals(2, customers().size)
    }

    private fun review(f: File): ImportReview {
        model.importCustomers(Uri.fromFile(f))
        return await { model.review.value }
    }

    private fun commit(replace: Boolean, skip: Boolean): ImportCommit {
        var done: ImportCommit? = null
        model.commitImport(replace, skip) { done = it }
        return await { done }
    }

    @Test fun importCsvCorrectRowAndCommit() {
        saved(person("Cũ", "0911111111"))
        val r = review(file("kh.csv").apply { writeText("Tên,SĐT\nAn,0912345678;0911111111\nBình,12\nChi,0912345678") })
        assertEquals(listOf(3 to "12"), r.issues.map { it.row to it.value })
        assertEquals(listOf(3, 1, 1, 1), listOf(r.customers.size, r.duplicateInFile, r.duplicateExisting, r.skippedHeaderRows))
        assertEquals("Dòng,Giá trị,Lý do\r\n3,12,Số di động không hợp lệ", r.rejectedCsv().removePrefix("\uFEFF"))
        var error: String? = "none"
        model.correctImport(3, person("Bình", "0987654321")) { error = it }
        await { model.review.value?.takeIf { it.issues.isEmpty() } }
        assertNull(error)
        assertEquals(ImportCommit(2, 2), commit(false, true))
        await { customers().takeIf { it.map { c -> c.name } == listOf("Cũ", "An", "Bình") } }
        assertNull(model.review.value)
    }

    @Test fun importXlsxAndXls() {
        saved(person("Cũ", "0911111111"))
        val xlsx = file("kh.xlsx")
        ZipOutputStream(xlsx.outputStream()).use { z ->
            mapOf(
                "xl/workbook.xml" to "<workbook xmlns:r='http://schemas.openxmlformats.org/officeDocument/2006/relationships'>" +
                    "<sheets><sheet name='KH' r:id='rId1'/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels" to "<Relationships><Relationship Id='rId1' Target='worksheets/sheet1.xml'/></Relationships>",
                "xl/sharedStrings.xml" to "<sst><si><t>Lan</t></si></sst>",
                "xl/worksheets/sheet1.xml" to "<worksheet><sheetData><row r='1'><c r='A1' t='s'><v>0</v></c>" +
                    "<c r='C1'><v>912345678</v></c></row></sheetData></worksheet>",
            ).forEach { (name, xml) -> z.putNextEntry(ZipEntry(name)); z.write(xml.toByteArray()) }
        }
        assertEquals(listOf("0912345678"), review(xlsx).customers.map { it.phone })
        assertEquals(ImportCommit(1, 0), commit(true, true))
        await { customers().takeIf { it.map { c -> c.name } == listOf("Lan") } }
        val xls = file("kh.xls")
        Workbook.createWorkbook(xls).apply {
            createSheet("KH", 0).apply { addCell(Label(0, 0, "Mai")); addCell(Label(2, 0, "0987654321")); addCell(Label(9, 0, "2")) }
            write()
            close()
        }
        assertEquals(listOf("2"), review(xls).customers.map { it.fields[9] })
        assertEquals(ImportCommit(1, 0), commit(false, true))
        await { customers().takeIf { it.map { c -> c.name } == listOf("Lan", "Mai") } }
    }

    @Test fun exportCsvReadsBack() {
        val list = listOf(person("An, \"Bé\"", "0912345678"), person("Bình", "0987654321", "3"))
        val f = file("out.csv")
        assertTrue(writeCustomersCsv(app, Uri.fromFile(f), list))
        assertEquals(listOf(WorkspaceKt.getFieldLabels()) + list.map { it.fields }, CustomerImportKt.readCsv(f.readText(), "out.csv").rows.map { it.cells })
    }

    @Test fun templatesWithRandomGroup() {
        val results = mutableListOf<String?>()
        model.saveTemplates(mapOf(0 to "Chào xxx", 2 to "Hi"), 2, true, listOf(3, 1)) { results += it }
        await { model.state.value.takeIf { it.preferences.random && it.templates[2] == "Hi" } }
        val saved = model.state.value
        assertEquals(listOf("Chào xxx", "", "Hi", 2, true, listOf(1, 3)),
            saved.templates.take(3) + listOf(saved.activeTemplate, saved.preferences.random, saved.preferences.randomTemplateSlots))
        model.saveTemplates(emptyMap(), 0, true, emptyList()) { results += it }
        model.saveTemplates(emptyMap(), 0, false, listOf(10)) { results += it }
        await { results.takeIf { it.size == 3 } }
        assertEquals(listOf(null, "Không lưu được mẫu tin; hãy thử lại", "Không lưu được mẫu tin; hãy thử lại"), results)
    }

    @Test fun exclusionMatchesNormalizedValues() {
        var result: String? = "none"
        model.saveExclusion(SendExclusion(2, listOf("+84 912-345-678"))) { result = it }
        val rule = await { model.state.value.exclusion.takeIf { it.values.isNotEmpty() } }
        assertNull(result)
        assertEquals(listOf(true, false), listOf("0912345678", "0912345679").map { rule.excludes(person("An", it)) })
        assertTrue(SendExclusion(0, listOf(" NGUYỄN an ")).excludes(person("nguyễn AN", "")))
    }

    @Test fun campaignDraftNeedsLicence() {
        val server = StubServers.start(app.cacheDir)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c01d2e4b678")
        saved(person("An", "0912345678"))
        model.prepareCampaign(customers())
        await { messages.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Key chưa kích hoạt, đã hết hạn hoặc bị thu hồi. Mở Cài đặt để kiểm tra key."), messages)
        assertNull(model.draft.value)
        assertTrue("status" in server.licenceRequests)
    }

    @Test fun startCampaignCreatesSession() {
        var sessions: List<SendSession>? = null
        model.viewModelScope.launch { model.sessions.collect { sessions = it } }
        model.setDraft(SendDraft(listOf("0912345678", "0987654321").map { PlannedText("An", it, "Hi", null, null) }, 5_000, 3, 0, 0))
        model.startCampaign(listOf(SimChoice(1, "SIM 1", null, 0, null)), Routing.ALTERNATE, true)
        val session = await { sessions?.singleOrNull()?.takeIf { it.state == "COMPLETED" } }
        assertEquals(listOf(2, 1_000L, "SIM 1"), listOf(session.total, session.delayMs, session.simLabel))
        assertNull(model.draft.value)
    }

    @Test fun carrierOfPhones() {
        assertEquals(listOf("Viettel", "Mobifone", "Vinaphone", "Itel", "Vinaphone", "Vietnamobile", "Khác"),
            listOf("0961234567", "+84 90 123 4567", "912345678", "0871234567", "0871234567", "0521234567", "0111")
                .mapIndexed { i, phone -> WorkspaceKt.carrierOf(phone, i == 3) })
    }

    @Test fun smsPartsAndTokens() {
        assertEquals(listOf(0, 1, 2, 2, 1, 2), listOf("", "a".repeat(160), "a".repeat(161), "{".repeat(81), "ư".repeat(70), "ư".repeat(71))
            .map { WorkspaceKt.smsParts(it) })
        assertEquals("An, An, TP, ", WorkspaceKt.renderMessage("xxx, XXX, ttt, yyy", person("An", "0912345678").let { it.copy(fields = it.fields.toMutableList().also { f -> f[3] = "TP" }) }))
    }
}
