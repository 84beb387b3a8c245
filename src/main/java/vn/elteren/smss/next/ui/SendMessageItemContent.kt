/*
 * Renders one message of a send as a padded column: a numbered title, a phone and SIM line, and a
 * coloured status label. While the shared expanded flag is true, it also shows the body, any error
 * in pink and each recorded timestamp, formatted with the given SimpleDateFormat.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import vn.elteren.smss.next.sending.SendMessage

internal class SendMessageItemContent(
  private val message: SendMessage,
  private val expandedState: MutableState<Boolean>,
  private val formatter: SimpleDateFormat
) {
  @Composable
  operator fun invoke() {
    Column(
        modifier =
            Modifier
                .padding(14.dp)
                ,
        verticalArrangement = Arrangement.spacedBy(5.dp)) {
          // Position is zero-based, so position 0 shows as 1; a blank name falls back to the phone
          // number.
          Text(
              text =
                  "${message.position + 1}. ${message.name.ifBlank { message.phone }}",
              style = MaterialTheme.typography.titleMedium,
          )
          Text(
              text = "${message.phone} · ${message.simLabel}",
              color = Muted,
              style = MaterialTheme.typography.bodySmall,
          )
          // DISPATCHING and SUBMITTED share one label, and any state not listed, including
          // unexpected strings, gets the final fallback label. For colour, the four waiting or
          // unclear states are muted, FAILED and DELIVERY_FAILED use the theme error colour, and
          // every other state, the fallback included, is green.
          Text(
              text =
                  when (message.state) {
                    "PENDING" -> "Chờ gửi"
                    "DISPATCHING" -> "Đã chuyển lệnh · chờ SENT"
                    "SUBMITTED" -> "Đã chuyển lệnh · chờ SENT"
                    "UNKNOWN" -> "Không rõ kết quả · không tự gửi lại"
                    "SENT" -> "Đã gửi"
                    "DELIVERED" -> "Đã giao"
                    "DELIVERY_FAILED" -> "Không giao được"
                    "FAILED" -> "Lỗi gửi"
                    else -> "Đã hủy"
                  },
              color =
                  when (message.state) {
                    "SUBMITTED", "DISPATCHING", "PENDING", "UNKNOWN" -> Muted
                    "FAILED", "DELIVERY_FAILED" -> MaterialTheme.colorScheme.error
                    else -> Green
                  },
              style = MaterialTheme.typography.labelLarge,
          )
          // Detail rows appear only while expanded; reading the state here recomposes the column
          // when it is toggled.
          if (expandedState.value) {
            Text(text = message.body)
            // Timestamps are epoch milliseconds, and each row is skipped when its value is null,
            // so a message with only submittedAt set shows one time row.
            message.submittedAt?.let {
              Text(
                  text = "Chuyển lệnh: ${formatter.format(Date(it))}",
                  style = MaterialTheme.typography.bodySmall,
              )
            }
            // A blank error string draws no row.
            if (message.error.isNotBlank()) {
              Text(
                  text = message.error,
                  color = Pink,
                  style = MaterialTheme.typography.bodySmall,
              )
            }
            message.sentAt?.let {
              Text(
                  text = "SENT: ${formatter.format(Date(it))}",
                  style = MaterialTheme.typography.bodySmall,
              )
            }
            message.deliveredAt?.let {
              Text(
                  text = "DELIVERED: ${formatter.format(Date(it))}",
                  style = MaterialTheme.typography.bodySmall,
              )
            }
          }
        }
  }
}
