/*
 * Stateless two-argument composable body that passes the fixed label "Key kích hoạt" (activation
 * key) to TextKt.b unless the composer may skip it.
 */
package vn.elteren.smss.next.licensing;

import R.TextKt;

import U.Composer;

import d2.Unit;

import r2.Function2;

final class KeyActivationTitleText implements Function2 {
    public static final KeyActivationTitleText INSTANCE = new KeyActivationTitleText();

    public KeyActivationTitleText() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Runs for any changed value whose low two bits differ from 2, e.g. 1, or 4 since 4 &
            // 3 = 0.
            TextKt.b("Key kích hoạt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
