package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.Preferences
import vn.elteren.smss.next.data.WorkspaceModel

/**
 * Function object that passes each Preferences value to the model's preferences method, for use as
 * an update callback.
 */
class PreferencesReference(private val model: WorkspaceModel) : (Preferences) -> Unit {
    override fun invoke(preferences: Preferences) = model.preferences(preferences)
}
