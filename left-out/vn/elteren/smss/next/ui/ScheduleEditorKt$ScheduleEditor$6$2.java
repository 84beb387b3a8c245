/*
 * Builds the confirm action for the time step. An N_2 callback captures the picked date, the
 * timePickerState, the error and pickedDate holders, the current times list and the change
 * callback, and is passed to o2.l.
 */
package vn.elteren.smss.next.ui;

import P2.N_2;

import R.o2;
import R.z3;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

import java.util.List;

final class ScheduleEditorKt$ScheduleEditor$6$2 implements r2.e_2 {
    final long $date;
    final z3 $time;
    final List<Long> $times;
    final r2.c_2 $change;
    final Z_2 $error$delegate;
    final Z_2 $pickedDate$delegate;

    public ScheduleEditorKt$ScheduleEditor$6$2(long date, z3 time, Z_2 error, Z_2 pickedDate, List list, r2.c_2 change) {
        $date = date;
        $time = time;
        $times = list;
        $change = change;
        $error$delegate = error;
        $pickedDate$delegate = pickedDate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(-1224400529);
            // The single bar runs every check. If any one of date, time state, list or change
            // differs, a fresh N_2 is built, so confirm works on the current list, callback and
            // date rather than ones captured earlier.
            boolean inputsChanged = composer.e($date) | composer.h($time) | composer.h($times) | composer.f($change);
            Object confirmSlot = composer.P();
            if (inputsChanged || confirmSlot == n_2.a) {
                N_2 confirm = new N_2($date, $time, $error$delegate, $pickedDate$delegate, $times, $change);
                composer.k0(confirm);
                confirmSlot = confirm;
            }
            r2.a_2 onConfirm = (r2.a_2) confirmSlot;
            composer.p(false);
            o2.l(onConfirm, null, false, null, null, null,
                    ComposableSingletons$ScheduleEditorKt.getLambda$_1909149585$app_release(), composer, 805306368, 510);
        }
        return m_2.a;
    }
}
