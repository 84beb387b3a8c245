/*
 * Shared two-argument callback. Unless the flag test and composer.E() lead to composer.V() alone,
 * it calls x1_2.b with the result of x0.c_2.p() and the string "Đóng tìm kiếm".
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$HomeKt$lambda$1456753293$1 implements Function2 {

    public static final ComposableSingletons$HomeKt$lambda$1456753293$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1456753293$1();

    public ComposableSingletons$HomeKt$lambda$1456753293$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // x0.c_2.p() is called afresh on every invocation that reaches this branch. The string
            // goes in x1_2.b's second argument.
            x1_2.b(x0.c_2.p(), "Đóng tìm kiếm", null, 0L, composer, 48, 12);
        }

        return Unit.INSTANCE;
    }
}
