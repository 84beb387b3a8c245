/*
 * Implements a two-argument callback that, when the change bits and composer do not allow
 * skipping, builds a modifier from navigationInsets, writes a measure policy, local map, composite
 * key hash and modifier into the composer, then runs content and ends with composer.p(true).
 */
package vn.elteren.smss.next.ui;

import C.R0_2;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import U.n0_2;
import U.s_2;

import d2.m_2;

import g0.r_2;

import app.layout.a0_2;
import app.layout.i_2;
import app.layout.q_2;

final class HomeBottomControlsKt$HomeBottomControls$1 implements r2.e_2 {
    /**
     * Captured at construction and read only when building the modifier chain on a call that is
     * not skipped.
     */
    final a0_2 navigationInsets;
    final c0.d_2 content;

    public HomeBottomControlsKt$HomeBottomControls$1(a0_2 navigationInsetsArg, c0.d_2 contentArg) {
        navigationInsets = navigationInsetsArg;
        content = contentArg;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            r_2 modifier = androidx.compose.foundation.layout.b_2.m(g0.a_2.a(androidx.compose.foundation.layout.c_2.a,
                    new R0_2(11, navigationInsets)), 0.0F, 8, 0.0F, 0.0F, 13);
            u.r_2 measurePolicy = q_2.a(i_2.c, g0.c_2.p, composer, 0);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XORing its high and low halves, e.g. 0x100000002
            // gives 1 ^ 2 = 3.
            int compoundKeyHash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 localMap = composer.l();
            r_2 materializedModifier = g0.a_2.c(composer, modifier);
            j_2.b.getClass();
            E_2 constructor = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, measurePolicy, F0.i_2.e);
            U.b_2.x(composer, localMap, F0.i_2.d);
            h_2 setCompositeKeyHash = F0.i_2.f;
            // The hash is written when composer.S is set or the stored value differs from
            // compoundKeyHash, so an unchanged hash is not rewritten.
            if (composer.S || !s2.j_2.a(composer.P(), compoundKeyHash)) {
                l.a_2.t(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            U.b_2.x(composer, materializedModifier, F0.i_2.c);
            // 6 & 3 = 2, the same low-bit pattern the skip test checks.
            Integer changed = 6;
            content.invoke(u.s_2.a, composer, changed);
            composer.p(true);
        }
        return m_2.a;
    }
}
