package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.WorkspaceModel

/**
 * Function object that forwards each call to the model's cancelCampaign.
 */
class CancelCampaignReference(private val model: WorkspaceModel) : () -> Unit {
    override fun invoke() = model.cancelCampaign()
}
