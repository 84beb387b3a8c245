/*
 * Draws one session entry in a history list as a column with 16dp padding. It shows a state title,
 * a recipient count with the SIM label, a time line and, when present, a reason in pink.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import vn.elteren.smss.next.sending.SendSession

internal class SessionRowContent(
    private val session: SendSession,
    private val formatter: SimpleDateFormat
) {
  @Composable
  operator fun invoke() {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
          // Simulated sessions get a prefix before the state label, and muted colour instead of
          // the brand colour.
          Text(
              text =
                  "${if (session.simulation) "Mô phỏng · " else ""}${sessionLabel(session.state)}",
              color = if (session.simulation) Muted else Brand,
              style = MaterialTheme.typography.titleMedium)
          Text(
              text = "${session.total} khách · ${session.simLabel}",
              style = MaterialTheme.typography.bodySmall)
          // A scheduled time takes precedence and carries a prefix; when scheduledAt is null, the
          // creation time is shown alone without a prefix.
          Text(
              text =
                  session.scheduledAt?.let { "Hẹn: ${formatter.format(Date(it))}" }
                      ?: formatter.format(Date(session.createdAt)),
              color = Muted,
              style = MaterialTheme.typography.bodySmall,
          )
          // The reason row is left out when the reason is blank.
          if (session.reason.isNotBlank()) {
            Text(
                text = session.reason,
                color = Pink,
                style = MaterialTheme.typography.bodySmall,
            )
          }
        }
  }
}
