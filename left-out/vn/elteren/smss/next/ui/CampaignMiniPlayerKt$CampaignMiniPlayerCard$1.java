/*
 * Body of the mini player's BoxWithConstraints. It turns the box constraints and the measured card
 * size into the largest allowed x and y, then picks a target position from either the drag state
 * or a default near the top end. Position and bounds go through U.b_2.w and are handed, with the
 * x, y and dragged states, to the $1$3$1 pointer handler. Offset, size and pointer lambdas are
 * each rebuilt only when their inputs change.
 */
package vn.elteren.smss.next.ui;

import C.C0_2;

import R.Z2;
import R.a0_2;

import U.Z_2;
import U.d0_2;
import U.n_2;
import U.s_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import c0.i_2;

import c1.l_2;

import d2.g_2;
import d2.m_2;

import g0.r_2;

import app.collect.j_2;

import app.layout.p_2;

import app.sending.v_2;

import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;

import z0.y_2;

final class CampaignMiniPlayerKt$CampaignMiniPlayerCard$1 implements r2.f_2 {
    final c1.c_2 $density;
    final d0_2 $xState;
    final d0_2 $yState;
    final Z_2 $draggedState;
    final r2.a_2 $open;
    final Z_2 $sizeState;
    final SendSession $session;
    final SendSummary $summary;

    public CampaignMiniPlayerKt$CampaignMiniPlayerCard$1(c1.c_2 density, SendSession sendSession, d0_2 xState, d0_2 yState, Z_2 draggedState, r2.a_2 action, Z_2 sizeState, SendSummary sendSummary) {
        this.$density = density;
        this.$session = sendSession;
        this.$xState = xState;
        this.$yState = yState;
        this.$draggedState = draggedState;
        this.$open = action;
        this.$sizeState = sizeState;
        this.$summary = sendSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        p_2 scope = (p_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$BoxWithConstraints");
        long constraints = scope.b;
        c1.c_2 scopeDensity = scope.a;
        // Bits 1 and 2 describe the receiver; when the caller leaves them zero, f(scope) sets 4 if
        // it changed or 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The mask 19 keeps bits 0, 1 and 4; the body is skipped only for 18 (bits 1 and 4 set,
        // bit 0 clear) with E() true.
        if ((changed & 19) != 18 || !composer.E()) {
            // When d reports no bound, the width limit is positive infinity.
            float widthLimit = c1.a_2.d(constraints) ? scopeDensity.c0(c1.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            c1.c_2 density = this.$density;
            // The upper 32 bits of the packed size are subtracted from the limit and the result is
            // floored at zero. A limit of 360 with 220 in the upper bits gives maxX 140, and a
            // card wider than the box gives 0.
            float maxX = Math.max(density.r(widthLimit) - ((int) (((l_2) this.$sizeState.getValue()).a >> 32)), 0.0f);
            // Works like maxX but uses the lower 32 bits and the c/g pair of constraint calls.
            float maxY = Math.max(density.r(c1.a_2.c(constraints) ? scopeDensity.c0(c1.a_2.g(constraints)) : Float.POSITIVE_INFINITY) - ((int) (((l_2) this.$sizeState.getValue()).a & 4294967295L)), 0.0f);
            // While dragged, the stored x and y go to v_2.e with ranges 0..maxX and 0..maxY.
            // Otherwise x is maxX minus r(12), floored at 0, and y is r(80), capped at maxY. With
            // r(12)=12, r(80)=80, maxX 140 and maxY 50, this gives (128, 50).
            g_2 target = ((Boolean) this.$draggedState.getValue()).booleanValue() ? new g_2(Float.valueOf(v_2.e(this.$xState.g(), 0.0f, maxX)), Float.valueOf(v_2.e(this.$yState.g(), 0.0f, maxY))) : new g_2(Float.valueOf(maxX - density.r(12) < 0.0f ? 0.0f : maxX - density.r(12)), Float.valueOf(density.r(80) > maxY ? maxY : density.r(80)));
            Z_2 positionState = U.b_2.w(target, composer);
            Z_2 boundsState = U.b_2.w(new g_2(Float.valueOf(maxX), Float.valueOf(maxY)), composer);
            B.d_2 shape = B.e_2.a(24);
            long brand = ThemeKt.getBrand();
            long surface = ((R.Z_2) composer.j(a0_2.a)).b;
            composer.a0(5004770);
            boolean positionChanged = composer.f(positionState);
            Object offsetBlock = composer.P();
            // The offset lambda is rebuilt only when positionState changed or the slot holds
            // n_2.a, so an unchanged position reuses the same instance.
            if (positionChanged || offsetBlock == n_2.a) {
                offsetBlock = new C0_2(7, positionState);
                composer.k0(offsetBlock);
            }
            r2.c_2 offsetFunction = (r2.c_2) offsetBlock;
            composer.p(false);
            r_2 sizedModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.b_2.f(offsetFunction), 220);
            composer.a0(5004770);
            Object sizeBlock = composer.P();
            // This lambda depends only on sizeState, which is created once, so it is built only
            // while the slot holds n_2.a.
            if (sizeBlock == n_2.a) {
                sizeBlock = new C0_2(8, this.$sizeState);
                composer.k0(sizeBlock);
            }
            r2.c_2 sizeFunction = (r2.c_2) sizeBlock;
            composer.p(false);
            r_2 taggedModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.layout.a_2.e(sizedModifier, sizeFunction), "campaign-mini-player");
            String id = this.$session.getId();
            composer.a0(-1224400529);
            // Uses | rather than || so f runs for every key on every pass in a fixed order;
            // short-circuiting would skip the calls after the first change.
            boolean xChanged = composer.f(this.$xState) | composer.f(positionState);
            boolean yChanged = composer.f(this.$yState) | xChanged;
            boolean inputsChanged = composer.f(this.$draggedState) | yChanged | composer.f(boundsState);
            Object handlerBlock = composer.P();
            if (inputsChanged || handlerBlock == n_2.a) {
                CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$3$1 created = new CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$3$1(positionState, this.$xState, this.$yState, this.$draggedState, boundsState);
                composer.k0(created);
                handlerBlock = created;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerBlock;
            composer.p(false);
            // The session id is passed to y_2.a together with the handler.
            r_2 cardModifier = y_2.a(taggedModifier, id, handler);
            c0.d_2 content = i_2.d(580172837, new CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$4(this.$session, this.$summary), composer);
            // Z2.c receives $open, the shape from B.e_2.a(24), the brand and surface values and
            // the $1$4 content lambda.
            Z2.c(this.$open, cardModifier, false, shape, brand, surface, 8.0f, null, null, content, composer, 12582912, 836);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
