/*
 * Shows the $error text with 12-unit padding on every side, in color z from a0_2.a and text style
 * k.
 */
package vn.elteren.smss.next.ui;

import Q0.N_2;

import R.J3;
import R.K3;
import R.Z_2;
import R.a0_2;
import R.g3;

import U.s_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

final class EditorsKt$TemplateEditor$1$3$1 implements r2.e_2 {
    final String $error;

    public EditorsKt$TemplateEditor$1$3$1(String error) {
        this.$error = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
            return m_2.a;
        }
        float f = 12;
        r_2 modifierPadding = androidx.compose.foundation.layout.b_2.i(o_2.a, f);
        // This is the same color entry that the keyword-warning texts use, so errors and warnings
        // are drawn in one color.
        long errorColor = ((Z_2) composer.j(a0_2.a)).z;
        N_2 errorStyle = ((J3) composer.j(K3.a)).k;
        g3.b(this.$error, modifierPadding, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 48, 0,
                131064);
        return m_2.a;
    }
}
