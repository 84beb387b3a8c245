/*
 * Builds the cancel action for the date step, a J_2 made with 9 around the chooseDate holder, and
 * passes it to o2.l with a fixed lambda as its content.
 */
package vn.elteren.smss.next.ui;

import P2.J_2;

import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class ScheduleEditorKt$ScheduleEditor$4 implements r2.e_2 {
    final Z_2 $chooseDate$delegate;

    public ScheduleEditorKt$ScheduleEditor$4(Z_2 chooseDate) {
        $chooseDate$delegate = chooseDate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(5004770);
            // No input is compared, so the J_2 is created only on the first pass, when the slot
            // holds n_2.a. After that it is reused, since the final chooseDate field it captures
            // is the same holder on every pass.
            Object cancelSlot = composer.P();
            if (cancelSlot == n_2.a) {
                cancelSlot = new J_2(9, $chooseDate$delegate);
                composer.k0(cancelSlot);
            }
            r2.a_2 onCancel = (r2.a_2) cancelSlot;
            composer.p(false);
            o2.l(onCancel, null, false, null, null, null,
                    ComposableSingletons$ScheduleEditorKt.getLambda$454486633$app_release(), composer, 805306374, 510);
        }
        return m_2.a;
    }
}
