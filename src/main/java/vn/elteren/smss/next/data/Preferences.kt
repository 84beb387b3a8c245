/*
 * Immutable sending options with defaults; the template slot default lists 1 through 9, the same
 * as the stored settings default.
 */
package vn.elteren.smss.next.data

data class Preferences(
    val virtualFilter: Boolean = false,
    val random: Boolean = false,
    val limited: Boolean = false,
    val limit: Int = 100,
    val delay: Int = 60,
    val failures: Int = 10,
    val updates: Boolean = true,
    val randomTemplateSlots: List<Int> = (1..9).toList()
)
