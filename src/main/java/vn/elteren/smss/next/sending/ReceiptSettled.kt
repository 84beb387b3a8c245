package vn.elteren.smss.next.sending

import app.sending.awaitingSent

/** Receipt settles when there is no message, the session left RUNNING, or the message is no longer awaiting sent. */
internal fun isReceiptSettled(pair: Pair<SendSession?, SendMessage?>): Boolean {
  val session = pair.first
  val message = pair.second
  // A null session is not RUNNING, so a missing session also settles.
  val sessionRunning = session?.state == "RUNNING"
  return !sessionRunning || message == null || !message.awaitingSent()
}
