/*
 * Derives a value from one SendExclusion. Kind 0 wraps its column in a new Counter, and any other
 * kind joins its values with newlines and wraps the result through ComposeUtils.
 */
package app.actions;

import coll.CollectionUtils;

import fn.Action;

import runtime.ComposeUtils;
import runtime.Counter;

import vn.elteren.smss.next.data.SendExclusion;

public final class SendExclusionMapper implements Action {
  // Selects which value invoke produces.
  public final int kind;
  public final SendExclusion exclusion;

  public SendExclusionMapper(SendExclusion exclusion, int kind) {
    this.kind = kind;
    this.exclusion = exclusion;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      int column = this.exclusion.getColumn();
      return new Counter(column);
    default:
      // Example: values "a" and "b" join into "a", a newline, then "b".
      return ComposeUtils.wrapValue(CollectionUtils.join(this.exclusion.getValues(), "\n", null, null, null, 62));
    }
  }
}
