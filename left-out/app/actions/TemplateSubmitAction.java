/*
 * Submits edited template options. When not busy, it either reports an error for random mode with
 * nothing selected, or marks itself busy and collects the options that differ from their
 * originals. It then calls the submit action with those changes, the id counter's value, the
 * random flag, the selection and a ValueSetterCallback.
 */
package app.actions;

import app.collect.NullChecks;

import base.Done;
import base.ValuePair;

import coll.CollectionErrors;
import coll.Maps;

import fn.Action;
import fn.ChangeAction;

import runtime.Counter;
import runtime.WritableState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TemplateSubmitAction implements Action {
  public final ChangeAction submit;
  public final WritableState busy;
  public final WritableState saving;
  public final WritableState randomMode;
  public final WritableState selected;
  public final WritableState errorMessage;
  public final WritableState options;
  public final List originals;
  public final Counter idProvider;
  public final Action onDone;

  public TemplateSubmitAction(ChangeAction submit, WritableState busy, WritableState saving, WritableState randomMode, WritableState selected, WritableState errorMessage, WritableState options, List originals, Counter idProvider, Action onDone) {
    this.submit = submit;
    this.busy = busy;
    this.saving = saving;
    this.randomMode = randomMode;
    this.selected = selected;
    this.errorMessage = errorMessage;
    this.options = options;
    this.originals = originals;
    this.idProvider = idProvider;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke() {
    // A call made while busy is true does nothing, so a second tap during a request sends nothing.
    if (!(Boolean) this.busy.getValue()) {
      this.saving.setValue(Boolean.FALSE);
      // Random mode needs at least one selected template; otherwise only the error is set, and
      // busy is not raised.
      if ((Boolean) this.randomMode.getValue() && ((List) this.selected.getValue()).isEmpty()) {
        this.errorMessage.setValue("Chọn ít nhất một mẫu để random");
      } else {
        this.busy.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        this.saving.setValue(Boolean.FALSE);
        // Only options whose text differs from the original are sent, keyed by their position.
        ArrayList changed = new ArrayList<>();
        int index = 0;
        for (Object option : (List) this.options.getValue()) {
          int next = index + 1;
          // The index only goes negative if it overflows int; that case is routed to
          // CollectionErrors.indexOverflow.
          if (index < 0) {
            CollectionErrors.indexOverflow();
            throw null;
          }
          String text = (String) option;
          ValuePair change;
          // Example: options "a", "x", "c" against originals "a", "b", "c" give one change, (1,
          // "x"). The originals list must be at least as long as the options list.
          if (!NullChecks.equal(this.originals.get(index), text)) {
            change = new ValuePair(index, text);
          } else {
            change = null;
          }
          if (change != null) {
            changed.add(change);
          }
          index = next;
        }
        Map changes = Maps.toMap(changed);
        Integer rowIndex = this.idProvider.get();
        Boolean random = (Boolean) this.randomMode.getValue();
        List selectedValue = (List) this.selected.getValue();
        // onDone, busy and errorMessage are handed to the callback, which travels with the request
        // to submit.
        this.submit.invoke(changes, rowIndex, random, selectedValue, new ValueSetterCallback(this.onDone, this.busy, this.errorMessage, 0));
      }
    }
    return Done.INSTANCE;
  }
}
