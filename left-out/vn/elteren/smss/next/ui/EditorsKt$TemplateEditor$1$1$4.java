/*
 * Draws the body of a keyword warning as a column with 12 padding and 4 spacing between items. The
 * column holds a title line and a summary sentence, and both texts use color z from a0_2.a. The
 * summary names at most the first six entries of $hints, each turned into text by a label function
 * that is remembered once.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.Z_2;
import R.a0_2;
import R.g3;

import U.n0_2;
import U.n_2;
import U.s_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import java.util.List;

import app.layout.i_2;
import app.layout.q_2;

final class EditorsKt$TemplateEditor$1$1$4 implements r2.e_2 {
    final List<ContentHint> $hints;

    public EditorsKt$TemplateEditor$1$1$4(List<ContentHint> list) {
        this.$hints = list;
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
        // i_2.g(4) sets the 4-unit gap between the title and the summary.
        u.r_2 measurePolicy = q_2.a(i_2.g(4), g0.c_2.p, composer, 6);
        long compoundKey = composer.T;
        int iHashCodeForGroup = (int) (compoundKey ^ (compoundKey >>> 32));
        n0_2 compositionLocalMapCurrentLocals = composer.l();
        r_2 materializedModifier = g0.a_2.c(composer, modifierPadding);
        j_2.b.getClass();
        E_2 nodeFactory = F0.i_2.b;
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        U.b_2.x(composer, measurePolicy, F0.i_2.e);
        U.b_2.x(composer, compositionLocalMapCurrentLocals, F0.i_2.d);
        h_2 nodeUpdate = F0.i_2.f;
        if (composer.S || !s2.j_2.a(composer.P(), iHashCodeForGroup)) {
            l.a_2.t(iHashCodeForGroup, composer, iHashCodeForGroup, nodeUpdate);
        }
        U.b_2.x(composer, materializedModifier, F0.i_2.c);
        N_2 titleStyle = ((J3) composer.j(K3.a)).i;
        g3.b("Có từ khóa dễ bị hạn chế SMS / khóa SIM", null, ((Z_2) composer.j(a0_2.a)).z, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, titleStyle, composer, 6, 0, 131066);
        // At most six hints are listed, each mapped to its label by a remembered function
        List firstHints = e2.o_2.x0(this.$hints, 6);
        composer.a0(1849434622);
        Object rememberedLabel = composer.P();
        // The label function is built only on the first pass, when P() returns the n_2.a sentinel,
        // and is then stored with k0. Later passes reuse the stored instance. The a0 call and
        // p(false) bracket this read.
        if (rememberedLabel == n_2.a) {
            rememberedLabel = new L2.e_2(14);
            composer.k0(rememberedLabel);
        }
        r2.c_2 hintLabel = (r2.c_2) rememberedLabel;
        composer.p(false);
        // The labels of firstHints, joined by o0 through hintLabel, go between the fixed prefix
        // and the fixed suffix. If $hints holds nine entries, only the labels of the first six
        // appear.
        String summary = "Cần rà soát: " + e2.o_2.o0(firstHints, null, null, null, hintLabel, 31)
                + ". Hãy xem lại trước khi gửi. Đây là cảnh báo tham khảo, không khẳng định SIM sẽ bị khóa.";
        N_2 bodyStyle = ((J3) composer.j(K3.a)).l;
        g3.b(summary, null, ((Z_2) composer.j(a0_2.a)).z, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                0, 131066);
        // Closes the column opened above; the title and the summary are its only children.
        composer.p(true);
        return m_2.a;
    }
}
