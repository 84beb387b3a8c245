/*
 * Singleton three-argument callback taking a layout scope, a composer and a flags number. It
 * passes the label "Thêm mốc" (add a time point) to g3.b, leaving every other slot at its default.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$ScheduleEditorKt$lambda$_1909149585$1 implements r2.f_2 {
    public static final ComposableSingletons$ScheduleEditorKt$lambda$_1909149585$1 INSTANCE = new ComposableSingletons$ScheduleEditorKt$lambda$_1909149585$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$TextButton");
        // Mask 17 keeps bits 0 and 4: flags 16 give 16, so composer.V() runs if composer.E() is
        // true, whereas flags 17 or 0 reach g3.b.
        if ((changed & 17) != 16 || !composer.E()) {
            g3.b("Thêm mốc", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$ScheduleEditorKt$lambda$_1909149585$1() {
    }
}
