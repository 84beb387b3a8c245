/*
 * Singleton two-argument callback that passes a warning to g3.b. It says messages not yet handed
 * on will be cancelled, while those already passed to Android may still reach their recipients.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$SendHistoryKt$lambda$461659496$1 implements r2.e_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$461659496$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$461659496$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // When flags & 3 is 2 and composer.E() is true, the warning is not passed on.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Các tin chưa chuyển đi sẽ bị hủy. Tin đã chuyển cho Android vẫn có thể tiếp tục đến người nhận.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$461659496$1() {
    }
}
