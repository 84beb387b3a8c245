/*
 * Bundles many small UI actions into one class. kind picks the case, and the five Object fields
 * take a different role in each one, so every case casts them back to that role. The cases save a
 * customer draft after checks, start a send-exclusion confirm and prepare a campaign. Others load
 * sample customers, resume a send session after permission checks, store a per-SIM delay, format
 * number text and build a RangeFormatter. The constructors take the fields in different orders, so
 * the constructor a caller picks decides where each argument lands.
 */
package app.actions;

import android.content.Context;

import app.tasks.NumberUtils;
import app.tasks.StringUtils;

import base.Done;
import base.FailedResult;

import coll.CollectionUtils;

import compat.Permissions;

import editing.EditValue;

import fn.Action;
import fn.Action1;
import fn.Action2;

import format.FormatOptions;
import format.LocaleFormatter;

import host.MessageHost;

import launcher.PermissionLauncher;

import prefs.SimPrefs;

import ranges.Progression;

import runtime.ComposeUtils;
import runtime.Counter;
import runtime.ReadableState;
import runtime.WritableState;

import widgets.FormatPolicy;
import widgets.NotifyScope;
import widgets.RangeFormatter;
import widgets.TextTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.CustomerImportKt;
import vn.elteren.smss.next.data.CustomerListScope;
import vn.elteren.smss.next.data.SendExclusion;
import vn.elteren.smss.next.data.Workspace;
import vn.elteren.smss.next.data.WorkspaceKt;
import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SimChoice;
import vn.elteren.smss.next.ui.HomeKt;

public final class WorkspaceActions implements Action {
  // Selects which action invoke performs.
  public final int kind;
  public final Object value;
  public final Object owner;
  public final Object slot;
  public final Object callback;
  public final Object target;

