/*
 * Draws a button for one SIM's delay, using a shared label lambda. Its click handler is an o_2
 * built from the seconds, context, SIM, revision counter and editing state. The handler is kept in
 * the composer slot between calls.
 */
package vn.elteren.smss.next.ui;

import P2.o_2;

import R.o2;

import U.Z_2;
import U.e0_2;
import U.n_2;
import U.s_2;

import android.content.Context;

import d2.m_2;

import vn.elteren.smss.next.sending.SimChoice;

final class SimDelayControlsKt$SimDelayControls$2$2 implements r2.e_2 {
    final Context $context;
    final Long $seconds;
    final SimChoice $sim;
    final e0_2 $revision$delegate;
    final Z_2 $editing$delegate;

    public SimDelayControlsKt$SimDelayControls$2$2(Long l3, Context context, SimChoice simChoice, e0_2 counter, Z_2 mutableState) {
        this.$seconds = l3;
        this.$context = context;
        this.$sim = simChoice;
        this.$revision$delegate = counter;
        this.$editing$delegate = mutableState;
    }

    @Override // r2.e_2
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            composer.a0(-1224400529);
            Long l3 = this.$seconds;
            // The checks are joined with | rather than ||, so all three always run. When any
            // returns true, or composer.P() gives n_2.a, a new o_2 with tag 5 is built and stored
            // through composer.k0; otherwise the stored one is reused.
            boolean changed = composer.f(l3) | composer.h(this.$context) | composer.f(this.$sim);
            Object value = composer.P();
            // the click handler is remembered and rebuilt only when its inputs change
            if (changed || value == n_2.a) {
                value = new o_2(l3, this.$context, this.$sim, this.$revision$delegate, this.$editing$delegate, 5);
                composer.k0(value);
            }
            r2.a_2 onClick = (r2.a_2) value;
            composer.p(false);
            // The third argument is true only when seconds is non-null, so it tracks whether a
            // delay value is stored.
            o2.l(onClick, null, l3 != null, null, null, null, ComposableSingletons$SimDelayControlsKt.getLambda$1978202090$app_release(), composer, 805306368, 506);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
