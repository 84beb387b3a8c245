/*
 * Wraps ImportReviewBody in a surface drawn by Z2.a with corner shape 24 and color n0.r_2.c. All
 * twelve constructor values are passed through unchanged. The fields match ImportReviewBody one to
 * one, so a new input has to be added to both classes and to the constructor call here. A new
 * ImportReviewBody is created on every pass through the else branch.
 */
package vn.elteren.smss.next.ui;

import R.Z2;

import U.Z_2;
import U.s_2;

import c0.i_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import vn.elteren.smss.next.data.ImportReview;

final class ImportReviewSurface implements r2.e_2 {
    final ImportReview review;
    final boolean busy;
    final int currentCount;
    final int count;
    final r2.a_2 exportErrors;
    final r2.f_2 correct;
    final r2.a_2 cancel;
    final Z_2 replaceState;
    final Z_2 skipState;
    final Z_2 editingState;
    final Z_2 editErrorState;
    final r2.e_2 commit;

    public ImportReviewSurface(ImportReview review, boolean busy, int currentCount, int count, r2.a_2 exportErrors, r2.f_2 correct, r2.a_2 cancel, Z_2 replaceState, Z_2 skipState, Z_2 editingState, Z_2 editErrorState, r2.e_2 commit) {
        this.review = review;
        this.busy = busy;
        this.currentCount = currentCount;
        this.count = count;
        this.exportErrors = exportErrors;
        this.correct = correct;
        this.cancel = cancel;
        this.replaceState = replaceState;
        this.skipState = skipState;
        this.editingState = editingState;
        this.editErrorState = editErrorState;
        this.commit = commit;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        s_2 c = (s_2) composer;
        // When the low two flag bits equal 2 and c.E() is true, only c.V() runs and no surface is
        // drawn.
        if ((((Number) i).intValue() & 3) == 2 && c.E()) {
            c.V();
        } else {
            float outerPadding = 16;
            // The modifier chain starts from o_2.a and applies b_2.i with 16, then c_2.q with 560.
            // It then joins the c_2.a fill element through .i, and finishes with c_2.f given 0 and
            // 700.
            r_2 heightIn = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.i(o_2.a,
                    outerPadding), 560).i(androidx.compose.foundation.layout.c_2.a), 0.0F, 700, 1);
            B.d_2 shape = B.e_2.a(24);
            long color = n0.r_2.c;
            Z2.a(heightIn, shape, color, 0L, 0.0F, 0.0F, null,
                    i_2.d(-1892182689,
                    new ImportReviewBody(review, busy, currentCount, count, exportErrors, correct, cancel, replaceState, skipState, editingState, editErrorState, commit), c),
                    c, 12583302, 120);
        }
        return m_2.a;
    }
}
