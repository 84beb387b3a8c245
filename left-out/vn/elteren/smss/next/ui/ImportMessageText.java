/*
 * Shows the stored message as a single text with default styling. Apart from the c.E() and c.V()
 * check on the low two flag bits, it has no other logic.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ImportMessageText implements r2.e_2 {
    final String message;

    public ImportMessageText(String message) {
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        s_2 c = (s_2) composer;
        if ((((Number) i).intValue() & 3) == 2 && c.E()) {
            c.V();
        } else {
            g3.b(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
        }
        return m_2.a;
    }
}
