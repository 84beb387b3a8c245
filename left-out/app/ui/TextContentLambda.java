/*
 * Pairs one captured object with a kind so that a two-argument invoke, given a composer and an int
 * mask, either returns a label string or emits composable content. Kinds 0 to 2 read the string
 * between a group opened with a0 and closed with p(false). Kinds 3 and 4 first ask the composer
 * whether to skip; if not, they emit hint text or a layout node. Any other kind either skips or
 * throws.
 */
package app.ui;

import D0.P;

import F0.E_2;

import R.g3;

import U.P0_2;
import U.Z_2;
import U.n0_2;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

public final class TextContentLambda implements r2.e_2 {

  public final int kind;
  public final Object captured;

  public TextContentLambda(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    d2.m_2 unit = d2.m_2.a;
    switch (kind) {
      case 0:
        ((Number) p1).intValue();
        ((U.s_2) p0).a0(666084174);
        String value = ((F.d_2) this.captured).b;
        ((U.s_2) p0).p(false);
        return value;
      case 1:
        ((Number) p1).intValue();
        ((U.s_2) p0).a0(950061013);
        // String.valueOf turns a null label into the text "null" instead of throwing.
        String str = String.valueOf(((TextClassification) this.captured).getLabel());
        ((U.s_2) p0).p(false);
        return str;
      case 2:
        ((Number) p1).intValue();
        ((U.s_2) p0).a0(-1376593684);
        CharSequence title = ((RemoteAction) this.captured).getTitle();
        String obj = title.toString();
        ((U.s_2) p0).p(false);
        return obj;
      case 3:
        U.s_2 composer = (U.s_2) p0;
        int mask3 = ((Number) p1).intValue();
        P0_2 hint = (Z_2) this.captured;
        // S receives bit 0 of the mask and whether the two low bits differ from 2; for example, a
        // mask of 2 gives 0 and false. When S returns false, V skips this content.
        if (!composer.S(mask3 & 1, (mask3 & 3) != 2)) {
          composer.V();
        } else {
          // When h0 returns false, the hint value is shown as text. Otherwise a group with a
          // different key is opened, so both paths end at the same p(false).
          boolean needsHint = A2.l_2.h0((CharSequence) hint.getValue());
          if (!needsHint) {
            composer.a0(-327061465);
            g3.b(
                (String) hint.getValue(),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142);
          } else {
            composer.a0(-1548950640);
          }
          composer.p(false);
        }
        return unit;
      case 4:
        U.s_2 composer2 = (U.s_2) p0;
        int mask5 = ((Number) p1).intValue();
        A1.d_2 block = (A1.d_2) this.captured;
        if (!composer2.S(mask5 & 1, (mask5 & 3) != 2)) {
          composer2.V();
        } else {
          String description =
              S.u_2.k(2131230772, composer2);
          g0.r_2 module =
              androidx.compose.foundation.layout.c_2.o(
                  (g0.r_2) block.e,
                  R.k_2.a,
                  0.0F,
                  R.k_2.b,
                  10);
          // The semantics lambda is kept in the composer's slot. It is rebuilt only when the
          // description has changed or the slot still holds U.n_2.a.
          boolean focus = composer2.f(description);
          Object name = composer2.P();
          if (focus || name == U.n_2.a) {
            name = new L2.b_2(description, 25);
            composer2.k0(name);
          }
          g0.r_2 modifier =
              module.i(
                  new AppendedSemanticsElement(
                      (r2.c_2) name, false));
          P policy =
              u.l_2.d(g0.c_2.d, true);
          int key = U.b_2.o(composer2);
          n0_2 local = composer2.l();
          g0.r_2 finalModifier =
              g0.a_2.c(composer2, modifier);
          F0.j_2.b.getClass();
          E_2 factory = F0.i_2.b;
          // This starts a node. While composer2.S is true, a new node is created from factory;
          // otherwise n0 is called.
          composer2.d0();
          if (composer2.S) {
            composer2.k(factory);
          } else {
            composer2.n0();
          }
          U.b_2.x(composer2, policy, F0.i_2.e);
          U.b_2.x(composer2, local, F0.i_2.d);
          F0.h_2 setter = F0.i_2.f;
          // The key setter runs while inserting, or when the stored value does not equal key.
          if (composer2.S || !s2.j_2.a(composer2.P(), Integer.valueOf(key))) {
            l.a_2.t(key, composer2, key, setter);
          }
          U.b_2.x(composer2, finalModifier, F0.i_2.c);
          ((c0.d_2) block.g)
              .invoke(composer2, Integer.valueOf(0));
          // Closes the node started by d0, after the captured content block has run inside it.
          composer2.p(true);
        }
        return unit;
      // Any other kind goes through the same skip check and throws if the content is not skipped.
      default:
        U.s_2 composer3 = (U.s_2) p0;
        int mask6 = ((Number) p1).intValue();
        if (!composer3.S(mask6 & 1, (mask6 & 3) != 2)) {
          composer3.V();
        } else {
          // throws a NullPointerException
          throw null;
        }
        return unit;
    }
  }
}
