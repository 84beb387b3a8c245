/*
 * Stores one message row of a send session in send_messages; deleting the SendSession cascades to
 * its rows, and the unique sessionId plus position index allows only one message per position
 * within a session.
 */
package vn.elteren.smss.next.sending

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// Một dòng message của phiên gửi.
@Entity(
    tableName = "send_messages",
    foreignKeys = [ForeignKey(entity = SendSession::class, parentColumns = ["id"], childColumns = ["sessionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("sessionId"), Index(value = ["sessionId", "position"], unique = true)],
)
/**
 * The three source columns default to NULL in SQL, so an insert that leaves them out stores null.
 */
data class SendMessage(
    @PrimaryKey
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
    @ColumnInfo(defaultValue = "NULL")
    val sourceCustomerId: String?,
    @ColumnInfo(defaultValue = "NULL")
    val sourceCustomerFingerprint: String?,
    @ColumnInfo(defaultValue = "NULL")
    val sourceListHandledAt: Long?,
)
