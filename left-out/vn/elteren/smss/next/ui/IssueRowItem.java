/*
 * Draws one entry of the issue list. It takes the ImportIssue at the given index from items and
 * shows a pink line with its row and reason, a muted line from its value, an optional
 * brand-colored hint, and a divider. The column gets a click modifier with an IssueEditAction only
 * when correct is non-null, the review has a source table and busy is false. The hint checks just
 * the first two conditions.
 */
package vn.elteren.smss.next.ui;

import A2.l_2;

import F0.E_2;
import F0.h_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;
import R.o2;

import U.Q0_2;
import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import java.util.List;

import r2.g_2;

import app.collect.j_2;

import app.layout.i_2;
import app.layout.q_2;

import vn.elteren.smss.next.data.ImportIssue;
import vn.elteren.smss.next.data.ImportReview;

public final class IssueRowItem implements g_2 {
    final List items;
    final r2.f_2 correct;
    final ImportReview review;
    final boolean busy;
    final Z_2 editingState;
    final Z_2 editErrorState;

    public IssueRowItem(List items, r2.f_2 correct, ImportReview review, boolean busy, Z_2 editingState, Z_2 editErrorState) {
        this.items = items;
        this.correct = correct;
        this.review = review;
        this.busy = busy;
        this.editingState = editingState;
        this.editErrorState = editErrorState;
    }

    @Override
    public final Object invoke(Object itemsScope, Object position, Object composer, Object flags) {
        w.b_2 scope = (w.b_2) itemsScope;
        int index = ((Number) position).intValue();
        s_2 c = (s_2) composer;
        int changed = ((Number) flags).intValue();
        int dirty;
        // When bits 0x6 of changed are clear, dirty becomes 4 or 2, depending on c.f(scope), ORed
        // with changed.
        if ((changed & 6) == 0) {
            dirty = (c.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When bits 0x30 are clear, 32 or 16 is added the same way from c.d(index). For example,
        // changed 0 with both checks true gives 36.
        if ((changed & 0x30) == 0) {
            dirty |= c.d(index) ? 32 : 16;
        }
        // The body runs when c.S accepts dirty & 1 and the test that bits 0x93 differ from 146
        // (0x92). Otherwise only c.V() runs.
        if (c.S(dirty & 1, (dirty & 0x93) != 146)) {
            // The index is used directly on items, so an index past its end throws here.
            ImportIssue issue = (ImportIssue) this.items.get(index);
            c.a0(142966234);
            r_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            c.a0(-965218814);
            ImportReview review = this.review;
            r2.f_2 correct = this.correct;
            o_2 companion = o_2.a;
            r_2 modifier;
            // Rows are tappable only when they can be corrected
            if (correct != null && review.getSourceTable() != null && !this.busy) {
                c.a0(-1746271574);
                // The action is rebuilt when c.f(issue) is true or nothing is stored, so each
                // row's handler holds that row's own issue.
                boolean issueChanged = c.f(issue);
                Object remembered = c.P();
                if (issueChanged || remembered == n_2.a) {
                    remembered = new IssueEditAction(issue, this.editingState, this.editErrorState);
                    c.k0(remembered);
                }
                r2.a_2 onClick = (r2.a_2) remembered;
                c.p(false);
                modifier = androidx.compose.foundation.a_2.c(companion, false, null, onClick, 15);
            } else {
                modifier = companion;
            }
            c.p(false);
            // Full width comes first, then the click modifier or the plain o_2.a is joined through
            // .i.
            r_2 columnModifier = fillMaxWidth.i(modifier);
            u.r_2 columnPolicy = q_2.a(i_2.c, g0.c_2.p, c, 0);
            long keyHash = c.T;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = c.l();
            r_2 materialized = g0.a_2.c(c, columnModifier);
            E_2 constructor = F0.i_2.b;
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, columnPolicy, F0.i_2.e);
            U.b_2.x(c, locals, F0.i_2.d);
            h_2 setKeyHash = F0.i_2.f;
            if (c.S || !j_2.a(c.P(), hash)) {
                l.a_2.t(hash, c, hash, setKeyHash);
            }
            U.b_2.x(c, materialized, F0.i_2.c);
            // A row of 7 with reason X gives the text "Dòng 7: X".
            StringBuilder reasonLine = new StringBuilder();
            reasonLine.append("Dòng ");
            reasonLine.append(issue.getRow());
            reasonLine.append(": ");
            reasonLine.append(issue.getReason());
            Q0_2 localTypography = K3.a;
            N_2 bodySmall = ((J3) c.j(localTypography)).l;
            g3.b(reasonLine.toString(), null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, c, 0, 0, 131066);
            // The value goes through l_2.q0 with 120. If l_2.h0 accepts the result, the
            // placeholder "(trống)" is shown instead.
            String truncate = l_2.q0(issue.getValue(), 120);
            if (l_2.h0(truncate)) {
                truncate = "(trống)";
            }
            N_2 bodySmall2 = ((J3) c.j(localTypography)).l;
            g3.b(truncate, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall2, c, 0, 0, 131066);
            c.a0(-1538176578);
            // busy is left out of this test, unlike the click test. So the hint stays visible
            // while taps are turned off during busy.
            if (correct != null && review.getSourceTable() != null) {
                StringBuilder hint = new StringBuilder();
                hint.append("Chạm để sửa dòng ");
                hint.append(issue.getRow());
                N_2 labelStyle = ((J3) c.j(localTypography)).o;
                g3.b(hint.toString(), null, ThemeKt.getBrand(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, c, 0, 0, 131066);
            }
            c.p(false);
            // The divider after the texts takes ThemeKt.getLine() as its color.
            o2.f(androidx.compose.foundation.layout.b_2.m(companion, 0.0F, 8, 0.0F, 0.0F, 13), 0.0F, ThemeKt.getLine(), c, 6, 2);
            // c.p(true) closes the column. The c.p(false) after it pairs with c.a0(142966234) at
            // the top of the body.
            c.p(true);
            c.p(false);
        } else {
            c.V();
        }
        return m_2.a;
    }
}
