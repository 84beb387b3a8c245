package vn.elteren.smss.next.sending

// Một dòng message của phiên gửi.
data class SendMessage(
    val id: String,
    val sessionId: String,
    val position: Int,
    val name: String,
    val phone: String,
    val body: String,
    val subscriptionId: Int,
    val simLabel: String,
    val state: String,
    val callbackToken: String,
    val partCount: Int,
    val submittedAt: Long?,
    val sentAt: Long?,
    val deliveredAt: Long?,
    val error: String,
    val sourceCustomerId: String?,
    val sourceCustomerFingerprint: String?,
    val sourceListHandledAt: Long?,
)
