/*
 * Drives the home screen by taps and typing over the real model and database. open() starts the
 * stub servers, builds a WorkspaceModel, hosts SMSSApp under a StateRestorationTester with a
 * custom ActivityResultRegistry, and waits until the model is ready. The registry answers each
 * launch at once with a Uri for picked, or, while holdPicker is set, keeps the request code in
 * held so the test can answer after a state restore. until() and waitFor() idle the main looper on
 * each check; close() cancels the model's scope and drops the database instance.
 */
package vn.elteren.smss.next.ui

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServers
import vn.elteren.smss.next.data.CustomerImportKt
import vn.elteren.smss.next.data.WorkspaceDatabase
import vn.elteren.smss.next.data.WorkspaceModel

/** The home screen's jobs, by taps and typing on SMSSApp over the real model and database. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var model: WorkspaceModel
    // What the file picker answers; while held, the picker stays open until the test answers it.
    private var picked: File? = null
    private var held: Int? = null
    private var holdPicker = false
    private val registry = object : ActivityResultRegistry() {
        override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
            // picked must be set first, through pick(), since every launch is answered from it.
            if (holdPicker) held = requestCode else dispatchResult(requestCode, Uri.fromFile(picked))
        }
    }
    private val restoration = StateRestorationTester(compose)

    @Before fun open() {
        StubServers.start(app.cacheDir)
        model = WorkspaceModel(app)
        // Given through LocalActivityResultRegistryOwner, so the launchers inside SMSSApp register
        // with this registry.
        val owner = object : ActivityResultRegistryOwner { override val activityResultRegistry = registry }
        restoration.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                SMSSApp(model)
            }
        }
        until { model.state.value.ready }
    }

    @After fun close() {
        model.viewModelScope.cancel()
        WorkspaceDatabase.instance?.close()
        WorkspaceDatabase.instance = null
    }

    // The model works on the main looper, which Robolectric runs only when asked.
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    private fun waitFor(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) = compose.onNodeWithText(text).performClick()
    private fun menu(item: String) {
        compose.onNodeWithContentDescription("Thêm").performClick()
        tap(item)
    }
    private fun sample() {
        menu("Dữ liệu minh họa")
        // The sample data has six customers; the count reads 0/6 once they are loaded.
        waitFor("0/6 đã chọn")
    }
    /**
     * The file the next picker launch returns, in the app's cache directory.
     */
    private fun pick(name: String) = File(app.cacheDir, name).also { picked = it }

    @Test fun sampleDataSearchChipsAndSelection() {
        sample()
        waitFor("Đã thêm 6 khách hàng minh họa")
        tap("Viettel (2)")
        // With the Viettel filter on, select all takes only the two shown; back under all, the
        // count reads 2/6.
        tap("Chọn tất cả")
        waitFor("2/2 đã chọn")
        tap("Tất cả (6)")
        waitFor("2/6 đã chọn")
        compose.onNodeWithContentDescription("Tìm kiếm").performClick()
        compose.onNodeWithText("Tên hoặc số điện thoại").performTextInput("Anh")
        waitFor("1/1 đã chọn")
        compose.onNodeWithText("Viettel (1)").assertExists()
        menu("Dữ liệu minh họa")
        // Loading the sample again over a list that is not empty asks to clear it first.
        waitFor("Xóa danh sách trước khi nạp minh họa")
    }

    @Test fun addAndEditRefuseABadPhone() {
        compose.onNodeWithContentDescription("Thêm khách hàng").performClick()
        compose.onNodeWithText("A · Tên khách hàng").performTextInput("An")
        compose.onNodeWithText("C · Số điện thoại").performTextInput("12345")
        tap("Lưu")
        waitFor("Số điện thoại không hợp lệ")
        compose.onNodeWithText("12345").performTextReplacement("+84 912 345 678")
        tap("Lưu")
        // The number typed as +84 912 345 678 is saved and shown as 0912345678.
        waitFor("0912345678")
        compose.onNodeWithContentDescription("Sửa An").performClick()
        compose.onNodeWithText("A · Tên khách hàng").performTextReplacement("An Nguyễn")
        tap("Lưu")
        // Editing renames the one customer rather than adding a second.
        until { model.state.value.customers.map { it.name } == listOf("An Nguyễn") }
    }

    @Test fun deleteAsksFirst() {
        sample()
        tap("Nguyễn Minh Anh")
        tap("Trần Hoàng Nam")
        compose.onNodeWithContentDescription("Xoá đã chọn").performClick()
        tap("Huỷ")
        // Cancelling the prompt keeps both selected.
        waitFor("2/6 đã chọn")
        compose.onNodeWithContentDescription("Xoá đã chọn").performClick()
        waitFor("Xoá 2 khách hàng?")
        tap("Xoá")
        // Deleting two of six leaves four, none selected.
        waitFor("0/4 đã chọn")
    }

    @Test fun importReviewWithACorrectedRow() {
        // With the header as row 1, row 3 has the bad phone 12, so the review offers to import
        // one.
        pick("kh.csv").writeText("Tên,SĐT\nAn,0912345678\nBình,12")
        menu("Nhập từ tệp")
        waitFor("Nhập 1 khách")
        val errors = pick("loi.csv")
        val review = compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Thêm vào danh sách hiện tại")))
        review.performScrollToNode(hasText("Xuất lỗi CSV"))
        // The picker stays open, so the saved-state restore below happens while it is waiting.
        holdPicker = true
        tap("Xuất lỗi CSV")
        // The screen is rebuilt from its saved state while the picker is open.
        restoration.emulateSavedInstanceStateRestore()
        // The held request is answered after the restore; the export must still find its file.
        registry.dispatchResult(held!!, Uri.fromFile(errors))
        waitFor("Đã xuất tệp CSV")
        // The error file, without its byte order mark, is a header and row 3, split by CRLF.
        assertEquals("Dòng,Giá trị,Lý do\r\n3,12,Số di động không hợp lệ", errors.readText().removePrefix("\uFEFF"))
        review.performScrollToNode(hasText("Chạm để sửa dòng 3"))
        tap("Chạm để sửa dòng 3")
        compose.onNodeWithText("C · Số điện thoại").performTextReplacement("0987654321")
        tap("Lưu")
        // Correcting row 3 makes both rows importable.
        waitFor("Nhập 2 khách")
        tap("Nhập 2 khách")
        waitFor("Đã nhập 2 khách hàng · bỏ 0 số trùng")
        assertEquals(listOf("An", "Bình"), model.state.value.customers.map { it.name })
    }

    @Test fun exportWritesTheVisibleCustomers() {
        sample()
        tap("Mobifone (2)")
        val out = pick("out.csv")
        menu("Xuất danh sách")
        waitFor("Đã xuất 2 khách hàng")
        // The app's own CSV reader parses the export; cells 0 and 2 are name and phone, and the
        // header row comes first.
        val rows = CustomerImportKt.readCsv(out.readText(), "out.csv").rows.map { it.cells[0] to it.cells[2] }
        assertEquals(listOf("Tên khách hàng" to "Số điện thoại", "Trần Hoàng Nam" to "0900000002", "Võ Ngọc Linh" to "0930000005"), rows)
        // A path in a folder that does not exist makes the save fail.
        picked = File(app.cacheDir, "missing/out.csv")
        menu("Xuất danh sách")
        waitFor("Không thể lưu tệp")
    }

    @Test fun backupThenRestoreAfterConfirm() {
        sample()
        pick("b.json")
        menu("Sao lưu")
        waitFor("Đã sao lưu")
        tap("Chọn tất cả")
        compose.onNodeWithContentDescription("Xoá đã chọn").performClick()
        tap("Xoá")
        waitFor("0/0 đã chọn")
        menu("Khôi phục")
        // The prompt gives both counts: none now, six in the backup.
        waitFor("Thay 0 khách hàng hiện có bằng 6 khách hàng trong bản sao lưu?")
        tap("Khôi phục")
        waitFor("0/6 đã chọn")
    }

    @Test fun templatesSaveTheRandomGroupAfterThePrompt() {
        menu("Mẫu tin nhắn")
        tap("Soạn 2")
        compose.onNodeWithText("Nội dung").performTextInput("Chào xxx")
        compose.onNodeWithContentDescription("Gửi ngẫu nhiên các mẫu").performScrollTo().performClick()
        compose.onNodeWithText("Bỏ chọn tất cả").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Đóng").performClick()
        waitFor("Lưu thay đổi?")
        tap("Lưu")
        // Saving with no template chosen for the random group is refused.
        waitFor("Chọn ít nhất một mẫu để random")
        compose.onNodeWithText("Mẫu 3").performScrollTo().performClick()
        tap("Lưu mẫu tin")
        waitFor("Đã lưu nhóm random: 3")
        val saved = model.state.value
        // templates[1] holds the text typed after "Soạn 2", and the random group is just slot 3.
        assertEquals(listOf("Chào xxx", 1, true, listOf(3)), listOf(saved.templates[1], saved.activeTemplate, saved.preferences.random, saved.preferences.randomTemplateSlots))
    }

    @Test fun exclusionsCountMatchesAndSave() {
        sample()
        menu("Số không gửi")
        // Of the three lines, the blank one is not counted, leaving two values, one of which
        // matches a sample customer.
        compose.onNodeWithText("Mỗi dòng một SĐT hoặc mã").performTextInput("+84 96 000 0001\n\n0900000000")
        waitFor("2 giá trị · khớp 1/6 khách")
        tap("Lưu danh sách loại")
        // The values are kept as typed, spaces and +84 included.
        until { model.state.value.exclusion.values == listOf("+84 96 000 0001", "0900000000") }
        compose.onNodeWithText("Loại khách khỏi lượt gửi").assertDoesNotExist()
    }

    @Test fun settingsSaveAndReachAppSettings() {
        compose.onNodeWithText("Itel (0)").assertDoesNotExist()
        waitFor("Chưa cấp quyền gửi SMS")
        menu("Cài đặt")
        tap("Lọc đầu số nhà mạng ảo")
        compose.onNodeWithText("Thời gian chờ mặc định").performScrollTo().performClick()
        // 90000 is refused, so Lưu is disabled until 30 is typed.
        compose.onNodeWithText("60").performTextReplacement("90000")
        compose.onNodeWithText("Lưu").assertIsNotEnabled()
        compose.onNodeWithText("90000").performTextReplacement("30")
        tap("Lưu")
        compose.onNodeWithText("Thiết lập ứng dụng").performScrollTo().performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // SMS is allowed there; back in the app the warning goes.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        // The permission is granted first, and this pass through STARTED to RESUMED is what the
        // warning check below follows.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.onNodeWithContentDescription("Đóng cài đặt").performClick()
        // The Itel chip only appears once the filter switched on above is saved.
        waitFor("Itel (0)")
        compose.onNodeWithText("Chưa cấp quyền gửi SMS").assertDoesNotExist()
        assertEquals(30, model.state.value.preferences.delay)
    }
}
