/*
 * Builds the import-mode settings as three rows, each a control followed by a text, then a closing
 * message. The first two rows read the same replaceState and receive opposite values, so exactly
 * one of them is passed true. Their click actions are ResetStateAction objects with codes 4 and 5
 * over replaceState. The third row shows skipState through F_2.a and uses a ToggleAction with code
 * 12. Each action comes back from c.P() and is built only when that returns n_2.a. All three
 * controls share one enabled flag taken from busy.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;

import Q0.N_2;

import R.F_2;
import R.J3;
import R.K3;
import R.g3;
import R.m2_2;

import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s_2;

import app.actions.ResetStateAction;

import callbacks.ToggleAction;

import d2.m_2;

import g0.i_2;
import g0.o_2;
import g0.r_2;

import app.collect.j_2;

import app.layout.T_2;
import app.layout.U_2;

final class ImportActionsItem implements r2.f_2 {
    /**
     * Number of entries already present. It appears only in the replace message.
     */
    final int currentCount;
    /**
     * Number of entries the file would bring in. Both closing messages use it.
     */
    final int count;
    final boolean busy;
    /**
     * Boolean holder read by rows one and two and by the closing message. When it is true, row
     * two's control gets true and row one's gets false.
     */
    final Z_2 replaceState;
    /**
     * Boolean holder shown and changed only by the third row.
     */
    final Z_2 skipState;

    public ImportActionsItem(int currentCount, int count, boolean busy, Z_2 replaceState, Z_2 skipState) {
        this.currentCount = currentCount;
        this.count = count;
        this.busy = busy;
        this.replaceState = replaceState;
        this.skipState = skipState;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        s_2 c = (s_2) composer;
        int i = ((Number) changed).intValue();
        // With bits 0x11 of the flags equal to 16 and c.E() true, only c.V() runs.
        if ((i & 0x11) == 16 && c.E()) {
            c.V();
        } else {
            i_2 centerVertically = g0.c_2.n;
            u.c_2 start = u.i_2.a;
            // Row: add to the current list
            U_2 rowPolicy = T_2.a(start, centerVertically, c, 48);
            long keyHash = c.T;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = c.l();
            o_2 modifier = o_2.a;
            r_2 materialized = g0.a_2.c(c, modifier);
            E_2 constructor = F0.i_2.b;
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            h_2 setMeasurePolicy = F0.i_2.e;
            U.b_2.x(c, rowPolicy, setMeasurePolicy);
            h_2 setLocals = F0.i_2.d;
            U.b_2.x(c, locals, setLocals);
            h_2 setKeyHash = F0.i_2.f;
            if (c.S || !j_2.a(c.P(), hash)) {
                l.a_2.t(hash, c, hash, setKeyHash);
            }
            h_2 setModifier = F0.i_2.c;
            U.b_2.x(c, materialized, setModifier);
            // Row one receives the negation. With replaceState false, row one is the control
            // passed true.
            boolean noImport = !((Boolean) this.replaceState.getValue()).booleanValue();
            c.a0(5004770);
            Object it = c.P();
            U.U_2 empty = n_2.a;
            if (it == empty) {
                // Codes 4 and 5 pick different ResetStateAction variants over the same holder. The
                // value each one writes is decided inside ResetStateAction.
                it = new ResetStateAction(4, this.replaceState);
                c.k0(it);
            }
            r2.a_2 setAppend = (r2.a_2) it;
            c.p(false);
            // Computed once and reused for all three controls, so busy disables them together.
            boolean enabled = !this.busy;
            m2_2.a(noImport, setAppend, null, enabled, null, c, 48);
            g3.b("Thêm vào danh sách hiện tại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
            c.p(true);
            // Row: replace the current list
            U_2 rowPolicy2 = T_2.a(start, centerVertically, c, 48);
            // c.T is read again for each row instead of reusing the first row's keyHash.
            long keyHash2 = c.T;
            int hash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            n0_2 locals2 = c.l();
            // The plain o_2.a modifier, the constructor, the four setters and the start
            // arrangement from row one are reused unchanged by rows two and three.
            r_2 materialized2 = g0.a_2.c(c, modifier);
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, rowPolicy2, setMeasurePolicy);
            U.b_2.x(c, locals2, setLocals);
            if (c.S || !j_2.a(c.P(), hash2)) {
                l.a_2.t(hash2, c, hash2, setKeyHash);
            }
            U.b_2.x(c, materialized2, setModifier);
            boolean noImport2 = ((Boolean) this.replaceState.getValue()).booleanValue();
            c.a0(5004770);
            Object it2 = c.P();
            if (it2 == empty) {
                it2 = new ResetStateAction(5, this.replaceState);
                c.k0(it2);
            }
            r2.a_2 setReplace = (r2.a_2) it2;
            c.p(false);
            m2_2.a(noImport2, setReplace, null, enabled, null, c, 48);
            g3.b("Thay danh sách hiện tại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
            c.p(true);
            // Row: skip duplicate numbers
            U_2 rowPolicy3 = T_2.a(start, centerVertically, c, 48);
            long keyHash3 = c.T;
            int hash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            n0_2 locals3 = c.l();
            r_2 materialized3 = g0.a_2.c(c, modifier);
            c.d0();
            if (c.S) {
                c.k(constructor);
            } else {
                c.n0();
            }
            U.b_2.x(c, rowPolicy3, setMeasurePolicy);
            U.b_2.x(c, locals3, setLocals);
            if (c.S || !j_2.a(c.P(), hash3)) {
                l.a_2.t(hash3, c, hash3, setKeyHash);
            }
            U.b_2.x(c, materialized3, setModifier);
            boolean skipDuplicateNumbers = ((Boolean) this.skipState.getValue()).booleanValue();
            c.a0(5004770);
            Object it3 = c.P();
            if (it3 == empty) {
                // Unlike the first two rows, this one uses a ToggleAction with code 12 over
                // skipState, cast to r2.c_2 for F_2.a.
                it3 = new ToggleAction(12, this.skipState);
                c.k0(it3);
            }
            r2.c_2 setSkip = (r2.c_2) it3;
            c.p(false);
            F_2.a(skipDuplicateNumbers, setSkip, null, enabled, null, c, 48, 52);
            g3.b("Bỏ qua số điện thoại trùng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);
            c.p(true);
            // replaceState is read again here to choose the message. For example, with
            // currentCount 30 and count 12 the replace branch says in pink that 30 current entries
            // will be replaced by 12 from the file.
            if (((Boolean) this.replaceState.getValue()).booleanValue()) {
                c.a0(-862451490);
                String bodySmall = this.currentCount + " khách hiện tại sẽ được thay bằng " + this.count + " khách từ tệp.";
                N_2 style = ((J3) c.j(K3.a)).l;
                g3.b(bodySmall, null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 131066);
                c.p(false);
            } else {
                c.a0(-862287934);
                // Otherwise a muted line says that count entries, for example 12, will be added,
                // and that error lines are skipped after confirmation.
                String bodySmall2 = "Sẽ thêm " + this.count + " khách. Dòng lỗi được bỏ qua sau khi bạn xác nhận.";
                N_2 style2 = ((J3) c.j(K3.a)).l;
                g3.b(bodySmall2, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style2, c, 0, 0, 131066);
                c.p(false);
            }
        }
        return m_2.a;
    }
}
