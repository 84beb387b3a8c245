/*
 * Title text for one SIM's delay, built by C1.d_2.E from the fixed prefix "Thời gian chờ " and the
 * SIM label. When the int argument & 3 equals 2 and composer.E() is true, only composer.V() runs.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import vn.elteren.smss.next.sending.SimChoice;

final class SimDelayControlsKt$SimDelayControls$2$4 implements r2.e_2 {
    final SimChoice $sim;

    public SimDelayControlsKt$SimDelayControls$2$4(SimChoice simChoice) {
        this.$sim = simChoice;
    }

    @Override // r2.e_2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            g3.b(C1.d_2.E("Thời gian chờ ", this.$sim.getLabel()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
