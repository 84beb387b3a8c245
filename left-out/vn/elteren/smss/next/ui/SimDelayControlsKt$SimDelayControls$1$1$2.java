/*
 * Button content that shows one SIM's delay as text: the SIM label, a colon, the stored seconds
 * and then "giây". For example, a label L with 5 seconds gives "L: 5 giây".
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

import vn.elteren.smss.next.sending.SimChoice;

final class SimDelayControlsKt$SimDelayControls$1$1$2 implements r2.f_2 {
    final SimChoice $sim;
    final long $seconds;

    public SimDelayControlsKt$SimDelayControls$1$1$2(SimChoice simChoice, long j3) {
        this.$sim = simChoice;
        this.$seconds = j3;
    }

    @Override // r2.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 OutlinedButton = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int intValue = ((Number) obj3).intValue();
        j_2.e(OutlinedButton, "$this$OutlinedButton");
        // The text is skipped in favour of composer.V() only when intValue & 17 equals 16 and
        // composer.E() returns true.
        if ((intValue & 17) != 16 || !composer.E()) {
            g3.b(this.$sim.getLabel() + ": " + this.$seconds + " giây", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
