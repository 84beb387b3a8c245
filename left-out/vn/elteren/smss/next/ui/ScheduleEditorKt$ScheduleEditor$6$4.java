/*
 * Lays out the content of the time step as one box node. Its modifier is built from o_2.a with 0
 * and the 420 maxHeight value and then passed through A_2.H. Inside the box, x3.c is given the
 * captured timePickerState.
 */
package vn.elteren.smss.next.ui;

import D0.P;

import F0.E_2;
import F0.h_2;
import F0.i_2;
import F0.j_2;

import R.x3;
import R.z3;

import U.n0_2;
import U.s_2;

import W1.A_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import app.layout.l_2;

final class ScheduleEditorKt$ScheduleEditor$6$4 implements r2.e_2 {
    final z3 $time;

    public ScheduleEditorKt$ScheduleEditor$6$4(z3 time) {
        $time = time;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            float maxHeight = 420;
            r_2 boxModifier = A_2.H(androidx.compose.foundation.layout.c_2.f(o_2.a, 0.0F, maxHeight, 1), A_2.E(composer), true);
            P boxPolicy = l_2.d(g0.c_2.d, false);
            long boxKey = composer.T;
            // Folds the 64-bit composite key into an int by XOR of its high and low halves, as
            // Long.hashCode does. For example, a key of 0x100000002 gives 2 ^ 1 = 3.
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            n0_2 boxLocals = composer.l();
            r_2 materialized = g0.a_2.c(composer, boxModifier);
            j_2.b.getClass();
            E_2 boxFactory = i_2.b;
            composer.d0();
            // When composer.S is set, the node is created from boxFactory; otherwise composer.n0()
            // is called instead. After that, the setters below apply policy, locals, hash and
            // modifier in that order.
            if (composer.S) {
                composer.k(boxFactory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, boxPolicy, i_2.e);
            U.b_2.x(composer, boxLocals, i_2.d);
            h_2 setBoxHash = i_2.f;
            // The hash setter runs only on a fresh node or when the stored slot value differs from
            // boxHash, so an unchanged hash is not written again.
            if (composer.S || !s2.j_2.a(composer.P(), boxHash)) {
                l.a_2.t(boxHash, composer, boxHash, setBoxHash);
            }
            U.b_2.x(composer, materialized, i_2.c);
            x3.c(0, null, $time, composer, null);
            composer.p(true);
        }
        return m_2.a;
    }
}
