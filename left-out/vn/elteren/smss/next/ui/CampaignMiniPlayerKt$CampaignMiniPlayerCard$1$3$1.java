/*
 * Pointer handler for the mini player card: invoke hands y0_2.c the pointer scope and a q.u_2
 * built from the position, x, y, dragged and bounds states. The card composable passes in these
 * same state objects, so both sides read and write shared state.
 */
package vn.elteren.smss.next.ui;

import C.Q0_2;
import C.u_2;
import C.w_2;

import N.j0_2;

import U.Z_2;
import U.d0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import d2.m_2;

import o.D_2;

import q.y0_2;

import app.collect.t_2;

import z0.v_2;

final class CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$3$1 implements PointerInputEventHandler {
    final Z_2 $boundsState;
    final Z_2 $draggedState;
    final Z_2 $positionState;
    final d0_2 $xState;
    final d0_2 $yState;

    public CampaignMiniPlayerKt$CampaignMiniPlayerCard$1$3$1(Z_2 positionState, d0_2 xState, d0_2 yState, Z_2 draggedState, Z_2 boundsState) {
        this.$positionState = positionState;
        this.$xState = xState;
        this.$yState = yState;
        this.$draggedState = draggedState;
        this.$boundsState = boundsState;
    }

    @Override
    public final Object invoke(v_2 scope, h2.c_2 continuation) {
        d0_2 xState = this.$xState;
        float unused = q.w_2.a;
        Object result = y0_2.c(scope, new q.u_2(new D_2(4), new t_2(), null, new Q0_2(3, new u_2(this.$positionState, xState, this.$yState, this.$draggedState, 1)), new w_2(xState, this.$boundsState, this.$yState, 2), new D_2(3), new j0_2(4, new D_2(3)), null), continuation);
        // A suspended call must return the coroutine marker unchanged so the caller can resume;
        // only a completed call yields m_2.a.
        if (result == i2.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }
}
