package vn.elteren.smss.next.sending

// Message counts of one session by state (SendDao.SUMMARY); waiting = handed over, no SENT yet.
data class SendSummary(
    val total: Int,
    val pending: Int = 0,
    val waiting: Int = 0,
    val submitted: Int = 0,
    val sent: Int = 0,
    val sentOnly: Int = 0,
    val delivered: Int = 0,
    val failed: Int = 0,
    val deliveryFailed: Int = 0,
    val unknown: Int = 0,
    val cancelled: Int = 0,
)

// The message groups of the send history; the name goes to SendDao.observeHistory as its state.
enum class HistoryFilter(val label: String) {
    ALL("Tất cả"),
    PENDING("Chờ gửi"),
    WAITING("Chờ SENT"),
    SENT("Đã gửi"),
    DELIVERED("Đã giao"),
    FAILED("Lỗi gửi"),
    DELIVERY_FAILED("Không giao được"),
    UNKNOWN("Không rõ"),
    CANCELLED("Đã hủy");

    fun count(summary: SendSummary): Int = when (this) {
        ALL -> summary.total
        PENDING -> summary.pending
        WAITING -> summary.waiting
        SENT -> summary.sentOnly
        DELIVERED -> summary.delivered
        FAILED -> summary.failed
        DELIVERY_FAILED -> summary.deliveryFailed
        UNKNOWN -> summary.unknown
        CANCELLED -> summary.cancelled
    }
}
