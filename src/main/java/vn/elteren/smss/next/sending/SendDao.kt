package vn.elteren.smss.next.sending

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

// Room DAO of the send tables; kapt generates SendDao_Impl from it.
@Dao
interface SendDao {
    @Insert
    suspend fun insertSession(item: SendSession)

    @Insert
    suspend fun insertMessages(items: List<SendMessage>)

    @Query("SELECT * FROM send_sessions ORDER BY CASE WHEN state = 'RUNNING' THEN 0 WHEN state = 'READY' THEN 1 WHEN state = 'SCHEDULED' THEN 2 ELSE 3 END, CASE WHEN state = 'SCHEDULED' THEN scheduledAt END, createdAt DESC")
    fun observeSessions(): Flow<List<SendSession>>
}
