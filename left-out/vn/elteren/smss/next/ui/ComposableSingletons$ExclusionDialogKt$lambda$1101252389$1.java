/*
 * Shared two-argument callback. Given a composer and an int flag word, it either calls
 * composer.V() alone or passes "Xóa toàn bộ danh sách loại?" to g3.b, returning Unit.INSTANCE
 * either way.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ExclusionDialogKt$lambda$1101252389$1 implements Function2 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$1101252389$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$1101252389$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$1101252389$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        // Only the low two bits are tested. Flags 2 or 6 give 2 and then consult composer.E(),
        // while 3 or 0 reach g3.b.
        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            String str = "Xóa toàn bộ danh sách loại?";
            g3.b(str, null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
