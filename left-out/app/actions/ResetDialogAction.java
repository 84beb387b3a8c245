/*
 * Resets one screen's state, chosen by kind; the three fields play different roles in each kind.
 */
package app.actions;

import base.Done;

import fn.Action;

import runtime.WritableState;

import vn.elteren.smss.next.ui.ExclusionDialogKt;
import vn.elteren.smss.next.ui.HomeKt;

public final class ResetDialogAction implements Action {
  // Selects which screen state is reset.
  public final int kind;
  public final WritableState text;
  public final WritableState selected;
  public final WritableState tab;

  public ResetDialogAction(WritableState text, WritableState selected, WritableState tab, int kind) {
    this.kind = kind;
    this.text = text;
    this.selected = selected;
    this.tab = tab;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      // Kind 0 sets the text to an empty value, clears the selection and passes false for the tab
      // state through an ExclusionDialogKt helper.
      this.text.setValue("");
      this.selected.setValue(null);
      ExclusionDialogKt._access$ExclusionDialog$lambda$2(this.tab, false);
      break;
    default:
      // Any other kind passes false for the text state through a HomeKt helper, clears the
      // selection and sets tab to "history".
      HomeKt._access$SMSSApp$lambda$42(this.text, false);
      this.selected.setValue(null);
      this.tab.setValue("history");
      break;
    }

    return Done.INSTANCE;
  }
}
