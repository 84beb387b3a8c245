/*
 * A null session counts as not running, so waiters stop.
 */
package vn.elteren.smss.next.sending

internal fun SendSession?.isSessionNotRunning(): Boolean {
  return this?.state != "RUNNING"
}
