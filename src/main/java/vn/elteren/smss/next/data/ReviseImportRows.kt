package vn.elteren.smss.next.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.elteren.smss.next.data.CustomerImportKt.reviewImport

// Replaces the given source row with the corrected customer's fields and reviews the table again.
suspend fun WorkspaceModel.reviseImportRows(pending: ImportReview, row: Int, customer: Customer): ImportReview = withContext(Dispatchers.Default) {
    val table = pending.sourceTable ?: error("Không có dữ liệu dòng gốc")
    val sourceRows = table.rows
    // Throws IllegalArgumentException when no source row has this number, before any row is
    // rebuilt.
    require(sourceRows.any { it.number == row })
    val corrected = sourceRows.map { sourceRow ->
        if (sourceRow.number != row) sourceRow
        else {
            // Exactly ten values per row, padded with empty strings.
            val fields = ArrayList<String>(10)
            // Fields past ten are dropped; seven fields get three empty strings appended.
            repeat(10) { index -> fields.add(customer.fields.getOrElse(index) { "" }) }
            SourceRow(row, null, fields)
        }
    }
    // The whole corrected table is reviewed again, keeping the pending review's existing phones.
    reviewImport(table.copy(rows = corrected), pending.existingPhones)
}
