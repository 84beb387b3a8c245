package vn.elteren.smss.next.sending

// Tình trạng đường gửi theo SIM: chuỗi lỗi liên tiếp và lý do đang nghỉ.
data class SendLaneState(
    val sessionId: String,
    val subscriptionId: Int,
    val pausedReason: String = "",
    val failureStreak: Int = 0,
)
