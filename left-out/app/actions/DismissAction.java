/*
 * Stores the delay in the counter first and then sets the visible state to false, returning Done.
 */
package app.actions;

import base.Done;

import fn.Action;

import runtime.Counter;
import runtime.WritableState;

public final class DismissAction implements Action {
  public final int delay;
  public final Counter sender;
  public final WritableState visible;

  public DismissAction(int delay, Counter sender, WritableState visible) {
    this.delay = delay;
    this.sender = sender;
    this.visible = visible;
  }

  @Override
  public final Object invoke() {
    this.sender.set(this.delay);
    this.visible.setValue(Boolean.FALSE);
    return Done.INSTANCE;
  }
}
