/*
 * Shared two-argument callback that passes a long fixed sentence to g3.b. When the flag test and
 * composer.E() both hold, it only calls composer.V(), and it returns Unit.INSTANCE either way.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ExclusionDialogKt$lambda$_1316446012$1 implements Function2 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$_1316446012$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$_1316446012$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$_1316446012$1() {
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        // Only bits 0x2 and 0x1 are tested. Flags 2 give 2 and check composer.E(), while flags 1
        // or 3 reach g3.b directly.
        if ((flags & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            String str = "Chỉ xóa các giá trị đang nhập. Nhấn Lưu danh sách loại để áp dụng; khách hàng và lịch đã tạo vẫn được giữ.";
            g3.b(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
