/*
 * Holds the rows read from one import source, with an optional sheet name.
 */
package vn.elteren.smss.next.data

data class ImportTable(
    val source: String,
    val sheet: String?,
    val rows: List<SourceRow>
)
