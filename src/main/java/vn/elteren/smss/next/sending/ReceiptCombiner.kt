/*
 * Pairs session and message snapshots for the combined receipt flow.
 */
package vn.elteren.smss.next.sending

internal fun combineReceipt(session: SendSession?, message: SendMessage?): Pair<SendSession?, SendMessage?> =
  session to message
