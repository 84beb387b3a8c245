package vn.elteren.smss.next.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import vn.elteren.smss.next.data.smsParts
import vn.elteren.smss.next.sending.RoutedBatch
import vn.elteren.smss.next.sending.Routing
import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.sending.TimerLane
import vn.elteren.smss.next.sending.estimateDispatchMs
import vn.elteren.smss.next.sending.readableDuration

@Composable
private fun CampaignDialog(
    draft: SendDraft,
    duplicateCount: Int,
    busy: Boolean,
    externalError: String?,
    initialScheduled: Boolean,
    initialTimes: List<Int>,
    initialRouting: Routing,
    configure: (Context, SendDraft, SimChoice) -> SimChoice,
    onSendPermissions: () -> Unit,
    start: (RoutedBatch, List<SimChoice>, List<Int>) -> Unit,
    cancel: () -> Unit,
) {
    var sims by remember { mutableStateOf(emptyList<SimChoice>()) }
    var selected by remember { mutableStateOf(emptyList<Int>()) }
    var scheduled by remember { mutableStateOf(initialScheduled) }
    val times = remember { mutableStateOf(initialTimes) }
    var routing by remember { mutableStateOf(initialRouting) }
    // The SIM with the wait time configured for it in the settings.
    fun configured(choice: SimChoice): SimChoice = configure(context, draft, choice)

    // Rebuilt on every recomposition. The order follows the SIM list, not the click order. That
    // order becomes each TimerLane's position and the SIM list passed to start.
    val selectedSims = sims.filter { it.id in selected }.mapTo(ArrayList()) { configured(it) }
    // Null, not a failure, when no SIM is selected, so no error text appears before a choice.
    val assignment: Result<RoutedBatch>? = if (selectedSims.isEmpty()) {
        null
    } else {
        // A failing build is caught so its message is shown below instead of crashing the dialog.
        // A failure leaves eligible at 0, which keeps the send button disabled.
        runCatching { CampaignAssignment.build(draft.messages, selectedSims, routing) }
    }

    // The session is not started from here. onSendPermissions runs only when every permission in
    // ALL_SEND_PERMISSIONS was granted. Any denial clears the SIM list and selection, restores the
    // initial routing and shows why.
    val sendPermissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { granted ->
        if (ALL_SEND_PERMISSIONS.all { permission -> granted[permission] == true }) {
            onSendPermissions()
        } else {
            sims = emptyList()
            selected = emptyList()
            routing = initialRouting
            error = "Cần cấp quyền SMS, danh bạ và điện thoại"
    // SIMs are loaded only after READ_PHONE_STATE is granted. On denial the list stays empty and
    // the "Đọc SIM" button remains.
    val readPhone = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted -> if (granted) loadSims(context) { sims = it } }

    Dialog(onDismissRequest = { if (!busy) cancel() }) {
        Surface(shape = RoundedCornerShape(20.dp)) {
                        if (sims.isEmpty()) {
                            TextButton(
                                onClick = { readPhone.launch(Manifest.permission.READ_PHONE_STATE) },
                        if (sims.size >= 2) {
                            // Only the first two SIMs count here. chooseBoth replaces the whole
                            // selection, so it drops any other selected SIM and clears everything
                            // when both are already chosen.
                            val bothChosen = sims.take(2).all { it.id in selected }
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // Clears both SIMs when both are chosen, otherwise chooses the first two.
                                fun chooseBoth(allChosen: Boolean) {
                                    selected = if (allChosen) emptyList() else sims.take(2).map { it.id }
                                    error = ""
                                }
                                Checkbox(bothChosen, { chooseBoth(bothChosen) }, enabled = !busy)
                                Text(
                                    "Chọn cả hai SIM",
                                    Modifier.clickable(enabled = !busy) { chooseBoth(bothChosen) },
                        }
                        sims.forEach { sim ->
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Checkbox(
                                    sim.id in selected,
                                    { checked ->
                                        selected = if (checked) selected + sim.id else selected - sim.id
                                        error = ""
                                    },
                                    enabled = !busy,
                                )
                                Text(
                                    sim.label,
                                    Modifier.clickable(enabled = !busy) {
                                        // The label toggles against the current selection because
                                        // it gets no checked value.
                                        selected = if (sim.id in selected) selected - sim.id else selected + sim.id
                                        error = ""
                                    },
                                )
                            }
                            if (sim.id in selected) {
                        if (selected.isNotEmpty()) {
                        }
                        if (selected.isNotEmpty()) {
                        }
                        if (selected.isNotEmpty()) {
                                readableDuration(estimateDispatchMs(lanes, draft.delayMs)),
                        onClick = {
                            if (step == 0) {
                                step = 1
                            } else {
                                // Permissions are checked again at send time because they can be
                                // revoked after the dialog opened. Only the missing ones are
                                // requested, and this click then does not call start.
                                val missing = ALL_SEND_PERMISSIONS.filter {
                                    ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
                                }
                                if (missing.isNotEmpty()) {
                                    error = ""
                                    sendPermissions.launch(missing.toTypedArray())
                                } else {
                                    val batch = assignment?.getOrNull()
                                    if (batch != null) {
                                        // Times are passed only when scheduling is on. An empty
                                        // list is passed otherwise even if times were entered.
                                        start(batch, selectedSims.toList(), if (scheduled) times.value else emptyList())
                                    }
                                }
                            }
                        },