/*
 * Composables for a send session's floating mini player. CampaignMiniPlayer gets a summary flow
 * for the session id from the workspace model and reads its value, starting from a default
 * SendSummary. It passes that value to CampaignMiniPlayerCard, which sets up dragged, x, y and
 * size states and hands them to the $1 lambda for placement and drawing. Each function stores a
 * w_2 or H.l_2 in the restart scope's d field, holding its arguments and its original changed
 * value.
 */
package vn.elteren.smss.next.ui;

import C.w_2;

import G0.E0_2;

import U.U_2;
import U.Z_2;
import U.d0_2;
import U.n_2;
import U.s0_2;
import U.s_2;

import c0.i_2;

import c1.l_2;

import d0.k_2;

import app.collect.j_2;

import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;

public abstract class CampaignMiniPlayerKt {
    public static final void CampaignMiniPlayer(WorkspaceModel workspaceModel, SendSession sendSession, r2.a_2 action, s_2 composer, int changed) {
        int dirty;
        j_2.e(action, "open");
        composer.b0(-619774096);
        // Each argument takes a 3-bit slot: 4 or 2 for the model, 32 or 16 for the session, 256 or
        // 128 for the action, with the higher value when h or f reports a change.
        dirty = (composer.h(workspaceModel) ? 4 : 2) | changed;
        dirty |= composer.f(sendSession) ? 32 : 16;
        dirty |= composer.h(action) ? 256 : 128;
        // The mask 147 keeps bits 0, 1, 4 and 7. It equals 146 only when all three arguments
        // report no change (2|16|128) and bit 0 is clear, and only then, with E() true, is the
        // body skipped.
        if ((dirty & 147) != 146 || !composer.E()) {
            composer.a0(5004770);
            // The summary flow is requested again only when f reports the id changed or the slot
            // holds n_2.a.
            boolean idChanged = composer.f(sendSession.getId());
            Object cached = composer.P();
            if (idChanged || cached == n_2.a) {
                cached = workspaceModel.sendSummary(sendSession.getId());
                composer.k0(cached);
            }
            F2.d_2 summaryFlow = (F2.d_2) cached;
            composer.p(false);
            // v1.j_2.a gets a starting SendSummary built from the session total and 2046. The
            // flags move the session bits from slot 2 to slot 1 and keep the action in slot 3, so
            // a session change bit of 32 becomes (32 >> 3) & 14 = 4.
            CampaignMiniPlayerCard(sendSession, (SendSummary) v1.j_2.a(summaryFlow, new SendSummary(sendSession.getTotal(), 2046), composer, 0).getValue(), action, composer, (dirty & 896) | ((dirty >> 3) & 14));
        } else {
            composer.V();
        }
        s0_2 restartScope = composer.t();
        if (restartScope != null) {
            // Stores the original changed value, not dirty, together with the arguments.
            restartScope.d = new w_2(workspaceModel, sendSession, action, changed, 1);
        }
    }

    public static final void CampaignMiniPlayerCard(SendSession sendSession, SendSummary sendSummary, r2.a_2 action, s_2 composer, int changed) {
        j_2.e(sendSummary, "summary");
        j_2.e(action, "open");
        composer.b0(-1791370714);
        int dirty = changed;
        // The session slot is probed only when the caller left bits 1 and 2 clear; the summary and
        // the action are always probed.
        if ((changed & 6) == 0) {
            dirty |= composer.f(sendSession) ? 4 : 2;
        }
        dirty |= composer.f(sendSummary) ? 32 : 16;
        dirty |= composer.h(action) ? 256 : 128;
        if ((dirty & 147) != 146 || !composer.E()) {
            c1.c_2 density = (c1.c_2) composer.j(E0_2.h);
            // The dragged, x and y states each take the session id as their key array and use a
            // B1.a_2 factory that is cached once in the slot.
            Object[] draggedKeys = {sendSession.getId()};
            composer.a0(1849434622);
            Object draggedInit = composer.P();
            U_2 empty = n_2.a;
            if (draggedInit == empty) {
                draggedInit = new B1.a_2(18);
                composer.k0(draggedInit);
            }
            r2.a_2 draggedFactory = (r2.a_2) draggedInit;
            composer.p(false);
            Z_2 draggedState = (Z_2) k_2.f(draggedKeys, draggedFactory, composer, 48);
            Object[] xKeys = {sendSession.getId()};
            composer.a0(1849434622);
            Object xInit = composer.P();
            if (xInit == empty) {
                xInit = new B1.a_2(19);
                composer.k0(xInit);
            }
            r2.a_2 xFactory = (r2.a_2) xInit;
            composer.p(false);
            d0_2 xState = (d0_2) k_2.f(xKeys, xFactory, composer, 48);
            Object[] yKeys = {sendSession.getId()};
            composer.a0(1849434622);
            Object yInit = composer.P();
            if (yInit == empty) {
                yInit = new B1.a_2(20);
                composer.k0(yInit);
            }
            r2.a_2 yFactory = (r2.a_2) yInit;
            composer.p(false);
            d0_2 yState = (d0_2) k_2.f(yKeys, yFactory, composer, 48);
            composer.a0(1849434622);
            Object sizeInit = composer.P();
            if (sizeInit == empty) {
                // The size starts as l_2(0L), so both packed halves are zero and maxX and maxY in
                // $1 equal the full limits until a size is written.
                sizeInit = U.b_2.t(new l_2(0L));
                composer.k0(sizeInit);
            }
            Z_2 sizeState = (Z_2) sizeInit;
            composer.p(false);
            // The $1 lambda receives the density, the three keyed states, sizeState, the open
            // action and the summary.
            u.d_2.a(androidx.compose.foundation.layout.c_2.b, null, i_2.d(555192976, new CampaignMiniPlayerKt$CampaignMiniPlayerCard$1(density, sendSession, xState, yState, draggedState, action, sizeState, sendSummary), composer), composer, 3078);
        } else {
            composer.V();
        }
        s0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new H.l_2(sendSession, sendSummary, action, changed, 3);
        }
    }
}
