package vn.elteren.smss.next.sending

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-lifetime home of the sending work: [scope] outlives receivers and activities, and one
 * failing job does not cancel the others. [activeSession] is the id of the session being sent,
 * snapshot state so that screens reading it follow a send starting and ending.
 */
object SendRuntime {
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var activeSession: String? by mutableStateOf(null)
}
