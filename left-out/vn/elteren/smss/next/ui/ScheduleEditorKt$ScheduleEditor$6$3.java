/*
 * Builds the cancel action for the time step, a J_2 made with 10 around the pickedDate holder, and
 * passes it to o2.l with a fixed lambda as its content.
 */
package vn.elteren.smss.next.ui;

import P2.J_2;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class ScheduleEditorKt$ScheduleEditor$6$3 implements r2.e_2 {
    final Z_2 $pickedDate$delegate;

    public ScheduleEditorKt$ScheduleEditor$6$3(Z_2 pickedDate) {
        $pickedDate$delegate = pickedDate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(5004770);
            // The J_2 is created once, when the slot still holds n_2.a. It captures only the
            // pickedDate holder held in a final field, so no input check is made before reuse.
            Object cancelSlot = composer.P();
            if (cancelSlot == n_2.a) {
                cancelSlot = new J_2(10, $pickedDate$delegate);
                composer.k0(cancelSlot);
            }
            r2.a_2 onCancel = (r2.a_2) cancelSlot;
            composer.p(false);
            o2.l(onCancel, null, false, null, null, null,
                    ComposableSingletons$ScheduleEditorKt.getLambda$462567281$app_release(), composer, 805306374, 510);
        }
        return m_2.a;
    }
}
