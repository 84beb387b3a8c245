/*
 * Text field for editing a SIM's delay. It shows the string held in the text state and takes a
 * C0_2 change handler, tag 14, created once from that state and kept in the composer slot. It also
 * passes keyboard options j0_2(3, 0, 123), two shared lambdas from
 * ComposableSingletons$SimDelayControlsKt, and a flag that depends on whether seconds is stored.
 */
package vn.elteren.smss.next.ui;

import C.C0_2;
import C.j0_2;

import R.X1_2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class SimDelayControlsKt$SimDelayControls$2$5 implements r2.e_2 {
    final Long $seconds;
    final Z_2 $text$delegate;

    public SimDelayControlsKt$SimDelayControls$2$5(Long l3, Z_2 mutableState) {
        this.$seconds = l3;
        this.$text$delegate = mutableState;
    }

    @Override // r2.e_2
    public final Object invoke(Object obj, Object obj2) {
        r2.c_2 onValueChange;
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            Z_2 mutableState = this.$text$delegate;
            String target = (String) mutableState.getValue();
            boolean noSeconds = this.$seconds == null;
            j0_2 keyboardOptions = new j0_2(3, 0, 123);
            composer.a0(5004770);
            Object value = composer.P();
            if (value == n_2.a) {
                value = new C0_2(14, mutableState);
                composer.k0(value);
            }
            onValueChange = (r2.c_2) value;
            composer.p(false);
            X1_2.b(target, onValueChange, null, false, null, ComposableSingletons$SimDelayControlsKt.getLambda$1475553292$app_release(), null, null, null, ComposableSingletons$SimDelayControlsKt.getLambda$_1319374631$app_release(), noSeconds, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1572912, 12779904, 8212412);
        } else {
            composer.V();
        }
        return m_2.a;
    }
}
