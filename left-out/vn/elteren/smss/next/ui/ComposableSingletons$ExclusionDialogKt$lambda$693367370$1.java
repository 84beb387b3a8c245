/*
 * Shared two-argument callback. Unless the flag test and composer.E() lead to composer.V() alone,
 * it passes "Loại khách khỏi lượt gửi" to g3.b, and it returns Unit.INSTANCE in both cases.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ExclusionDialogKt$lambda$693367370$1 implements Function2 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$693367370$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$693367370$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$693367370$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        // Flags 2 give 2 and consult composer.E(), while flags 3 give 3 and go straight to g3.b.
        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            String str = "Loại khách khỏi lượt gửi";
            g3.b(str, null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
