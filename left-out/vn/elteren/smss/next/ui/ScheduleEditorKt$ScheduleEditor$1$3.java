/*
 * Supplies the label content for the add button in ScheduleEditor. It reads the size of the
 * captured times list and passes it, with a fixed prefix and the "/10)" suffix, to C1.d_2.C, then
 * hands the result to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import java.util.List;

import app.collect.j_2;

import app.layout.V_2;

final class ScheduleEditorKt$ScheduleEditor$1$3 implements r2.f_2 {
    final List<Long> $times;

    public ScheduleEditorKt$ScheduleEditor$1$3(List<Long> list) {
        $times = list;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        V_2 rowScope = (V_2) scopeObject;
        s_2 composer = (s_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        j_2.e(rowScope, "$this$OutlinedButton");
        // The body is skipped only when the masked flags equal 16 (bit 4 set, bit 0 clear) and
        // composer.E() holds; otherwise the label is rebuilt from the current list size.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b(C1.d_2.C($times.size(), "Th\u00eam m\u1ed1c g\u1eedi (", "/10)"), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
        }
        return m_2.a;
    }
}
