package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$HomeKt$lambda$1543735226$1 implements Function2 {

    public static final ComposableSingletons$HomeKt$lambda$1543735226$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1543735226$1();

    public ComposableSingletons$HomeKt$lambda$1543735226$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Mask 3 means flags 2 may take the V() path when E() is true, and any other low-bit value
        // renders the guide title.
        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            String str = "Hướng dẫn nhập Excel / CSV";
            g3.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
