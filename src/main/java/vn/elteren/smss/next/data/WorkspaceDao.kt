/*
 * Reads and writes the workspace tables: customers in position order, templates in slot order, one
 * settings row and key-value metadata. Each is available as a one-shot suspend read or, for the
 * screens, as a Flow that Room emits again whenever its table changes.
 */
package vn.elteren.smss.next.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

// Room DAO of the customers, templates, settings and metadata tables; kapt generates
// WorkspaceDao_Impl from it. The writes replace rows with the same key.
@Dao
interface WorkspaceDao {
    @Query("DELETE FROM customers")
    suspend fun clearCustomers()

    @Query("SELECT * FROM customers ORDER BY position")
    suspend fun customers(): List<CustomerRecord>

    /**
     * An id with no row is skipped, so deleting an empty or stale list changes nothing.
     */
    @Query("DELETE FROM customers WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    @Query("SELECT * FROM customers WHERE id = :id")
    suspend fun find(id: String): CustomerRecord?

    // -1 for an empty list, so the first customer gets position 0.
    @Query("SELECT COALESCE(MAX(position), -1) FROM customers")
    suspend fun lastPosition(): Long

    // Customers other than id that hold this phone.
    @Query("SELECT COUNT(*) FROM customers WHERE phone = :phone AND id != :id")
    suspend fun matchingPhone(phone: String, id: String): Int

    /**
     * Null when the key has no row.
     */
    @Query("SELECT value FROM metadata WHERE `key` = :key")
    suspend fun metadata(key: String): String?

    @Query("SELECT * FROM customers ORDER BY position")
    fun observeCustomers(): Flow<List<CustomerRecord>>

    /**
     * Emits null while the key has no row, and emits again on every change to the metadata table.
     */
    @Query("SELECT value FROM metadata WHERE `key` = :key")
    fun observeMetadata(key: String = "send_exclusion"): Flow<String?>

    /**
     * Null while the settings table is empty; otherwise one row, read with no ordering.
     */
    @Query("SELECT * FROM settings LIMIT 1")
    fun observeSettings(): Flow<SettingsRecord?>

    @Query("SELECT * FROM templates ORDER BY slot")
    fun observeTemplates(): Flow<List<TemplateRecord>>

    /**
     * With REPLACE, SQLite deletes a clashing row before inserting, so an existing customer's
     * fields and position are overwritten as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putCustomers(list: List<CustomerRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putMetadata(record: MetadataRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putSettings(record: SettingsRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putTemplates(list: List<TemplateRecord>)

    @Query("SELECT * FROM settings LIMIT 1")
    suspend fun settings(): SettingsRecord?

    @Query("SELECT * FROM templates ORDER BY slot")
    suspend fun templates(): List<TemplateRecord>
}
