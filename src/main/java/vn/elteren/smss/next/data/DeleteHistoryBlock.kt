package vn.elteren.smss.next.data

// Deletes one send-history entry.
suspend fun WorkspaceModel.deleteHistoryBlock(id: String) {
    // Goes to the sender's dao directly, not through repo.
    sender.dao.deleteHistory(id)
}
