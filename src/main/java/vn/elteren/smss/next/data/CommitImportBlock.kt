package vn.elteren.smss.next.data

import vn.elteren.smss.next.diagnostics.DiagnosticHub

// Commits the reviewed import, clears the review and the busy flag, then reports the counts.
suspend fun WorkspaceModel.commitImportBlock(pending: ImportReview, replace: Boolean, skipDuplicates: Boolean, done: (ImportCommit) -> Unit) {
    // If commit throws, the review and busy flag stay set and done is never called.
    val result = repo.commit(pending, replace, skipDuplicates)
    _review.value = null
    _busy.value = false
    DiagnosticHub.record("IMPORT_COMMIT_OK", mapOf("count" to result.added, "skipped" to result.skippedDuplicates))
    done(result)
}
