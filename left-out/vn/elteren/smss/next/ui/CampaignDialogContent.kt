/*
 * Wraps the campaign dialog's body in a rounded, size-capped Surface and forwards all twenty
 * constructor values, by name and unchanged, to CampaignDialogBody. The mutable states it receives
 * (step, index, times, sims, selected, error, routing, scheduled) belong to the caller and are
 * only passed through. Any writes to them therefore land in the caller's state. Calling an
 * instance as a composable function draws the dialog.
 */
package vn.elteren.smss.next.ui

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.time.LocalTime

import n0.r_2

import vn.elteren.smss.next.sending.SendDraft
import vn.elteren.smss.next.sending.SimChoice

/**
 * Keeps the dialog's inputs as fields so that invoke() needs no arguments.
 */
private class CampaignDialogContent(
    private val busy: Boolean,
    private val cancel: () -> Unit,
    private val draft: SendDraft,
    private val step: MutableIntState,
    private val duplicateCount: Int,
    private val readPhone: ManagedActivityResultLauncher<*, *>,
    private val eligible: Int,
    private val assignment: Pair<*, *>,
    private val times: MutableState<List<LocalTime>>,
    private val externalError: String?,
    private val index: MutableIntState,
    private val sims: MutableState<List<SimChoice>>,
    private val selected: MutableState<List<Int>>,
    private val error: MutableState<String?>,
    private val context: Context,
    private val routing: MutableState<*>,
    private val scheduled: MutableState<Boolean>,
    private val selectedSims: ArrayList<SimChoice>,
    private val start: Function4<*, *, *, *, Unit>,
    private val sendPermissions: ManagedActivityResultLauncher<*, *>,
) {
    @Composable
    operator fun invoke() {
        // The order of the modifiers matters. The 16 dp padding comes off first, then the width is
        // capped at 560 dp and fills what is left. On a 400 dp window the surface is 368 dp wide.
        // On an 800 dp window the 768 dp left over is capped to 560 dp. Height never exceeds 720
        // dp.
        Surface(
            modifier =
                Modifier
                    .padding(16.dp)
                    .widthIn(max = 560.dp)
                    .fillMaxWidth()
                    .heightIn(max = 720.dp),
            shape = RoundedCornerShape(24.dp),
            color = r_2.c,
        ) {
            // Each argument mirrors a field of the same name, so a new body parameter needs a
            // matching field here.
            CampaignDialogBody(
                busy = busy,
                cancel = cancel,
                draft = draft,
                step = step,
                duplicateCount = duplicateCount,
                readPhone = readPhone,
                eligible = eligible,
                assignment = assignment,
                times = times,
                externalError = externalError,
                index = index,
                sims = sims,
                selected = selected,
                error = error,
                context = context,
                routing = routing,
                scheduled = scheduled,
                selectedSims = selectedSims,
                start = start,
                sendPermissions = sendPermissions,
            )
        }
    }
}
