package vn.elteren.smss.next.data

/**
 * Calls the repository only, with no busy flag or error handling.
 */
suspend fun WorkspaceModel.sample() {
    repo.sample()
}
