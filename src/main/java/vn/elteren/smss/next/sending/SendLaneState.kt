package vn.elteren.smss.next.sending

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

// Tình trạng đường gửi theo SIM: chuỗi lỗi liên tiếp và lý do đang nghỉ.
@Entity(
    tableName = "send_lanes",
    primaryKeys = ["sessionId", "subscriptionId"],
    foreignKeys = [ForeignKey(entity = SendSession::class, parentColumns = ["id"], childColumns = ["sessionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("sessionId")],
)
data class SendLaneState(
    val sessionId: String,
    val subscriptionId: Int,
    val pausedReason: String = "",
    val failureStreak: Int = 0,
)
