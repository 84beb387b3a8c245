/*
 * Stateless two-argument composable body: unless the composer may skip it, it passes the fixed
 * label "Kích hoạt key" (activate key) to TextKt.b.
 */
package vn.elteren.smss.next.licensing;

import R.TextKt;

import U.Composer;

import d2.Unit;

import r2.Function2;

final class ActivateKeyText implements Function2 {
    public static final ActivateKeyText INSTANCE = new ActivateKeyText();

    public ActivateKeyText() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reached when the low two bits of changedArg are not 2, e.g. 3 & 3 = 3, or when the
            // composer is not skipping.
            TextKt.b("Kích hoạt key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
