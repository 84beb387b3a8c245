/*
 * Lays out an editor frame as an outer column that holds a header row and then the caller's
 * content. The header row holds a weighted column, with the title and subtitle texts, followed by
 * a close button that calls $dismiss. Each of the three layout nodes is opened by the same steps
 * in the same order: measure policy, folded compound key, current locals, materialized modifier,
 * then create-or-reuse, then the four node updates. Each p(true) call closes one of those nodes,
 * innermost first. The nesting of the nodes therefore follows the order of these calls.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.j_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;
import R.o2;

import U.n0_2;
import U.s_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import d2.m_2;

import g0.o_2;

import n0.H_2;

import app.layout.T_2;
import app.layout.U_2;
import app.layout.i_2;
import app.layout.q_2;
import app.layout.r_2;

final class EditorsKt$EditorFrame$1$1 implements r2.e_2 {
    final c0.d_2 $content;
    final r2.a_2 $dismiss;
    final String $subtitle;
    final String $title;

    public EditorsKt$EditorFrame$1$1(c0.d_2 content, r2.a_2 dismiss, String title, String subtitle) {
        this.$content = content;
        this.$dismiss = dismiss;
        this.$title = title;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        // If the low two bits of changedArg equal 2 and composer.E() is true, the method calls V()
        // and returns unit without emitting anything; any other flag value emits the whole frame
        // again.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
            return m_2.a;
        }
        // Outer column: header row followed by the editor content
        r_2 measurePolicy = q_2.a(i_2.c, g0.c_2.p, composer, 0);
        long compoundKey = composer.T;
        // Folds the 64-bit compound key into an int by XOR of its high and low halves. For
        // example, a key of 0x0000000100000002 gives 1 ^ 2 = 3.
        int iHashCodeForGroup = (int) (compoundKey ^ (compoundKey >>> 32));
        n0_2 compositionLocalMapCurrentLocals = composer.l();
        g0.r_2 materializedModifier = g0.a_2.c(composer, o_2.a);
        j_2.b.getClass();
        E_2 nodeFactory = F0.i_2.b;
        composer.d0();
        // composer.S picks the branch: either a new node is built from nodeFactory, or the
        // existing node is kept through n0(). The same branch is repeated for each nested node.
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        F0.h_2 nodeUpdate = F0.i_2.e;
        U.b_2.x(composer, measurePolicy, nodeUpdate);
        F0.h_2 nodeUpdate2 = F0.i_2.d;
        U.b_2.x(composer, compositionLocalMapCurrentLocals, nodeUpdate2);
        F0.h_2 nodeUpdate3 = F0.i_2.f;
        // The folded key is written only when a node is being inserted or when the value read by
        // P() differs from it, so an unchanged key skips this update.
        if (composer.S || !s2.j_2.a(composer.P(), iHashCodeForGroup)) {
            l.a_2.t(iHashCodeForGroup, composer, iHashCodeForGroup, nodeUpdate3);
        }
        F0.h_2 nodeUpdate4 = F0.i_2.c;
        U.b_2.x(composer, materializedModifier, nodeUpdate4);
        // Header row: title/subtitle column and the close button
        g0.r_2 modifierBackground = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                H_2.d(4294046719L), H_2.a);
        float f = 12;
        // Both the second and fourth arguments take the shared value f = 12; the first argument is
        // 20 and the third is 8.
        g0.r_2 modifierPadding = androidx.compose.foundation.layout.b_2.l(modifierBackground, 20, f, 8, f);
        g0.i_2 horizontalAlignment = g0.c_2.n;
        U_2 measurePolicy2 = T_2.a(i_2.a, horizontalAlignment, composer, 48);
        long compoundKey2 = composer.T;
        int iHashCodeForGroup2 = (int) (compoundKey2 ^ (compoundKey2 >>> 32));
        n0_2 compositionLocalMapCurrentLocals2 = composer.l();
        g0.r_2 materializedModifier2 = g0.a_2.c(composer, modifierPadding);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        U.b_2.x(composer, measurePolicy2, nodeUpdate);
        U.b_2.x(composer, compositionLocalMapCurrentLocals2, nodeUpdate2);
        if (composer.S || !s2.j_2.a(composer.P(), iHashCodeForGroup2)) {
            l.a_2.t(iHashCodeForGroup2, composer, iHashCodeForGroup2, nodeUpdate3);
        }
        U.b_2.x(composer, materializedModifier2, nodeUpdate4);
        if (!(1.0F > 0.0)) {
            v.a_2.a("invalid weight; must be greater than zero");
        }
        // A weight of 1.0 with fill set to true lets the text column take the row width that the
        // close button leaves free.
        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
        r_2 measurePolicy3 = q_2.a(i_2.c, g0.c_2.p, composer, 0);
        long compoundKey3 = composer.T;
        int iHashCodeForGroup3 = (int) (compoundKey3 ^ (compoundKey3 >>> 32));
        n0_2 compositionLocalMapCurrentLocals3 = composer.l();
        g0.r_2 materializedModifier3 = g0.a_2.c(composer, layoutWeightElement);
        composer.d0();
        if (composer.S) {
            composer.k(nodeFactory);
        } else {
            composer.n0();
        }
        U.b_2.x(composer, measurePolicy3, nodeUpdate);
        U.b_2.x(composer, compositionLocalMapCurrentLocals3, nodeUpdate2);
        if (composer.S || !s2.j_2.a(composer.P(), iHashCodeForGroup3)) {
            l.a_2.t(iHashCodeForGroup3, composer, iHashCodeForGroup3, nodeUpdate3);
        }
        U.b_2.x(composer, materializedModifier3, nodeUpdate4);
        g3.b(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) composer.j(K3.a)).h, composer, 0, 0,
                131070);
        // The subtitle uses style l and ThemeKt's muted color, where the title uses style h and
        // default colors.
        N_2 subtitleStyle = ((J3) composer.j(K3.a)).l;
        long muted = ThemeKt.getMuted();
        g3.b(this.$subtitle, androidx.compose.foundation.layout.b_2.m(o_2.a, 0.0F, 3, 0.0F, 0.0F, 13), muted, 0L,
                null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 131064);
        // Closes the text column before the button is emitted, so the button sits beside the
        // column in the row, not under the subtitle.
        composer.p(true);
        o2.g(this.$dismiss, null, false, null, null, ComposableSingletons$EditorsKt.getLambda$148331208$app_release(),
                composer, 1572864, 62);
        // Closes the header row, so the content emitted next is placed below the row in the outer
        // column.
        composer.p(true);
        // Runs the caller's content with u.s_2.a as its scope and flag 6; the p(true) that follows
        // closes the outer column.
        this.$content.invoke(u.s_2.a, composer, 6);
        composer.p(true);
        return m_2.a;
    }
}
