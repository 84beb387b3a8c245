/*
 * Runs the wrapped action only when a guard over the flag state is false, and returns Done either
 * way. Kind 0 reads the flag directly as a Boolean, while any other kind asks an ExclusionDialogKt
 * helper about the same state.
 */
package app.actions;

import base.Done;

import fn.Action;

import runtime.WritableState;

import vn.elteren.smss.next.ui.ExclusionDialogKt;

public final class ConditionalAction implements Action {
  // Selects which flag check guards the action.
  public final int kind;
  public final Action action;
  public final WritableState flag;

  public ConditionalAction(Action action, WritableState flag, int kind) {
    this.kind = kind;
    this.action = action;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      if (!(Boolean) this.flag.getValue()) {
        this.action.invoke();
      }
      return Done.INSTANCE;
    default:
      if (!ExclusionDialogKt._access$ExclusionDialog$lambda$15(this.flag)) {
        this.action.invoke();
      }
      return Done.INSTANCE;
    }
  }
}
