/*
 * Adapts a four-argument campaign action to WorkspaceModel.startCampaign. It casts the untyped
 * arguments to the enabled SIM list, the routing, the repeat flag and the repeat days. It also
 * passes a CampaignCallback built over the sims and times states, so the model's outcome can reach
 * them.
 */
package app.actions;

import base.Done;

import campaign.CampaignCallback;

import fn.CampaignAction;

import runtime.WritableState;

import java.util.List;

import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.Routing;

public final class CampaignStarter implements CampaignAction {
  public final WorkspaceModel model;
  public final WritableState sims;
  public final WritableState times;

  public CampaignStarter(WorkspaceModel model, WritableState sims, WritableState times) {
    this.model = model;
    this.sims = sims;
    this.times = times;
  }

  @Override
  public final Object invoke(Object simsArg, Object routingArg, Object repeatArg, Object timesArg) {
    List enabledSims = (List) simsArg;
    Routing routing = (Routing) routingArg;
    boolean repeat = (Boolean) repeatArg;
    List repeatDays = (List) timesArg;
    // A new callback is built on each call, bound to the same two state holders.
    CampaignCallback callback = new CampaignCallback(3, this.sims, this.times);
    this.model.startCampaign(enabledSims, routing, repeat, repeatDays, callback);
    return Done.INSTANCE;
  }
}
