/*
 * Deferred composable content with two shapes. Kind 0, set by the SendExclusion constructor,
 * renders ExclusionDialog; kind 1, set by the other constructor, renders SendScreen. The four
 * Object fields are shared by both shapes, so each branch casts them back to the types its own
 * constructor stored. The changed-flags value passed on is fixed per branch.
 */
package app.actions;

import java.util.List;

import base.Done;

import fn.Action;
import fn.Action2;

import lists.ChangeListener;
import lists.ItemSource;
import lists.SendScreenKt;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import style.ExclusionState;

import vn.elteren.smss.next.data.SendExclusion;
import vn.elteren.smss.next.ui.ExclusionDialogKt;

public final class ExclusionDialogAction implements Action2 {
  // Selects which composable invoke renders.
  public final int kind;
  /**
   * In kind 1 this becomes the first SendScreen argument, so it need not be a confirm handler
   * there.
   */
  public final Action onConfirm;
  public final Object exclusion;
  public final Object items;
  public final Object onChange;

  public ExclusionDialogAction(Action onConfirm, ExclusionState exclusion, ChangeListener items, ItemSource onChange, int changed) {
    this.kind = 1;
    this.onConfirm = onConfirm;
    this.exclusion = exclusion;
    this.items = items;
    this.onChange = onChange;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.kind) {
    case 0:
      {
        ComposeContext context = (ComposeContext) composer;
        // These casts must follow the kind 0 constructor's storage: exclusion, then items,
        // onConfirm and onChange.
        ExclusionDialogKt.ExclusionDialog((SendExclusion) this.exclusion, (List) this.items, this.onConfirm, (Action2) this.onChange, context, ComposeUtils.changedFlags(393));
        break;
      }
    default:
      {
        ComposeContext context = (ComposeContext) composer;
        SendScreenKt.SendScreen(this.onConfirm, (ExclusionState) this.exclusion, (ChangeListener) this.items, (ItemSource) this.onChange, context, ComposeUtils.changedFlags(1));
        break;
      }
    }
    return Done.INSTANCE;
  }

  public ExclusionDialogAction(SendExclusion exclusion, List items, Action onConfirm, Action2 onChange, int changed) {
    this.kind = 0;
    this.exclusion = exclusion;
    this.items = items;
    this.onConfirm = onConfirm;
    this.onChange = onChange;
  }
}
