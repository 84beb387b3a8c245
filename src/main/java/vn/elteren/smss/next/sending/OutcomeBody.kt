/*
 * Records one send result on a session's per-SIM lane and pauses that lane once consecutive
 * failures reach the session's failureLimit. It returns false if the session is not RUNNING or the
 * lane is already paused.
 */
package vn.elteren.smss.next.sending

import app.sending.sendTraceFields
import vn.elteren.smss.next.diagnostics.DiagnosticHub

internal suspend fun SendRepository.outcomeBody(id: String, sim: Int, failed: Boolean): Boolean {
    val s = dao.session(id) ?: return false
    if (s.state != "RUNNING") return false
    // A lane with no stored row starts from the SendLaneState defaults.
    val lane = dao.lane(id, sim) ?: SendLaneState(id, sim)
    if (lane.pausedReason.isNotEmpty()) return false
    // With failureLimit 3, a streak of 2 plus one more failure gives 3, which pauses the lane. Any
    // success resets the streak to 0.
    val streak = if (failed) lane.failureStreak + 1 else 0
    val reason = if (streak >= s.failureLimit) "Đạt ngưỡng lỗi gửi liên tiếp" else ""
    dao.putLane(lane.copy(failureStreak = streak, pausedReason = reason))
    if (reason.isNotEmpty()) DiagnosticHub.record("SMS_LANE_PAUSED", sendTraceFields(id, subscriptionId = sim) + ("reasonCode" to "FAILURE_LIMIT"))
    // True means the lane can keep sending.
    return reason.isEmpty()
}
