/*
 * Fills the body of the date dialog scope by passing the captured c1_2 state to b1_2.b. This
 * content and the confirm action in ScheduleEditorKt$ScheduleEditor$3 therefore share one state
 * object.
 */
package vn.elteren.smss.next.ui;

import R.b1_2;
import R.c1_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.s_2;

final class ScheduleEditorKt$ScheduleEditor$5 implements r2.f_2 {
    final c1_2 $state;

    public ScheduleEditorKt$ScheduleEditor$5(c1_2 state) {
        $state = state;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        s_2 dialogScope = (s_2) scopeObject;
        U.s_2 composer = (U.s_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        j_2.e(dialogScope, "$this$DatePickerDialog");
        // The flags must read 16 with bit 0 clear, and composer.E() must hold, before the body is
        // skipped.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            b1_2.b($state, null, null, null, null, null, false, null, composer, 0);
        }
        return m_2.a;
    }
}
