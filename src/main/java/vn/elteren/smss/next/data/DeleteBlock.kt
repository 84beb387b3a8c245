package vn.elteren.smss.next.data

// Deletes the given ids, then calls done().
suspend fun WorkspaceModel.deleteBlock(ids: Set<String>, done: () -> Unit) {
    repo.delete(ids)
    // done runs only after repo.delete returns; a throw skips it.
    done()
}
