/*
 * Builds a new list from the captured times and the boxed millis with o_2.r0, then hands that
 * list, not times itself, to onConfirm and returns m_2.a.
 */
package app.actions;

import java.util.List;

import d2.m_2;
import r2.a_2;
import r2.c_2;
import e2.o_2;

/**
 * Appends [millis] to [times] and forwards the resulting list to [onConfirm].
 */
public final class ScheduleAddAction implements a_2 {
    public final c_2 onConfirm;
    public final List times;
    public final long millis;

    public ScheduleAddAction(c_2 onConfirm, List times, long millis) {
        this.onConfirm = onConfirm;
        this.times = times;
        this.millis = millis;
    }

    @Override
    public Object invoke() {
        List<Long> together = o_2.r0(times, Long.valueOf(millis));
        onConfirm.invoke(together);
        return m_2.a;
    }
}
