/*
 * Draws a button whose click handler is a ResetStateAction built with code 6 around the edit-error
 * state. The handler is read back from c.P() and is only created, then handed to c.k0, when that
 * returns n_2.a.
 */
package vn.elteren.smss.next.ui;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import app.actions.ResetStateAction;

import d2.m_2;

final class EditErrorDismissButton implements r2.e_2 {
    final Z_2 editErrorState;

    public EditErrorDismissButton(Z_2 editErrorState) {
        this.editErrorState = editErrorState;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        s_2 c = (s_2) composer;
        // When the low two flag bits equal 2 and c.E() is true, only c.V() runs and no button is
        // built.
        if ((((Number) i).intValue() & 3) == 2 && c.E()) {
            c.V();
        } else {
            c.a0(5004770);
            Object it = c.P();
            if (it == n_2.a) {
                it = new ResetStateAction(6, this.editErrorState);
                c.k0(it);
            }
            r2.a_2 onClick = (r2.a_2) it;
            c.p(false);
            o2.l(onClick, null, false, null, null, null, ComposableSingletons$ImportReviewKt.getLambda$518304830$app_release(), c, 805306374, 510);
        }
        return m_2.a;
    }
}
