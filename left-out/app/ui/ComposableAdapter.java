/*
 * Stores up to three captured objects, a changed mask and a kind selector, so that one
 * two-argument invoke can forward to one of many composable calls. Each constructor fixes kind and
 * the slot each argument goes into; the general constructor takes kind from the caller. invoke
 * casts the first argument to the composer and switches on kind. It then casts the captured slots
 * back to the types the chosen call expects, and always returns the shared unit value.
 */
package app.ui;

import N.g0_2;

import R.I3;
import R.b1_2;
import R.o0_2;

import U.Z_2;
import U.q0_2;

import java.util.List;
import java.util.Map;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;
import vn.elteren.smss.next.ui.CampaignMiniPlayerKt;
import vn.elteren.smss.next.ui.EditorsKt;
import vn.elteren.smss.next.ui.HomeKt;
import vn.elteren.smss.next.ui.SendPacingCardKt;
import vn.elteren.smss.next.ui.SettingsKt;

import y.Q_2;
import y.y_2;

public final class ComposableAdapter implements r2.e_2 {

  // selects which composable call invoke performs
  public final int kind;
  /**
   * The types held here depend on kind. invoke casts them back, so if kind and the stored types
   * disagree, a ClassCastException is thrown.
   */
  public final Object primary, secondary, tertiary;
  /**
   * Most branches pass this to U.b_2.A with bit 0 set. Cases 5, 7, 8, 12 and 14 instead pass it as
   * a plain argument.
   */
  public final int changed;

  public ComposableAdapter(g0.r_2 modifier, q0_2 board, c0.d_2 content, int mask) {
    kind = 1;
    // reading the field initializes LambdaCache
    c0.d_2 cachedLambda = LambdaCache.lambdaFirst;
    this.primary = modifier;
    this.secondary = board;
    this.tertiary = content;
    this.changed = mask;
  }

  /**
   * Here secondary holds the change callback and tertiary the save callback. Case 4 puts them back
   * into the editor's argument order.
   */
  public ComposableAdapter(Customer draft, r2.a_2 save, r2.c_2 change, int mask) {
    kind = 4;
    this.primary = draft;
    this.tertiary = save;
    this.secondary = change;
    this.changed = mask;
  }

  /**
   * The last int is not stored. Case 14 passes changed as a plain argument and uses a fixed
   * U.b_2.A(1) for the flags.
   */
  public ComposableAdapter(y.u_2 top, Object content, int mask, Object nav, int unused) {
    kind = 14;
    this.primary = top;
    this.secondary = content;
    this.changed = mask;
    this.tertiary = nav;
  }

  /**
   * The caller chooses kind, so the objects in each slot must match the casts in that kind's
   * branch.
   */
  public ComposableAdapter(
      Object primary, Object secondary, Object tertiary, int mask, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.changed = mask;
  }

  /**
   * Case 8 passes the mask as the second argument and a fixed U.b_2.A(7) as the final flags.
   */
  public ComposableAdapter(
      g0.r_2 modifier, int mask, r2.c_2 itemContent, o0_2 contentPadding, int unused) {
    kind = 8;
    this.primary = modifier;
    this.changed = mask;
    this.secondary = itemContent;
    this.tertiary = contentPadding;
  }

  /**
   * The fifth parameter becomes changed and the fourth is dropped. Case 12 passes changed after a
   * fixed U.b_2.A(1).
   */
  public ComposableAdapter(g0.r_2 modifier, p.c_2 manager, r2.c_2 content, int unused, int mask) {
    kind = 12;
    this.primary = modifier;
    this.secondary = manager;
    this.tertiary = content;
    this.changed = mask;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // Branches that break instead of returning reach the final return, so every path yields this
    // unit.
    d2.m_2 unit = d2.m_2.a;
    Object primary = this.primary;
    Object secondary = this.secondary;
    Object tertiary = this.tertiary;
    int changed = this.changed;
    U.s_2 composer = (U.s_2) p0;
    int mask = (Integer) p1;
    switch (kind) {
      case 0:
        p_2.c(
            (F.g_2) primary,
            (J.e_2) secondary,
            (r2.a_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 1:
        // reading the field initializes LambdaCache
        c0.d_2 cachedLambda = LambdaCache.lambdaFirst;
        u2.a_2.a(
            (g0.r_2) primary,
            (q0_2) secondary,
            (c0.d_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 2:
        g0_2.a(
            (N.r_2) primary,
            (g0.e_2) secondary,
            (c0.d_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 3:
        CampaignMiniPlayerKt.CampaignMiniPlayerCard(
            (SendSession) primary,
            (SendSummary) secondary,
            (r2.a_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 4:
        EditorsKt.CustomerEditor(
            (Customer) primary,
            (r2.a_2) tertiary,
            (r2.c_2) secondary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 5:
        // The slots are used in a different order here: the string comes from secondary, the
        // callback from tertiary, and the t0.f_2 from primary. changed is passed without change.
        HomeKt.toolWithFlags(changed, composer, (String) secondary, (r2.a_2) tertiary, (t0.f_2) primary);
        return unit;
      case 6:
        SendPacingCardKt.DispatchEstimateCard(
            (SendSession) primary,
            (List) secondary,
            (Map) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 7:
        SettingsKt.settingTextWithFlags(changed, composer, (String) primary, (String) secondary, (r2.a_2) tertiary);
        return unit;
      case 8:
        b1_2.f(
            (g0.r_2) primary,
            this.changed,
            (r2.c_2) secondary,
            (o0_2) tertiary,
            composer,
            U.b_2.A(7));
        return unit;
      case 9:
        S.u_2.d(
            (I3) primary,
            (Z_2) secondary,
            (c0.d_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        return unit;
      case 10:
        ((c0.d_2) primary).c(secondary, tertiary, composer, U.b_2.A(changed) | 1);
        return unit;
      case 11:
        ((d0.e_2) primary)
            .d(secondary, (c0.d_2) tertiary, composer, U.b_2.A(changed | 1));
        break;
      case 12:
        p.f_2.b(
            (g0.r_2) primary,
            (p.c_2) secondary,
            (r2.c_2) tertiary,
            composer,
            U.b_2.A(1),
            changed);
        return unit;
      case 13:
        p.f_2.a(
            (p.c_2) primary,
            (g0.r_2) secondary,
            (c0.d_2) tertiary,
            composer,
            U.b_2.A(changed | 1));
        break;
      case 14:
        y_2.d((y.u_2) primary, secondary, changed, tertiary, composer, U.b_2.A(1));
        return unit;
      // Handles kind 15 and any value not listed above; primary must be a Q_2.
      default:
        ((Q_2) primary).d(secondary, (c0.d_2) tertiary, composer, U.b_2.A(changed | 1));
        break;
    }
    return unit;
  }
}
