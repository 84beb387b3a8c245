/*
 * Lays out one horizontal row with a pink text showing the issue count and a button that runs the
 * exportErrors callback. The node follows the same fixed sequence as every row and column in this
 * package. A policy comes from T_2.a and the hash from c.T. Then c.d0 runs, then c.k or c.n0, then
 * the policy, locals, key-hash and modifier setters in that order, then the children. c.p(true)
 * closes it. The button is disabled while busy.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;

import R.g3;
import R.o2;

import U.n0_2;
import U.s_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import d2.m_2;

import g0.i_2;
import g0.o_2;
import g0.r_2;

import app.collect.j_2;

import app.layout.T_2;
import app.layout.U_2;

import vn.elteren.smss.next.data.ImportReview;

final class ExportErrorsItem implements r2.f_2 {
    final ImportReview review;
    final r2.a_2 exportErrors;
    final boolean busy;

    public ExportErrorsItem(ImportReview review, r2.a_2 exportErrors, boolean busy) {
        this.review = review;
        this.exportErrors = exportErrors;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        s_2 c = (s_2) composer;
        int i = ((Number) changed).intValue();
        if ((i & 0x11) == 16 && c.E()) {
            c.V();
        } else {
            i_2 centerVertically = g0.c_2.n;
            U_2 rowPolicy = T_2.a(u.i_2.a, centerVertically, c, 48);
            long keyHash = c.T;
            // Folds the 64-bit c.T into an int by XOR of its high and low halves. For example,
            // 0x0000000100000002 becomes 0x0000000100000003, and the cast keeps 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = c.l();
            r_2 materialized = g0.a_2.c(c, o_2.a);
            E_2 constructor = F0.i_2.b;
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, rowPolicy, F0.i_2.e);
            U.b_2.x(c, locals, F0.i_2.d);
            h_2 setKeyHash = F0.i_2.f;
            // The hash setter runs when c.S is set or when j_2.a rejects the pair of the value
            // from c.P() and the hash.
            if (c.S || !j_2.a(c.P(), hash)) {
                l.a_2.t(hash, c, hash, setKeyHash);
            }
            U.b_2.x(c, materialized, F0.i_2.c);
            // The number is the size of review.getIssues(), so an empty issue list still shows the
            // row with 0.
            String str = review.getIssues().size() + " lỗi cần xem";
            // The weight is the constant 1.0, so this branch can never run. The element that
            // follows is built with fill set to true.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            g3.b(str, new LayoutWeightElement(1.0F, true), ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262136);
            boolean enabled = !busy;
            c0.d_2 content = ComposableSingletons$ImportReviewKt.getLambda$_1338647944$app_release();
            o2.l(exportErrors, null, enabled, null, null, null, content, c, 805306368, 506);
            c.p(true);
        }
        return m_2.a;
    }
}
