/*
 * Draws the mini player card's content as a padded row holding a column of two text lines,
 * followed by an 18-unit icon. The first line shows the session state label with the submitted and
 * total counts, and the second is a fixed prompt. The row and the column each run the same
 * sequence of composer calls, and the icon's vector is built on first use.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import R.J3;
import R.K3;
import R.g3;
import R.x1_2;

import U.n0_2;
import U.s_2;

import d2.m_2;

import g0.i_2;
import g0.o_2;
import g0.r_2;

import n0.N_2;

import t0.G_2;

import app.layout.T_2;
import app.layout.U_2;
import app.layout.q_2;

import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;

final class CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$4 implements r2.e_2 {
    final SendSession $session;
    final SendSummary $summary;

    public CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$4(SendSession sendSession, SendSummary sendSummary) {
        this.$session = sendSession;
        this.$summary = sendSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // Looks at bits 0 and 1 of the second argument: the body is skipped only when they equal
        // exactly 2 and E() is true, so any other value, such as 3, redraws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            o_2 modifier = o_2.a;
            // The row gets padding values 16 and 12, while the column below gets the bare modifier
            // o_2.a.
            r_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(modifier, 16, 12);
            i_2 alignment = g0.c_2.n;
            U_2 rowPolicy = T_2.a(u.i_2.g(10), alignment, composer, 54);
            long rowKey = composer.T;
            // Folds the 64-bit key into an int by xoring its halves; a key of 0x100000002 has
            // halves 1 and 2, giving 3.
            int rowHash = (int) (rowKey ^ (rowKey >>> 32));
            n0_2 rowLocals = composer.l();
            r_2 rowModifier = g0.a_2.c(composer, paddedModifier);
            j_2.b.getClass();
            E_2 nodeFactory = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, rowPolicy, F0.i_2.e);
            U.b_2.x(composer, rowLocals, F0.i_2.d);
            h_2 setHash = F0.i_2.f;
            // The hash goes through l.a_2.t only when S is true or P() returns something other
            // than this hash, so an unchanged pass skips it.
            if (composer.S || !s2.j_2.a(composer.P(), Integer.valueOf(rowHash))) {
                l.a_2.t(rowHash, composer, rowHash, setHash);
            }
            U.b_2.x(composer, rowModifier, F0.i_2.c);
            u.r_2 columnPolicy = q_2.a(u.i_2.c, g0.c_2.p, composer, 0);
            long columnKey = composer.T;
            int columnHash = (int) (columnKey ^ (columnKey >>> 32));
            n0_2 columnLocals = composer.l();
            r_2 columnModifier = g0.a_2.c(composer, modifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, columnPolicy, F0.i_2.e);
            U.b_2.x(composer, columnLocals, F0.i_2.d);
            if (composer.S || !s2.j_2.a(composer.P(), Integer.valueOf(columnHash))) {
                l.a_2.t(columnHash, composer, columnHash, setHash);
            }
            U.b_2.x(composer, columnModifier, F0.i_2.c);
            // With 7 of 20 submitted, the line reads the sessionLabel text, a middle dot, then
            // 7/20.
            String summaryLine = SendHistoryKt.sessionLabel(this.$session.getState()) + " · " + this.$summary.getSubmitted() + "/" + this.$summary.getTotal();
            g3.b(summaryLine, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) composer.j(K3.a)).m, composer, 0, 0, 131070);
            // Fixed Vietnamese prompt to open the send session's details; it uses the theme's o
            // style, where the summary line uses m.
            g3.b("Mở chi tiết phiên gửi", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) composer.j(K3.a)).o, composer, 6, 0, 131070);
            // Pairs with the column's d0, so the icon below goes into the row after the column
            // rather than inside it.
            composer.p(true);
            // The icon is built once and cached in a static field
            t0.f_2 icon = u2.a_2.e;
            if (icon == null) {
                // The path coordinates below are in the 24 by 24 viewport given by these
                // arguments.
                t0.e_2 builder = new t0.e_2("Outlined.OpenInFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int unused = G_2.a;
                N_2 fill = new N_2(n0.r_2.b);
                W1.j_2 path = new W1.j_2(2);
                path.h(21.0f, 11.0f);
                path.g(0.0f, -8.0f);
                path.g(-8.0f, 0.0f);
                path.g(3.29f, 3.29f);
                path.g(-10.0f, 10.0f);
                path.g(-3.29f, -3.29f);
                path.g(0.0f, 8.0f);
                path.g(8.0f, 0.0f);
                path.g(-3.29f, -3.29f);
                path.g(10.0f, -10.0f);
                path.a();
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                u2.a_2.e = icon;
            }
            x1_2.b(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 18), 0L, composer, 432, 8);
            // Pairs with the row's d0 call.
            composer.p(true);
        } else {
            // Reached only when the check above found nothing changed; V is called instead of
            // emitting anything.
            composer.V();
        }
        return m_2.a;
    }
}
