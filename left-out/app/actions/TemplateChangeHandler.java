/*
 * Adapts a five-argument change action to WorkspaceModel.templates. It casts the arguments to the
 * changes map, row index, random flag, selected list and completion handler. A TemplateCallback
 * holding the same values plus the message host and notify scope is sent with the request.
 */
package app.actions;

import base.Done;

import fn.Action1;
import fn.ChangeAction;

import host.MessageHost;

import widgets.NotifyScope;

import java.util.List;
import java.util.Map;

import vn.elteren.smss.next.data.WorkspaceModel;

public final class TemplateChangeHandler implements ChangeAction {
  public final WorkspaceModel model;
  public final MessageHost state;
  public final NotifyScope scope;

  public TemplateChangeHandler(WorkspaceModel model, MessageHost state, NotifyScope scope) {
    this.model = model;
    this.state = state;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object changesArg, Object rowIndexArg, Object randomArg, Object selectedArg, Object onDoneArg) {
    Map changes = (Map) changesArg;
    int rowIndex = (Integer) rowIndexArg;
    boolean random = (Boolean) randomArg;
    List selected = (List) selectedArg;
    Action1 onDone = (Action1) onDoneArg;
    // The callback receives rowIndex, random and selected too, so it works with the values this
    // particular request was made with.
    TemplateCallback callback = new TemplateCallback(onDone, random, selected, rowIndex, this.state, this.scope);
    this.model.templates(changes, rowIndex, random, selected, callback);
    return Done.INSTANCE;
  }
}
