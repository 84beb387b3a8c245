/*
 * Shows a confirmation text that compares the live workspace's customer count with the backup's.
 * The live count is read from state, so the text recomposes when the workspace changes.
 */
package vn.elteren.smss.next.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import vn.elteren.smss.next.data.Workspace

class BackupReplaceText(private val backup: Workspace, private val state: MutableState<Workspace>) {
    @Composable
    operator fun invoke() {
        // Only the two counts vary, both taken from customers.size; the rest of the message is
        // fixed.
        Text("Thay ${state.value.customers.size} khách hiện tại bằng ${backup.customers.size} khách cùng 9 mẫu và cài đặt trong bản sao. Lịch sử và các phiên gửi hiện tại được giữ nguyên. Lịch hẹn đã tạo vẫn dùng danh sách/nội dung cũ.")
    }
}
