/*
 * Holds planned texts along with the delay, failure limit and omitted and excluded counts.
 */
package vn.elteren.smss.next.sending

data class SendDraft(
    val messages: List<PlannedText>,
    val delayMs: Long,
    val failureLimit: Int,
    val omitted: Int,
    val excluded: Int,
)
