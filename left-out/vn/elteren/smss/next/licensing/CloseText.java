/*
 * Stateless three-argument composable body that passes the fixed label "Đóng" (close) to TextKt.b
 * unless the composer may skip it.
 */
package vn.elteren.smss.next.licensing;

import R.TextKt;

import U.Composer;

import d2.Unit;

import r2.Function3;

final class CloseText implements Function3 {
    public static final CloseText INSTANCE = new CloseText();

    public CloseText() {
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when the inputs are unchanged
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Runs when changed & 0x11 is not 16, e.g. 17 & 0x11 = 17, or when the composer is not
            // skipping; the scope argument is never read.
            TextKt.b("Đóng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
