package vn.elteren.smss.next.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.elteren.smss.next.data.Customer

@RunWith(RobolectricTestRunner::class)
class EditorsTest {
    @get:Rule val rule = createComposeRule()

    @Test fun customerEditorRefusesBadPhoneAndSavesNormalized() {
        val saved = mutableListOf<Customer>()
        rule.setContent { CustomerEditor(null, {}, { saved += it }) }
        rule.onNodeWithText("A · Tên khách hàng").performTextInput("An")
        rule.onNodeWithText("C · Số điện thoại").performTextInput("12345")
        val save = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast()
        save.performClick()
        assertEquals(emptyList<Customer>(), saved)
        rule.onNodeWithText("12345").performTextReplacement("+84 912 345 678")
        save.performClick()
        assertEquals(listOf("An", "", "0912345678"), saved.single().fields.take(3))
    }

    @Test fun templateEditorSavesChangesWithRandomGroup() {
        val calls = mutableListOf<List<Any>>()
        var closed = false
        rule.setContent {
            TemplateEditor(List(9) { "t$it" }, 0, { closed = true }, false, listOf(1, 2)) { changes, active, random, slots, done ->
                calls += listOf(changes, active, random, slots)
                done(null)
            }
        }
        rule.onNodeWithText("Soạn 2").performClick()
        rule.onNodeWithText("t1").performTextReplacement("Chào xxx")
        rule.onNodeWithContentDescription("Gửi ngẫu nhiên các mẫu").performScrollTo().performClick()
        rule.onNodeWithText("Bỏ chọn tất cả").performScrollTo().performClick()
        rule.onNodeWithText("Lưu mẫu tin").performClick()
        rule.onNodeWithText("Chọn ít nhất một mẫu để random").assertExists()
        rule.onNodeWithText("Mẫu 3").performScrollTo().performClick()
        rule.onNodeWithText("Lưu mẫu tin").performClick()
        assertEquals(listOf(listOf(mapOf(1 to "Chào xxx"), 1, true, listOf(3))), calls)
        assertEquals(true, closed)
    }
}
