/*
 * Stateless two-argument composable body that passes the fixed title "SMSS-…" to TextKt.b unless
 * the composer may skip it.
 */
package vn.elteren.smss.next.licensing;

import R.TextKt;

import U.Composer;

import d2.Unit;

import r2.Function2;

final class SmssTitleText implements Function2 {
    public static final SmssTitleText INSTANCE = new SmssTitleText();

    public SmssTitleText() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when the inputs are unchanged
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Taken when the low two bits of changedArg are not 2, e.g. 0, or when the composer is
            // not skipping.
            TextKt.b("SMSS-…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
