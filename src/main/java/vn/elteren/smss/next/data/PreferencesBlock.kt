package vn.elteren.smss.next.data

// Saves the new preferences together with the previous ones.
suspend fun WorkspaceModel.preferencesBlock(p: Preferences, before: Preferences) {
    // Old and new preferences are both passed; no comparison happens here.
    repo.preferences(p, before)
}
