/*
 * Stateless three-argument composable body that passes the fixed label "Nhập key" (enter key) to
 * TextKt.b unless the composer may skip it; its first argument is never read.
 */
package vn.elteren.smss.next.licensing;

import R.TextKt;

import U.Composer;

import d2.Unit;

import r2.Function3;

final class EnterKeyText implements Function3 {
    public static final EnterKeyText INSTANCE = new EnterKeyText();

    public EnterKeyText() {
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when the inputs are unchanged
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            // Skipping needs both the masked value 16, e.g. changed = 16 or 0x30, and a composer
            // that reports skipping.
            composer.skipToGroupEnd();
        } else {
            TextKt.b("Nhập key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
