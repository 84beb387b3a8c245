/*
 * Shared two-argument callback that either calls composer.V() alone or passes "Lịch sử gửi tin" to
 * g3.b, returning Unit.INSTANCE in both cases.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$HomeKt$lambda$1091601503$1 implements Function2 {

    public static final ComposableSingletons$HomeKt$lambda$1091601503$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1091601503$1();

    public ComposableSingletons$HomeKt$lambda$1091601503$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags  = ((Number) flagsArg).intValue();

        // Flags 2 give 2 and check composer.E(), while 3 or 0 reach g3.b.
        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Lịch sử gửi tin", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
