/*
 * Deferred composable content with three shapes chosen by constructor: kind 0 renders
 * EditorsKt.TemplateEditor, kind 1 renders ListScreenKt.ListRow, and kind 2 renders
 * SessionScreenKt.SessionPanel. The templates, slots and submit fields are typed Object because
 * each shape stores different things in them. Every branch casts them back to what its own
 * constructor put there.
 */
package app.actions;

import base.Done;

import box.BoxSpec;

import content.ContentBlock;

import fn.Action;
import fn.Action2;
import fn.ChangeAction;

import graphics.IconImage;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import style.ExclusionState;

import widgets.ListScreenKt;
import widgets.ScreenState;
import widgets.SessionScreenKt;

import java.util.List;

import vn.elteren.smss.next.ui.EditorsKt;

public final class TemplateEditorHost implements Action2 {
  // Selects which composable invoke renders.
  public final int kind;
  public final Object templates;
  /**
   * Kind 0 passes this as the editor index and kind 1 as the last ListRow argument. Kind 2 ORs it
   * with 1 to form the changed flags.
   */
  public final int index;
  public final Action onBack;
  public final boolean enabled;
  public final Object slots;
  public final Object submit;

  public TemplateEditorHost(List templates, int index, Action onBack, boolean enabled, List slots, ChangeAction submit, int changed) {
    this.kind = 0;
    this.templates = templates;
    this.index = index;
    this.onBack = onBack;
    this.enabled = enabled;
    this.slots = slots;
    this.submit = submit;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    switch (this.kind) {
      case 0:
        {
          ComposeContext context = (ComposeContext) composer;
          EditorsKt.TemplateEditor((List) this.templates, this.index, this.onBack, this.enabled, (List) this.slots, (ChangeAction) this.submit, context, ComposeUtils.changedFlags(1));
          break;
        }
      case 1:
        {
          ComposeContext context = (ComposeContext) composer;
          // Kind 1 layout: templates holds the icon, slots holds the label and submit holds the
          // modifier state.
          ListScreenKt.ListRow(this.onBack, (IconImage) this.templates, (String) this.slots, (ExclusionState) this.submit, this.enabled, context, ComposeUtils.changedFlags(1), this.index);
          break;
        }
      default:
        {
          ComposeContext context = (ComposeContext) composer;
          // Kind 2 layout: templates holds the box spec, slots holds the screen state and submit
          // holds the content block.
          SessionScreenKt.SessionPanel(this.enabled, (BoxSpec) this.templates, this.onBack, (ScreenState) this.slots, (ContentBlock) this.submit, context, ComposeUtils.changedFlags(this.index | 1));
          break;
        }
    }
    return Done.INSTANCE;
  }

  public TemplateEditorHost(Action onBack, IconImage icon, String label, ExclusionState modifier, boolean enabled, int changed, int index) {
    this.kind = 1;
    this.onBack = onBack;
    this.templates = icon;
    this.slots = label;
    this.submit = modifier;
    this.enabled = enabled;
    this.index = index;
  }

  public TemplateEditorHost(boolean enabled, BoxSpec box, Action onBack, ScreenState state, ContentBlock content, int index) {
    this.kind = 2;
    this.enabled = enabled;
    this.templates = box;
    this.onBack = onBack;
    this.slots = state;
    this.submit = content;
    this.index = index;
  }
}
