/*
 * Renders the list of scheduled send times as epoch-millisecond Longs and lets the user add or
 * remove entries. Each row formats one time with a vi-VN "dd/MM/yyyy HH:mm" pattern and holds a
 * remove action built from change, the list and that time. Adding runs in two steps: the add
 * action receives the chooseDate and error holders, the date content is composed while chooseDate
 * is true, and the time content while pickedDate holds a value. The list itself is only read here.
 */
package vn.elteren.smss.next.ui;

import C.M0_2;
import C.T0_2;
import C.k_2;

import F0.E_2;
import F0.h_2;

import P2.G_2;
import P2.J_2;
import P2.L_2;
import P2.M_2;

import Q0.N_2;
import Q0.z_2;

import R.J3;
import R.K3;
import R.Y1_2;
import R.b1_2;
import R.c1_2;
import R.g3;
import R.m3;
import R.o2;
import R.q0_2;
import R.r0_2;
import R.u0_2;
import R.x3;
import R.z3;

import U.U_2;
import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s0_2;
import U.s_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import g0.o_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.collect.j_2;

import app.layout.T_2;
import app.layout.i_2;
import app.layout.q_2;
import app.layout.r_2;

public abstract class ScheduleEditorKt {
    /**
     * The caller supplies times, an enabled flag and the change callback. $changed carries the
     * caller's per-argument change bits, and the restart stored at the end reuses exactly these
     * four values.
     */
    public static final void ScheduleEditor(List<Long> times, boolean enabled, r2.c_2 change, s_2 composer, int $changed) {
        j_2.e(times, "times");
        j_2.e(change, "change");
        composer.b0(-63094851);
        // Each argument gets its own pair of bits. times adds 4 when composer.h reports a change
        // and 2 otherwise, enabled adds 32 or 16, and change adds 256 or 128. With nothing changed
        // and $changed 0, dirty = 2|16|128 = 146.
        int dirty = $changed | (composer.h(times) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | (composer.h(change) ? 256 : 128);
        // 0x93 keeps bit 0 and the low flag of each argument (1+2+16+128). The result is 146 only
        // when all three arguments were marked unchanged and bit 0 is clear; that is the one case
        // where the body may be skipped.
        if ((dirty & 0x93) == 146 && composer.E()) {
            composer.V();
        } else {
            composer.a0(1849434622);
            Object chooseDateSlot = composer.P();
            U_2 empty = n_2.a;
            // Each remembered value below is created only when its slot still holds n_2.a.
            // chooseDate therefore starts as false on the first pass, and the same holder object
            // is reused afterwards.
            if (chooseDateSlot == empty) {
                chooseDateSlot = U.b_2.t(Boolean.FALSE);
                composer.k0(chooseDateSlot);
            }
            Z_2 chooseDate = (Z_2) chooseDateSlot;
            Object pickedDateSlot = C1.d_2.A(composer, false, 1849434622);
            if (pickedDateSlot == empty) {
                // pickedDate starts null; a non-null value is what brings in the time step further
                // down.
                pickedDateSlot = U.b_2.t(null);
                composer.k0(pickedDateSlot);
            }
            Z_2 pickedDate = (Z_2) pickedDateSlot;
            Object errorSlot = C1.d_2.A(composer, false, 1849434622);
            if (errorSlot == empty) {
                // error starts null, and in that state the error line is left out of the column.
                errorSlot = U.b_2.t(null);
                composer.k0(errorSlot);
            }
            Z_2 error = (Z_2) errorSlot;
            Object formatSlot = C1.d_2.A(composer, false, 1849434622);
            if (formatSlot == empty) {
                // One formatter is kept for the life of its slot. SimpleDateFormat uses the device
                // default time zone, so labels show local wall time down to the minute.
                formatSlot = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("vi", "VN"));
                composer.k0(formatSlot);
            }
            DateFormat format = (SimpleDateFormat) formatSlot;
            composer.p(false);
            r_2 columnPolicy = q_2.a(i_2.g(8), g0.c_2.p, composer, 6);
            long columnKey = composer.T;
            // This is the same 64-bit fold as Long.hashCode; a key of 0xFFFFFFFF00000000 gives
            // 0xFFFFFFFF, which is -1 as an int.
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            n0_2 columnLocals = composer.l();
            o_2 modifier = o_2.a;
            g0.r_2 columnModifier = g0.a_2.c(composer, modifier);
            F0.j_2.b.getClass();
            E_2 columnFactory = F0.i_2.b;
            composer.d0();
            // On a fresh node, composer.S is set and a column node is made from columnFactory;
            // otherwise composer.n0() is called. The four setters that follow then push policy,
            // locals, hash and modifier.
            if (composer.S) {
                composer.k(columnFactory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, columnPolicy, F0.i_2.e);
            U.b_2.x(composer, columnLocals, F0.i_2.d);
            h_2 setColumnHash = F0.i_2.f;
            if (composer.S || !j_2.a(composer.P(), columnHash)) {
                l.a_2.t(columnHash, composer, columnHash, setColumnHash);
            }
            U.b_2.x(composer, columnModifier, F0.i_2.c);
            // The intro text takes its style from the l field of the J3 value read through K3.a,
            // and its colour from ThemeKt.getBrand().
            N_2 introStyle = ((J3) composer.j(K3.a)).l;
            g3.b("M\u1ed7i m\u1ed1c g\u1eedi l\u1ea1i to\u00e0n b\u1ed9 danh s\u00e1ch v\u00e0 n\u1ed9i dung \u0111\u00e3 xem tr\u01b0\u1edbc. Kh\u00f4ng ph\u1ea3i ch\u1ec9 g\u1eedi ph\u1ea7n c\u00f2n l\u1ea1i.",
                    null, ThemeKt.getBrand(), 0L, null, 0L, null, 0L, 0, false, 0, 0, introStyle, composer, 6, 0, 131066);
            composer.a0(-489942944);
            // One row per scheduled time, in sorted order, each with a remove button
            Iterator iterator = e2.o_2.v0(times).iterator();
            while (iterator.hasNext()) {
                long time = ((Number) iterator.next()).longValue();
                // Each row uses the fill-width element, so the weighted label below shares the
                // full row width with the remove control.
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                u.U_2 rowPolicy = T_2.a(i_2.a, g0.c_2.m, composer, 0);
                long rowKey = composer.T;
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                n0_2 rowLocals = composer.l();
                g0.r_2 rowModifier = g0.a_2.c(composer, fillMaxWidth);
                F0.j_2.b.getClass();
                E_2 rowFactory = F0.i_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.n0();
                }
                U.b_2.x(composer, rowPolicy, F0.i_2.e);
                U.b_2.x(composer, rowLocals, F0.i_2.d);
                h_2 setRowHash = F0.i_2.f;
                if (composer.S || !j_2.a(composer.P(), rowHash)) {
                    l.a_2.t(rowHash, composer, rowHash, setRowHash);
                }
                U.b_2.x(composer, rowModifier, F0.i_2.c);
                // Date(time) reads the Long as epoch milliseconds. Values that differ only in
                // seconds print the same label, because the pattern stops at HH:mm; 60 000 and 119
                // 999 ms both fall in the same minute.
                String label = format.format(new Date(time));
                j_2.d(label, "format(...)");
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill true gives the label all the width left over after the
                // remove control, which pushes the control to the row end.
                g3.b(label, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262140);
                g0.r_2 removeModifier = androidx.compose.foundation.layout.c_2.l(modifier, 28);
                composer.a0(-1746271574);
                // (dirty & 0x380) == 256 holds only when change was flagged as changed. Together
                // with a changed list or a different time, this rebuilds L_2, so each row's action
                // holds the current callback, list and time.
                boolean removeChanged = (dirty & 0x380) == 256 | composer.h(times) | composer.e(time);
                Object removeSlot = composer.P();
                if (removeChanged || removeSlot == empty) {
                    removeSlot = new L_2(change, times, time);
                    composer.k0(removeSlot);
                }
                r2.a_2 onRemove = (r2.a_2) removeSlot;
                composer.p(false);
                o2.g(onRemove, removeModifier, enabled, null, null, ComposableSingletons$ScheduleEditorKt.getLambda$1425364844$app_release(),
                        composer, dirty << 3 & 0x380 | 0x180030, 56);
                // Closes the row node for this time before the next iteration opens its own.
                composer.p(true);
            }
            Object addSlot = C1.d_2.A(composer, false, -1633490746);
            if (addSlot == empty) {
                // G_2 is built once with no input checks. It captures only the remembered
                // chooseDate and error holders, which are the same objects on every pass.
                addSlot = new G_2(6, chooseDate, error);
                composer.k0(addSlot);
            }
            r2.a_2 onAdd = (r2.a_2) addSlot;
            composer.p(false);
            // At most 10 send times can be added
            o2.i(onAdd, null, enabled && times.size() < 10, null, null, null, null,
                    c0.i_2.d(-2132714075, new ScheduleEditorKt$ScheduleEditor$1$3(times), composer), composer, 805306374, 506);
            String errorText = (String) error.getValue();
            composer.a0(-489929932);
            // The error line is composed only while error holds text, in the pink colour with the
            // same K3.a style; null adds nothing to the column.
            if (errorText != null) {
                g3.b(errorText, null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) composer.j(K3.a)).l, composer, 0,
                        0, 131066);
            }
            composer.p(false);
            N_2 noteStyle = ((J3) composer.j(K3.a)).l;
            g3.b("L\u1ecbch tr\u00f9ng phi\u00ean \u0111ang ch\u1ea1y ho\u1eb7c tr\u1ec5 qu\u00e1 15 ph\u00fat s\u1ebd hi\u1ec7n L\u1ee1 l\u1ecbch, kh\u00f4ng t\u1ef1 g\u1eedi tr\u00f9ng. Khi kh\u1edfi \u0111\u1ed9ng l\u1ea1i m\u00e1y/ch\u1ec9nh gi\u1edd, c\u00e1c m\u1ed1c \u0111\u00e3 qua kh\u00f4ng t\u1ef1 g\u1eedi b\u00f9.",
                    null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
            // Closes the column, so the date and time content below is composed after it rather
            // than as column children.
            composer.p(true);
            composer.a0(-504565541);
            // The date step is composed only while chooseDate holds true.
            if ((Boolean) chooseDate.getValue()) {
                composer.a0(1849434622);
                Object calendarSlot = composer.P();
                if (calendarSlot == empty) {
                    // The date picker starts ten minutes from now
                    Calendar instance = Calendar.getInstance();
                    calendarSlot = instance;
                    // Field 12 is Calendar.MINUTE. Adding 10 can roll past midnight: 23:55 becomes
                    // 00:05 of the next day, which moves the starting day too.
                    instance.add(12, 10);
                    composer.k0(calendarSlot);
                }
                Calendar calendar = (Calendar) calendarSlot;
                Object initialDateSlot = C1.d_2.A(composer, false, 1849434622);
                if (initialDateSlot == empty) {
                    // The initial selection is UTC midnight of that instant's local day. clear()
                    // zeroes every field, then only YEAR (1), MONTH (2) and DAY_OF_MONTH (5) are
                    // copied, so the time of day is dropped and the zone offset cannot shift the
                    // day.
                    Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    utc.clear();
                    utc.set(calendar.get(1), calendar.get(2), calendar.get(5));
                    initialDateSlot = utc.getTimeInMillis();
                    composer.k0(initialDateSlot);
                }
                long initialDate = ((Number) initialDateSlot).longValue();
                composer.p(false);
                Long initialMillis = initialDate;
                float datePickerDefault = b1_2.a;
                x2.d_2 dateRange = r0_2.b;
                q0_2 dateConstraints = r0_2.d;
                Locale locale = o2.m(composer);
                Object[] inputs = new Object[0];
                T0_2 saver = d0.k_2.b(new M0_2(28, (byte) 0), new k_2(17, dateConstraints, locale));
                // Any change in initial millis, range, constraints or locale rebuilds the P2.o_2
                // factory used for a new state.
                boolean stateChanged = composer.f(initialMillis) | composer.h(dateRange) | composer.d(0) | composer.f(dateConstraints) | composer.h(locale);
                Object stateFactory = composer.P();
                if (stateChanged || stateFactory == empty) {
                    stateFactory = new P2.o_2(initialMillis, initialMillis, dateRange, dateConstraints, locale, 7);
                    composer.k0(stateFactory);
                }
                c1_2 datePickerState = (c1_2) d0.k_2.d(inputs, saver, (r2.a_2) stateFactory, composer, 0);
                // Constraints are written into datePickerState.d on every pass, not only when the
                // state is first made. A state brought back through the saver therefore also gets
                // dateConstraints.
                datePickerState.d.setValue(dateConstraints);
                composer.a0(5004770);
                Object dismissSlot = composer.P();
                if (dismissSlot == empty) {
                    dismissSlot = new J_2(7, chooseDate);
                    composer.k0(dismissSlot);
                }
                r2.a_2 onDismiss = (r2.a_2) dismissSlot;
                composer.p(false);
                // Confirm receives the state and both holders, cancel receives only chooseDate,
                // and the body receives the same state, so all three parts work on one
                // datePickerState.
                u0_2.a(onDismiss, c0.i_2.d(-1461369110, new ScheduleEditorKt$ScheduleEditor$3(datePickerState, pickedDate, chooseDate), composer), null,
                        c0.i_2.d(1885546220, new ScheduleEditorKt$ScheduleEditor$4(chooseDate), composer), null, 0.0F, null, null,
                        c0.i_2.d(-730253695, new ScheduleEditorKt$ScheduleEditor$5(datePickerState), composer), composer, 100666422);
            }
            composer.p(false);
            // The time step is composed while pickedDate holds a Long. date keeps that value for
            // the confirm action.
            Number pickedValue = (Long) pickedDate.getValue();
            if (pickedValue != null) {
                long date = pickedValue.longValue();
                composer.a0(1849434622);
                Object calendarSlot = composer.P();
                if (calendarSlot == empty) {
                    // This calendar is kept apart from the date step's one. Only HOUR_OF_DAY (11)
                    // and MINUTE (12) are read: 14:52 now seeds the picker with 15:02.
                    Calendar instance = Calendar.getInstance();
                    calendarSlot = instance;
                    instance.add(12, 10);
                    composer.k0(calendarSlot);
                }
                Calendar calendar = (Calendar) calendarSlot;
                composer.p(false);
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                float timePickerDefault = x3.a;
                Object[] inputs = new Object[0];
                Y1_2 saveTime = new Y1_2(3);
                z_2 restoreTime = new z_2(29);
                T0_2 saver = new T0_2(19, saveTime, restoreTime);
                // A changed hour or minute rebuilds the m3 factory. The state itself comes from
                // d0.k_2.d with a saver built from Y1_2 and z_2.
                boolean timeChanged = composer.d(hour) | composer.d(minute);
                Object timeFactory = composer.P();
                if (timeChanged || timeFactory == empty) {
                    timeFactory = new m3(hour, minute);
                    composer.k0(timeFactory);
                }
                z3 timePickerState = (z3) d0.k_2.d(inputs, saver, (r2.a_2) timeFactory, composer, 0);
                composer.a0(5004770);
                Object dismissSlot = composer.P();
                if (dismissSlot == empty) {
                    // Dismissing this step acts on pickedDate, as the cancel content does with J_2
                    // and 10, whereas the date step's dismiss used chooseDate.
                    dismissSlot = new J_2(8, pickedDate);
                    composer.k0(dismissSlot);
                }
                r2.a_2 onDismiss = (r2.a_2) dismissSlot;
                composer.p(false);
                // Confirm captures date, timePickerState, error, pickedDate, times and change;
                // cancel captures only pickedDate; the body captures only timePickerState.
                o2.a(onDismiss,
                        c0.i_2.d(-1846270094,
                        new ScheduleEditorKt$ScheduleEditor$6$2(date, timePickerState, error, pickedDate, times, change), composer),
                        null, c0.i_2.d(525446772, new ScheduleEditorKt$ScheduleEditor$6$3(pickedDate), composer), null,
                        ComposableSingletons$ScheduleEditorKt.getLambda$_1397803658$app_release(),
                        c0.i_2.d(1935538423, new ScheduleEditorKt$ScheduleEditor$6$4(timePickerState), composer), null, 0L, 0L, 0L, 0L,
                        0.0F, null, composer, 1772598, 16276);
            }
        }
        // composer.t() may return null, so the restart M_2 is stored only when a scope exists. It
        // keeps the caller's original $changed, not dirty.
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new M_2(times, enabled, change, $changed);
        }
    }
}
