/*
 * Builds the confirm action for the date step. It keeps one g_2 callback that holds the c1_2 state
 * together with the pickedDate and chooseDate holders, and passes it to o2.l, enabled only while
 * state.b() returns a non-null value.
 */
package vn.elteren.smss.next.ui;

import P2.g_2;

import R.c1_2;
import R.o2;

import U.Z_2;
import U.n_2;
import U.s_2;

import d2.m_2;

final class ScheduleEditorKt$ScheduleEditor$3 implements r2.e_2 {
    final c1_2 $state;
    final Z_2 $pickedDate$delegate;
    final Z_2 $chooseDate$delegate;

    public ScheduleEditorKt$ScheduleEditor$3(c1_2 state, Z_2 pickedDate, Z_2 chooseDate) {
        $state = state;
        $pickedDate$delegate = pickedDate;
        $chooseDate$delegate = chooseDate;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            composer.a0(-1746271574);
            c1_2 state = $state;
            // The callback is rebuilt when the state object differs from the one last seen, or
            // when the slot still holds n_2.a. Otherwise the stored instance is reused, so o2.l
            // gets the same action object across recompositions.
            boolean stateChanged = composer.f(state);
            Object confirmSlot = composer.P();
            if (stateChanged || confirmSlot == n_2.a) {
                confirmSlot = new g_2((Object) state, (Object) $pickedDate$delegate, (Object) $chooseDate$delegate, 6);
                composer.k0(confirmSlot);
            }
            r2.a_2 onConfirm = (r2.a_2) confirmSlot;
            composer.p(false);
            o2.l(onConfirm, null, state.b() != null, null, null, null,
                    ComposableSingletons$ScheduleEditorKt.getLambda$1402538599$app_release(), composer, 805306368, 506);
        }
        return m_2.a;
    }
}
