package app.actions;

import R.z3;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import d2.m_2;
import r2.a_2;
import r2.c_2;
import U.Z_2;
import e2.o_2;

/**
 * Combines the picked date (read in UTC) with the picked hour and minute in local time,
 * checks that the result lies between one minute and 366 days from now and is not yet in
 * [existing], then passes the updated list to [onAdd]. On failure writes an error message
 * into [errorState]; on success clears it. Always clears [pendingState].
 */
public final class ScheduleTimeValidator implements a_2 {
    public final List existing;
    public final c_2 onAdd;
    public final long millis;
    public final z3 time;
    public final Z_2 errorState;
    public final Z_2 pendingState;

    public ScheduleTimeValidator(long millis, z3 time, Z_2 errorState, Z_2 pendingState, List existing, c_2 onAdd) {
        this.existing = existing;
        this.onAdd = onAdd;
        this.millis = millis;
        this.time = time;
        this.errorState = errorState;
        this.pendingState = pendingState;
    }

    @Override
    public Object invoke() {
        // The date is read in UTC so its calendar day does not shift with the local offset. Only
        // year, month and day are taken from it.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(millis);
        Calendar local = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the combined time always falls on a whole
        // local minute.
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), time.c.g(), time.d.g());
        long combined = local.getTimeInMillis();
        long gap = combined - System.currentTimeMillis();
        // The lower bound is 60,000 ms (one minute). The upper bound is 31,622,400,000 ms, which
        // is 366 × 86,400,000 ms. The clock is read twice, so the two bounds use slightly
        // different current times.
        if (gap >= 60000L && combined - System.currentTimeMillis() <= 31622400000L) {
            Long key = Long.valueOf(combined);
            // This is an exact millisecond match. Because seconds are zeroed, picking the same
            // minute again counts as a duplicate.
            if (existing.contains(key)) {
                errorState.setValue("Mốc này đã có trong danh sách");
            } else {
                List<Long> withNew = o_2.v0(o_2.s0(existing, combined));
                onAdd.invoke(withNew);
                errorState.setValue(null);
            }
        } else {
            errorState.setValue("Chọn mốc cách hiện tại ít nhất 1 phút, trong 1 năm");
        }
        // This runs on every path, including both error paths.
        pendingState.setValue(null);
        return m_2.a;
    }
}
