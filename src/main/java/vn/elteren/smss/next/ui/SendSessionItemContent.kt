/*
 * Lays out the header of a send session: an overview built from the session and the current
 * summary, then a pacing card 12dp below it, then the session's reason in the error colour.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import vn.elteren.smss.next.sending.SendSession
import vn.elteren.smss.next.sending.SendSummary
import vn.elteren.smss.next.data.WorkspaceModel

internal class SendSessionItemContent(
    private val summaryState: MutableState<SendSummary>,
    private val model: WorkspaceModel,
    private val session: SendSession,
) {
  @Composable
  operator fun invoke(
      scope: LazyItemScope,
  ) {
    // Reading the state value during composition makes this block recompose when the summary is
    // replaced.
    val summary = summaryState.value
    SendOverview(session = session, summary = summary)
    SendPacingCard(
        model = model,
        session = session,
        modifier = Modifier.padding(top = 12.dp),
    )
    // A blank reason draws nothing.
    if (session.reason.isNotBlank()) {
      Text(
          text = session.reason,
          modifier = Modifier.padding(12.dp),
          color = MaterialTheme.colorScheme.error,
          style = MaterialTheme.typography.bodySmall,
      )
    }
  }
}
