package vn.elteren.smss.next.sending

// Progress of one SIM lane of a session (SendDao.LANE_PROGRESS).
data class SendLaneProgress(
    val subscriptionId: Int,
    val simLabel: String,
    val total: Int,
    val pending: Int,
    val waiting: Int,
    val submitted: Int,
    val sent: Int,
    val lastDispatchAt: Long?,
    val pausedReason: String,
)
