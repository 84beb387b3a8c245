/*
 * Draws the vector returned by a.a_2.u() with ThemeKt.getPink() in the fourth slot and flag 4,
 * where the untinted icons pass 0L and 0xC. If the low two changed bits equal 2 and composer.E()
 * holds, it calls composer.V() instead.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import d2.m_2;

/**
 * Static content lambda for icon
 */
final class HandleChunkIconContent implements r2.e_2 {
    public static final HandleChunkIconContent INSTANCE = new HandleChunkIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            x1_2.b(a.a_2.u(), null, null, ThemeKt.getPink(), composer, 0x30, 4);
        }
        return m_2.a;
    }

    public HandleChunkIconContent() {}
}
