package vn.elteren.smss.next.sending

import android.os.SystemClock

// Monotonic clock used by the send engine.
internal val elapsedRealtimeClock: () -> Long = SystemClock::elapsedRealtime
