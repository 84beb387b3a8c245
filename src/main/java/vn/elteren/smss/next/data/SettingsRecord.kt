/*
 * Room entity for the settings row, with id 1 by default; preferences() copies every column except
 * id and activeTemplate into Preferences.
 */
package vn.elteren.smss.next.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "settings")
data class SettingsRecord(
    @PrimaryKey
    val id: Int = 1,
    val activeTemplate: Int = 0,
    val virtualFilter: Boolean = false,
    val random: Boolean = false,
    val limited: Boolean = false,
    val customerLimit: Int = 100,
    val delay: Int = 60,
    val failures: Int = 10,
    val updates: Boolean = true,
    @ColumnInfo(defaultValue = "1,2,3,4,5,6,7,8,9")
    val randomTemplateSlots: String = "1,2,3,4,5,6,7,8,9"
) {
    fun preferences() = Preferences(
        virtualFilter = virtualFilter,
        random = random,
        limited = limited,
        limit = customerLimit,
        delay = delay,
        failures = failures,
        updates = updates,
        randomTemplateSlots = randomTemplateSlots.split(',').mapNotNull(String::toIntOrNull)
    )
}
