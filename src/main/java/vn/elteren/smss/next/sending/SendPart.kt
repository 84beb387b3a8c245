package vn.elteren.smss.next.sending

// Một phần của tin nhắn nhiều phần.
data class SendPart(val messageId: String, val partIndex: Int, val sentCode: Int?, val deliveryStatus: Int?)
