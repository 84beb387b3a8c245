// What SmsCallbackReceiver adds to its traces: whether a callback came late, and a part summary.
package vn.elteren.smss.next.sending

import android.app.Activity

// A callback that arrives after its message or session was interrupted (marked UNKNOWN,
// INTERRUPTED, or gone) is late.
internal fun callbackAfterInterruption(messageState: String, sessionState: String?): Boolean =
    messageState == "UNKNOWN" || sessionState == null || sessionState == "INTERRUPTED"

// How many of a message's parts have their SENT result: OK (-1), failed, or not yet reported.
internal fun sentReceiptSummary(partCount: Int, parts: List<SendPart>): Map<String, Any?> = mapOf(
    "sentParts" to parts.count { it.sentCode == Activity.RESULT_OK },
    "failedParts" to parts.count { it.sentCode != null && it.sentCode != Activity.RESULT_OK },
    "unconfirmedPartCount" to partCount - parts.count { it.sentCode != null },
)
