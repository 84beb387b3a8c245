/*
 * Shared two-argument callback. It either calls composer.V() alone or calls x1_2.b with the result
 * of u2.a_2.w(), returning Unit.INSTANCE either way.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$HomeKt$lambda$1577841817$1 implements Function2 {

    public static final ComposableSingletons$HomeKt$lambda$1577841817$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1577841817$1();

    public ComposableSingletons$HomeKt$lambda$1577841817$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // Same call shape as the callback numbered 1456753293, except that null stands where
            // that one passes a string and the first argument comes from u2.a_2.w().
            x1_2.b(u2.a_2.w(), null, null, 0L, composer, 48, 12);
        }

        return Unit.INSTANCE;
    }
}
