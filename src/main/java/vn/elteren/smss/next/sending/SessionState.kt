package vn.elteren.smss.next.sending

// The session states the send rules compare against (stored as these strings).
object SessionState {
    const val READY = "READY"
    const val RUNNING = "RUNNING"
    const val PAUSED = "PAUSED"
    const val DISPATCHED = "DISPATCHED"
    const val COMPLETED = "COMPLETED"
}
