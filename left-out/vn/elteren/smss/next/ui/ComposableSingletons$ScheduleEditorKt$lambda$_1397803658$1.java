/*
 * Singleton two-argument callback that hands the label "Chọn giờ gửi" (choose send time) and the
 * composer to g3.b. When the flags pass the mask check and composer.E() is true, it calls
 * composer.V() instead.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$ScheduleEditorKt$lambda$_1397803658$1 implements r2.e_2 {
    public static final ComposableSingletons$ScheduleEditorKt$lambda$_1397803658$1 INSTANCE = new ComposableSingletons$ScheduleEditorKt$lambda$_1397803658$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        // Example: flags 6 give 6 & 3 == 2, so g3.b is skipped only if composer.E() is also true,
        // while flags 0 or 3 always reach g3.b.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            g3.b("Chọn giờ gửi", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$ScheduleEditorKt$lambda$_1397803658$1() {
    }
}
