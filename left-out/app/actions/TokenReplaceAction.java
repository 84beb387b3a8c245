/*
 * One action class with two jobs chosen by constructor. Kind 0 inserts a token into a text field's
 * selection, updates the matching row of a list state and commits the edit. Kind 1 updates a
 * ValueHolder with a record, key, owner, value and inputs, and registers it again when the record
 * or key changed. The Object fields are shared by both kinds, and each branch casts them back.
 */
package app.actions;

import app.collect.NullChecks;
import app.sending.RangeUtils;
import app.tasks.StringUtils;

import base.Done;

import coll.CollectionUtils;

import edit.EditState;

import editing.EditValue;

import fn.Action;

import keyboard.EditHandle;
import keyboard.EditHandleImpl;

import registry.RegistryEntry;

import runtime.Counter;
import runtime.WritableState;

import saving.Owner;
import saving.Record;
import saving.ValueHolder;

import text.StyledText;
import text.TextRangeFactory;
import text.TextRangeUtils;

import java.util.ArrayList;
import java.util.List;

public final class TokenReplaceAction implements Action {
  // Selects which behaviour invoke runs.
  public final int kind;
  public final Object state;
  public final Object target;
  public final Object text;
  public final String token;
  public final Object list;
  public final Object index;

  public TokenReplaceAction(ValueHolder state, Owner target, Record text, String token, Object list, Object[] index) {
    this.kind = 1;
    this.state = state;
    this.target = target;
    this.text = text;
    this.token = token;
    this.list = list;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      {
        EditState binding = (EditState) this.state;
        EditHandle onEdit = (EditHandle) this.target;
        WritableState value = (WritableState) this.text;
        WritableState rows = (WritableState) this.list;
        Counter rowIndex = (Counter) this.index;
        EditValue currentValue = (EditValue) value.getValue();
        String token = this.token;
        long selection = currentValue.selection;
        int selectionStart = TextRangeUtils.start(selection);
        StyledText annotated = currentValue.annotated;
        // The start is clamped into the text, and the end into start..length. An end lying before
        // start therefore becomes start, and the token is inserted without removing anything.
        int start = RangeUtils.clamp(selectionStart, 0, annotated.text.length());
        int selectionEnd = TextRangeUtils.end(selection);
        String current = annotated.text;
        // Replace the selected range with the token and put the cursor right after it.
        String replaced = StringUtils.replaceRange(current, start, RangeUtils.clamp(selectionEnd, start, current.length()), token).toString();
        // Example: "Hello world" with selection 6..11 and token "{n}" becomes "Hello {n}", with
        // the cursor at 9.
        int pos = token.length() + start;
        long cursor = TextRangeFactory.create(pos, pos);
        value.setValue(new EditValue(4, cursor, replaced));
        // The rows list is copied, changed at rowIndex and written back as a new list rather than
        // edited in place; rowIndex must lie inside the list.
        ArrayList values = CollectionUtils.mutableCopy((List) rows.getValue());
        values.set(rowIndex.get(), ((EditValue) value.getValue()).annotated.text);
        rows.setValue(values);
        EditState.commit(binding);
        // The edit handle is optional; when present, it is finished after the commit.
        if (onEdit != null) {
          ((EditHandleImpl) onEdit).finish();
        }
        return Done.INSTANCE;
      }
    default:
      {
        ValueHolder holder = (ValueHolder) this.state;
        Owner owner = (Owner) this.target;
        Record record = (Record) this.text;
        Object[] inputs = (Object[]) this.index;
        boolean changed = true;
        boolean recordChanged;
        // After both checks, changed is true when the key differs or the record is a different
        // object by reference. It is false only when both match.
        if (holder.record != record) {
          holder.record = record;
          recordChanged = true;
        } else {
          recordChanged = false;
        }
        String key = this.token;
        if (!NullChecks.equal(holder.key, key)) {
          holder.key = key;
        } else {
          changed = recordChanged;
        }
        // Owner, value and inputs are overwritten on every call, whether or not anything changed.
        holder.owner = owner;
        holder.value = this.list;
        holder.inputs = inputs;
        // A changed record or key drops the old registration and registers again.
        RegistryEntry entry = holder.entry;
        // Without an existing entry nothing is registered here, even when changed is true.
        if (entry != null && changed) {
          entry.remove();
          holder.entry = null;
          holder.register();
        }
        return Done.INSTANCE;
      }
    }
  }

  public TokenReplaceAction(String token, EditState state, EditHandle target, WritableState text, WritableState list, Counter index) {
    this.kind = 0;
    this.token = token;
    this.state = state;
    this.target = target;
    this.text = text;
    this.list = list;
    this.index = index;
  }
}
