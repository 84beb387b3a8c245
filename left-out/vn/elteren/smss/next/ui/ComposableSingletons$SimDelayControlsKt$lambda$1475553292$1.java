/*
 * Passes the text "Số giây (1–86400)" to g3.b. The range appears only in this text; nothing here
 * checks a number against 1 or 86400.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SimDelayControlsKt$lambda$1475553292$1 implements r2.e_2 {
    public static final ComposableSingletons$SimDelayControlsKt$lambda$1475553292$1 INSTANCE = new ComposableSingletons$SimDelayControlsKt$lambda$1475553292$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        // Mask 3 covers the two low bits, so changed = 2 and changed = 6 both leave 2 and reach
        // composer.E().
        if ((changed & 3) != 2 || !composer.E()) {
            g3.b("Số giây (1–86400)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SimDelayControlsKt$lambda$1475553292$1() {}
}
