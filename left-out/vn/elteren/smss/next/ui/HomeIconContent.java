/*
 * Draws the vector from x0.c_2.t() with two null arguments and 0L. It calls composer.V() instead
 * when the low two changed bits equal 2 and composer.E() returns true. Either way it returns
 * m_2.a.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

/**
 * Static content lambda for icon
 */
final class HomeIconContent implements r2.e_2 {
    public static final HomeIconContent INSTANCE = new HomeIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            x1_2.b(x0.c_2.t(), null, null, 0L, composer, 0x30, 0xC);
        }
        return m_2.a;
    }

    public HomeIconContent() {}
}
