/*
 * Stores one part of a multi-part message, one row per messageId and partIndex, deleted along with
 * its SendMessage.
 */
package vn.elteren.smss.next.sending

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

// Một phần của tin nhắn nhiều phần.
@Entity(
    tableName = "send_parts",
    primaryKeys = ["messageId", "partIndex"],
    foreignKeys = [ForeignKey(entity = SendMessage::class, parentColumns = ["id"], childColumns = ["messageId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("messageId")],
)
/**
 * A null sentCode or deliveryStatus means no value is stored.
 */
data class SendPart(val messageId: String, val partIndex: Int, val sentCode: Int?, val deliveryStatus: Int?)
