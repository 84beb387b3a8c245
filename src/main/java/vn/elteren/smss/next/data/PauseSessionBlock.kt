package vn.elteren.smss.next.data

// Pauses a send session on the user's request.
suspend fun WorkspaceModel.pauseSessionBlock(id: String) {
    // The reason is a fixed user-pause text, not supplied by the caller.
    sender.pause(id, "Người dùng tạm dừng")
}