  /**
   * Fixes kind 1; the argument order is slot, target, value, callback, owner.
   */
  public WorkspaceActions(WritableState slot, WritableState target, Object value, Action callback, Action2 owner) {
    this.kind = 1;
    this.value = value;
    this.owner = owner;
    this.slot = slot;
    this.callback = callback;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
    case 0:
      {
        Action1 onSave = (Action1) this.value;
        Customer editing = (Customer) this.owner;
        // Roles here: value is the save handler and owner the customer being edited, or null for a
        // new one. slot is the draft field list, target the invalid-phone flag and callback the
        // invalid-renewal flag.
        ReadableState draft = (WritableState) this.slot;
        WritableState invalidPhone = (WritableState) this.target;
        WritableState invalidRenewal = (WritableState) this.callback;
        // Field 2 of the draft is the phone; it is normalized first. Both validity flags are
        // written before any save, so each flag reflects this attempt even when saving is skipped.
        String normalizedPhone = WorkspaceKt.normalizedPhone((String) ((List) draft.getValue()).get(2));
        boolean validMobile = CustomerImportKt.validMobile(normalizedPhone);
        boolean renewalInvalid = true;
        invalidPhone.setValue(!validMobile);
        // A non-blank renewal day must be a number from 1 to 9.
        if (!StringUtils.isBlank((CharSequence) ((List) draft.getValue()).get(9))) {
          // Examples: blank text passes and "3" passes, while "10" fails because it lies outside
          // 1..9, as does text that parses to null.
          Progression days = new Progression(1, 9, 1);
          Integer day = NumberUtils.parseInt((String) ((List) draft.getValue()).get(9));
          if (day != null && days.contains(day)) {
            renewalInvalid = false;
          }
        } else {
          renewalInvalid = false;
        }
        invalidRenewal.setValue(renewalInvalid);
        if (!(Boolean) invalidPhone.getValue() && !(Boolean) invalidRenewal.getValue()) {
          String id;
          // An edited customer keeps its id and legacy message; a new one gets a random UUID and
          // no legacy text.
          if (editing == null || (id = editing.getId()) == null) {
            id = UUID.randomUUID().toString();
          }
          // The saved values are a copy with the normalized phone at index 2; the draft state
          // itself keeps the phone as typed.
          ArrayList values = CollectionUtils.mutableCopy((List) draft.getValue());
          values.set(2, normalizedPhone);
          String legacyMessage;
          if (editing == null || (legacyMessage = editing.getLegacyMessage()) == null) {
            legacyMessage = "";
          }
          onSave.invoke(new Customer(id, legacyMessage, values));
        }
        return Done.INSTANCE;
      }
    case 1:
      {
        Action2 confirm = (Action2) this.owner;
        WritableState preflight = (WritableState) this.slot;
        Action onDone = (Action) this.callback;
        WritableState other = (WritableState) this.target;
        Object result = this.value;
        // A FailedResult in value counts as no selection, and nothing happens. Otherwise preflight
        // is set true before confirm is called with the exclusion and a callback holding onDone,
        // preflight and target.
        SendExclusion selectedExclusion = (SendExclusion) (result instanceof FailedResult ? null : result);
        if (selectedExclusion != null) {
          preflight.setValue(Boolean.TRUE);
          confirm.invoke(selectedExclusion, new ValueSetterCallback(onDone, preflight, other, 1));
        }
        return Done.INSTANCE;
      }
    case 2:
      {
        List selectedIds = (List) this.value;
        WorkspaceModel vm = (WorkspaceModel) this.owner;
        CustomerListScope templates = (CustomerListScope) this.slot;
        MessageHost view = (MessageHost) this.target;
        NotifyScope scope = (NotifyScope) this.callback;
        // An empty selection only shows a notice; prepareCampaign is called only when at least one
        // id is selected.
        if (selectedIds.isEmpty()) {
          HomeKt.SMSSApp$notify(view, scope, "Hãy chọn khách hàng trước");
        } else {
          vm.prepareCampaign(selectedIds, templates);
        }
        return Done.INSTANCE;
      }
    case 3:
      {
        WorkspaceModel vm = (WorkspaceModel) this.value;
        WritableState menu = (WritableState) this.slot;
        ReadableState workspace = (WritableState) this.target;
        MessageHost view = (MessageHost) this.owner;
        NotifyScope scope = (NotifyScope) this.callback;
        // Passes false for the menu state through a HomeKt helper before the message is chosen.
        HomeKt._access$SMSSApp$lambda$42(menu, false);
        String message;
        // Sample data is added only when the customer list is empty; otherwise only the other
        // message is shown.
        if (((Workspace) workspace.getValue()).getCustomers().isEmpty()) {
          vm.sample();
          message = "Đã thêm 6 khách hàng minh họa";
        } else {
          message = "Xóa danh sách trước khi nạp minh họa";
        }
        HomeKt.SMSSApp$notify(view, scope, message);
        return Done.INSTANCE;
      }
    case 4:
      {
        SendSession session = (SendSession) this.value;
        WorkspaceModel vm = (WorkspaceModel) this.owner;
        PermissionLauncher permissionLauncher = (PermissionLauncher) this.target;
        Context context = (Context) this.callback;
        WritableState pendingSessionId = (WritableState) this.slot;
        String[] permissions = {"android.permission.SEND_SMS", "android.permission.READ_PHONE_STATE"};
        // Simulated sessions skip the checks. For a real session, the first permission whose check
        // result is not 0 stores the session id as pending and launches a request for both
        // permissions, returning without resuming.
        if (!session.getSimulation()) {
          for (int p = 0; p < 2; p++) {
            if (Permissions.check(context, permissions[p]) != 0) {
              pendingSessionId.setValue(session.getId());
              permissionLauncher.launch(permissions);
              return Done.INSTANCE;
            }
          }
        }
        // Reached when the session is simulated or both permissions are granted.
        vm.resumeSession(session.getId());
        return Done.INSTANCE;
      }
    case 5:
      {
        Number delay = (Long) this.value;
        Context context = (Context) this.owner;
        SimChoice sim = (SimChoice) this.target;
        Counter status = (Counter) this.callback;
        WritableState pendingSim = (WritableState) this.slot;
        // A null delay leaves everything unchanged.
        if (delay != null) {
          long seconds = delay.longValue();
          int simId = sim.getId();
          // Only 1 to 86400 seconds are accepted; for example 0 or 86401 throws
          // IllegalArgumentException before anything is stored.
          if (1L > seconds || seconds >= 86401L) {
            throw new IllegalArgumentException("Failed requirement.");
          }
          // The seconds are stored as a string in the sim_delays preferences under a key built
          // from the SIM id; apply writes them in the background.
          context.getSharedPreferences("sim_delays", 0).edit()
              .putString(SimPrefs.concat("sim-", simId), String.valueOf(seconds)).apply();
          // Bumping the status counter and clearing the pending SIM happen only after a delay has
          // been stored.
          status.set(status.get() + 1);
          pendingSim.setValue(null);
        }
        return Done.INSTANCE;
      }
    case 6:
      {
        TextTransformer nativeTransform = (TextTransformer) this.value;
        LocaleFormatter numberFormat = (LocaleFormatter) this.owner;
        FormatOptions formatter = (FormatOptions) this.target;
        Locale locale = (Locale) this.callback;
        ReadableState state = (WritableState) this.slot;
        // A field with no text gives an empty result. Otherwise the text is formatted with the
        // formatter's style and the locale, and then passed through the transformer.
        return ComposeUtils.wrapValue(((EditValue) state.getValue()).annotated.text.length() > 0
            ? nativeTransform.transform(numberFormat.format(((EditValue) state.getValue()).annotated.text, formatter.style, locale), locale) : "");
      }
    default:
      {
        Long start = (Long) this.value;
        Long end = (Long) this.owner;
        Progression range = (Progression) this.slot;
        FormatPolicy policy = (FormatPolicy) this.target;
        Locale locale = (Locale) this.callback;
        // A new RangeFormatter is built from the bounds, progression, policy and locale on every
        // call.
        return new RangeFormatter(start, end, range, 0, policy, locale);
      }
    }
  }

  public WorkspaceActions(Object value, Object owner, Object target, Object callback, WritableState slot, int kind) {
    this.kind = kind;
    this.value = value;
    this.owner = owner;
    this.target = target;
    this.callback = callback;
    this.slot = slot;
  }

  /**
   * Takes the same fields as the constructor above but puts slot third; callers pick one by
   * argument order.
   */
  public WorkspaceActions(Object value, Object owner, Object slot, Object target, Object callback, int kind) {
    this.kind = kind;
    this.value = value;
    this.owner = owner;
    this.slot = slot;
    this.target = target;
    this.callback = callback;
  }

  /**
   * Fixes kind 3, the sample-loading case.
   */
  public WorkspaceActions(WorkspaceModel value, WritableState slot, WritableState target, MessageHost owner, NotifyScope callback) {
    this.kind = 3;
    this.value = value;
    this.slot = slot;
    this.target = target;
    this.owner = owner;
    this.callback = callback;
  }
}
