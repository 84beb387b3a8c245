package vn.elteren.smss.next.data

/**
 * Calls the repository and reports success, with no busy flag or error handling.
 */
suspend fun WorkspaceModel.sample() {
    repo.sample()
    _errors.emit("Đã thêm 6 khách hàng minh họa")
}
