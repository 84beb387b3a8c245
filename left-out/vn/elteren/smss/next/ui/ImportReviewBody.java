/*
 * Fills the review dialog as one column. The column holds a header row with a title column and a
 * cancel button, then a weighted list built by ImportReviewContent, then a progress bar only while
 * busy, then a footer row with cancel and commit buttons. Each node opens through c.d0 and c.k or
 * c.n0, gets its four U.b_2.x setters, and is closed by c.p(true). The four c.p(true) calls close
 * the title column, the header row, the footer row and the outer column, so adding a node means
 * keeping them balanced. The list content and the commit action are rebuilt only when their checks
 * fire or nothing is stored.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;
import R.j2_2;
import R.o2;

import U.Q0_2;
import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s_2;

import actions.ImportCommitAction;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import d2.m_2;

import g0.h_2;
import g0.o_2;

import app.collect.j_2;

import app.layout.T_2;
import app.layout.U_2;
import app.layout.V_2;
import app.layout.g_2;
import app.layout.i_2;
import app.layout.q_2;
import app.layout.r_2;

import app.sending.p_2;

import vn.elteren.smss.next.data.ImportReview;

final class ImportReviewBody implements r2.e_2 {
    final ImportReview review;
    /**
     * When true, it disables both cancel buttons and the commit button and adds the progress bar
     * under the list.
     */
    final boolean busy;
    final int currentCount;
    /**
     * Entries to import. Commit stays disabled when this is 0 or less, and the commit label shows
     * it.
     */
    final int count;
    final r2.a_2 exportErrors;
    /**
     * Passed to ImportReviewContent. There, a null value together with a missing source table
     * turns off tapping on issue rows.
     */
    final r2.f_2 correct;
    final r2.a_2 cancel;
    /**
     * These state holders are handed unchanged to the list content. replaceState and skipState
     * also go to the commit action.
     */
    final Z_2 replaceState;
    final Z_2 skipState;
    final Z_2 editingState;
    final Z_2 editErrorState;
    /**
     * Called only through an ImportCommitAction with code 5 that also holds replaceState and
     * skipState.
     */
    final r2.e_2 commit;

    public ImportReviewBody(ImportReview review, boolean busy, int currentCount, int count, r2.a_2 exportErrors, r2.f_2 correct, r2.a_2 cancel, Z_2 replaceState, Z_2 skipState, Z_2 editingState, Z_2 editErrorState, r2.e_2 commit) {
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
        if ((((Number) i).intValue() & 3) == 2 && c.E()) {
            c.V();
        } else {
            // Outer column
            u.c_2 top = i_2.c;
            h_2 start = g0.c_2.p;
            r_2 columnPolicy = q_2.a(top, start, c, 0);
            long keyHash = c.T;
            // Same fold of c.T as in the other rows: XOR of the high and low 32 bits, truncated to
            // int.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = c.l();
            g0.r_2 materialized = g0.a_2.c(c, o_2.a);
            E_2 constructor = F0.i_2.b;
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            F0.h_2 setMeasurePolicy = F0.i_2.e;
            U.b_2.x(c, columnPolicy, setMeasurePolicy);
            F0.h_2 setLocals = F0.i_2.d;
            U.b_2.x(c, locals, setLocals);
            F0.h_2 setKeyHash = F0.i_2.f;
            if (c.S || !j_2.a(c.P(), hash)) {
                l.a_2.t(hash, c, hash, setKeyHash);
            }
            F0.h_2 setModifier = F0.i_2.c;
            U.b_2.x(c, materialized, setModifier);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // These three sizes are shared by the header padding, the list content padding and the
            // footer spacing.
            float padStart = 20;
            float gap = 12;
            float padSmall = 8;
            // Header row: title, source and cancel button
            g0.r_2 headerModifier = androidx.compose.foundation.layout.b_2.l(fillMaxWidth, padStart, gap, padSmall, padSmall);
            g0.i_2 centerVertically = g0.c_2.n;
            U_2 headerPolicy = T_2.a(i_2.a, centerVertically, c, 48);
            long keyHash2 = c.T;
            int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            n0_2 locals2 = c.l();
            g0.r_2 materialized2 = g0.a_2.c(c, headerModifier);
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, headerPolicy, setMeasurePolicy);
            U.b_2.x(c, locals2, setLocals);
            if (c.S || !j_2.a(c.P(), hash2)) {
                l.a_2.t(hash2, c, hash2, setKeyHash);
            }
            U.b_2.x(c, materialized2, setModifier);
            V_2 rowScope = V_2.a;
            g0.r_2 weight = l.a_2.B(rowScope, 1.0F);
            r_2 titlePolicy = q_2.a(top, start, c, 0);
            long keyHash3 = c.T;
            int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            n0_2 locals3 = c.l();
            g0.r_2 materialized3 = g0.a_2.c(c, weight);
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, titlePolicy, setMeasurePolicy);
            U.b_2.x(c, locals3, setLocals);
            if (c.S || !j_2.a(c.P(), hash3)) {
                l.a_2.t(hash3, c, hash3, setKeyHash);
            }
            U.b_2.x(c, materialized3, setModifier);
            Q0_2 localTypography = K3.a;
            // The title uses typography field h. The source line below uses field l with the muted
            // color.
            g3.b("Kiểm tra dữ liệu nhập", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) c.j(localTypography)).h, c, 6, 0, 131070);
            ImportReview review = this.review;
            String source = review.getSource();
            N_2 bodySmall = ((J3) c.j(localTypography)).l;
            g3.b(source, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, c, 0, 0, 131066);
            c.p(true);
            boolean busy = this.busy;
            boolean enabled = !busy;
            c0.d_2 content = ComposableSingletons$ImportReviewKt.getLambda$_1249803801$app_release();
            r2.a_2 cancel = this.cancel;
            // The header cancel and the footer cancel call the same cancel callback and share one
            // enabled flag, so both turn off while busy.
            o2.g(cancel, null, enabled, null, null, content, c, 1572864, 58);
            c.p(true);
            // The weight is the constant 1.0, so this branch never runs.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Built with fill false, unlike the true used for the text in ExportErrorsItem.
            LayoutWeightElement listWeight = new LayoutWeightElement(1.0F, false);
            u.N_2 contentPadding = new u.N_2(padStart, padSmall, padStart, padSmall);
            g_2 spacing = i_2.g(10);
            c.a0(-1224400529);
            int currentCount = this.currentCount;
            int count = this.count;
            r2.a_2 exportErrors = this.exportErrors;
            r2.f_2 correct = this.correct;
            // Using | instead of || makes all six calls on c run every time, so the sequence of
            // calls does not depend on earlier results.
            boolean invalid = c.h(review) | c.g(busy) | c.d(currentCount) | c.d(count) | c.f(exportErrors) | c.f(correct);
            Object remembered = c.P();
            U.U_2 empty = n_2.a;
            Z_2 replaceState = this.replaceState;
            Z_2 skipState = this.skipState;
            // A new ImportReviewContent is built when invalid is true or c.P() returns n_2.a.
            // Otherwise the stored instance is cast and reused.
            if (invalid || remembered == empty) {
                ImportReviewContent listContent = new ImportReviewContent(review, currentCount, count, busy, replaceState, skipState, exportErrors, correct, this.editingState, this.editErrorState);
                c.k0(listContent);
                remembered = listContent;
            }
            r2.c_2 listBuilder = (r2.c_2) remembered;
            c.p(false);
            p_2.b(listWeight, null, contentPadding, spacing, null, null, false, null, listBuilder, c, 24960, 490);
            c.a0(1549191043);
            // The progress bar appears only while busy, placed between the list and the footer at
            // full width.
            if (busy) {
                j2_2.c(fillMaxWidth, 0L, 0L, 0, 0.0F, c, 6);
            }
            c.p(false);
            // Footer row: cancel and confirm buttons
            g0.r_2 footerModifier = androidx.compose.foundation.layout.b_2.i(fillMaxWidth, 16);
            // The footer row spaces its children by the same gap of 12 used in the header padding.
            U_2 footerPolicy = T_2.a(i_2.g(gap), g0.c_2.m, c, 6);
            long keyHash4 = c.T;
            int hash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
            n0_2 locals4 = c.l();
            g0.r_2 materialized4 = g0.a_2.c(c, footerModifier);
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, footerPolicy, setMeasurePolicy);
            U.b_2.x(c, locals4, setLocals);
            if (c.S || !j_2.a(c.P(), hash4)) {
                l.a_2.t(hash4, c, hash4, setKeyHash);
            }
            U.b_2.x(c, materialized4, setModifier);
            g0.r_2 cancelWeight = l.a_2.B(rowScope, 1.0F);
            float buttonHeight = 48;
            // Both footer buttons are 48 high and use a corner of 14. The cancel button takes
            // factor 1.0 through l.a_2.B, and commit takes 1.4.
            g0.r_2 cancelModifier = androidx.compose.foundation.layout.c_2.d(cancelWeight, buttonHeight);
            float corner = 14;
            o2.i(cancel, cancelModifier, enabled, B.e_2.a(corner), null, null, null,
                    ComposableSingletons$ImportReviewKt.getLambda$763578876$app_release(), c, 805306368, 496);
            c.a0(-1746271574);
            r2.e_2 commit = this.commit;
            boolean commitChanged = c.f(commit);
            Object onCommit = c.P();
            // The commit action is rebuilt only when c.f(commit) is true or nothing is stored. The
            // two holders it captures stay the same objects.
            if (commitChanged || onCommit == empty) {
                onCommit = new ImportCommitAction((Object) commit, (Object) replaceState, (Object) skipState, 5);
                c.k0(onCommit);
            }
            r2.a_2 onClick = (r2.a_2) onCommit;
            c.p(false);
            // Commit is enabled only when busy is false and count is above 0. For example, count 0
            // disables it even when idle. Its label comes from ReplaceButtonLabel, which reads
            // replaceState on its own.
            o2.b(onClick, androidx.compose.foundation.layout.c_2.d(l.a_2.B(rowScope, 1.4F), buttonHeight), !busy && count > 0, B.e_2.a(corner), null,
                    null, null, null, c0.i_2.d(-58738754, new ReplaceButtonLabel(count, replaceState), c),
                    c, 805306368, 496);
            // The first call closes the footer row and the second closes the outer column.
            c.p(true);
            c.p(true);
        }
        return m_2.a;
    }
}
