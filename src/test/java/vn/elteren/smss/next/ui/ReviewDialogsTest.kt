package vn.elteren.smss.next.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.CustomerImportKt.reviewImport
import vn.elteren.smss.next.data.ImportTable
import vn.elteren.smss.next.data.SendExclusion
import vn.elteren.smss.next.data.SourceRow

@RunWith(RobolectricTestRunner::class)
class ReviewDialogsTest {
    @get:Rule val rule = createComposeRule()

    @Test fun exclusionDialogCountsMatchesAndSaves() {
        val customers = listOf("0912345678", "0987654321", "").map { Customer(fields = listOf("", "", it)) }
        val saved = mutableListOf<SendExclusion>()
        var closed = false
        rule.setContent { ExclusionDialog(SendExclusion(), customers, { closed = true }) { rule, done -> saved += rule; done(null) } }
        rule.onNodeWithText("Mỗi dòng một SĐT hoặc mã").performTextInput("+84 912 345 678\n\n0900000000")
        rule.onNodeWithText("2 giá trị · khớp 1/3 khách").assertExists()
        rule.onNodeWithText("Lưu danh sách loại").performClick()
        assertEquals(listOf(SendExclusion(2, listOf("+84 912 345 678", "0900000000"))), saved)
        assertEquals(true, closed)
    }

    @Test fun importReviewOpensARejectedRowForCorrection() {
        val table = ImportTable("khach.csv", null, listOf(
            SourceRow(1, null, listOf("An", "0912345678")),
            SourceRow(2, null, listOf("Bình", "12345"))
        ))
        val corrected = mutableListOf<Pair<Int, Customer>>()
        rule.setContent { ImportReviewDialog(reviewImport(table, emptySet()), 0, false, {}, { _, _ -> }, {}) { row, customer, done -> corrected += row to customer; done(null) } }
        rule.onNodeWithText("Nhập 1 khách").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Chạm để sửa dòng 2"))
        rule.onNodeWithText("Chạm để sửa dòng 2").performClick()
        rule.onNodeWithText("C · Số điện thoại").performTextReplacement("0987654321")
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()
        assertEquals(2, corrected.single().first)
        assertEquals(listOf("Bình", "", "0987654321"), corrected.single().second.fields.take(3))
        rule.onNodeWithText("Sửa khách hàng").assertDoesNotExist()
    }
}
