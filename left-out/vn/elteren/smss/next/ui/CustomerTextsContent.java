/*
 * Lays out a header row of four Vietnamese column labels: customer name, phone number, select and
 * delete. The row modifier combines c_2.a, b_2.m with 16 and 6, and c_2.d with 38. The measure
 * policy comes from T_2.a with u.i_2.a and the alignment g0.c_2.n. The row node is started and
 * configured in the same order as a box node. Four g3.b calls then emit the labels, and p(true)
 * closes the row.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;

import U.Q0_2;
import U.n0_2;
import U.s_2;

import d2.m_2;

import g0.i_2;
import g0.r_2;

import app.layout.T_2;
import app.layout.U_2;
import app.layout.V_2;

/**
 * Static content lambda for texts
 */
final class CustomerTextsContent implements r2.e_2 {
    public static final CustomerTextsContent INSTANCE = new CustomerTextsContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            r_2 rowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.a,
                    16, 0.0F, 6, 0.0F, 10), 38);
            i_2 alignment = g0.c_2.n;
            U_2 measurePolicy = T_2.a(u.i_2.a, alignment, composer, 0x30);
            long keyHash = composer.T;
            // XOR of the key's high and low halves. For example, 0x2_00000005 gives 0x2_00000007,
            // which becomes int 7.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 localMap = composer.l();
            r_2 modifier = g0.a_2.c(composer, rowModifier);
            // Emit the row node and apply its policy, locals, key hash and modifier
            j_2.b.getClass();
            E_2 factory = F0.i_2.b;
            composer.d0();
            // When composer.S is set, a new row node comes from the factory; otherwise n0 is
            // called.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, measurePolicy, F0.i_2.e);
            U.b_2.x(composer, localMap, F0.i_2.d);
            h_2 hashBlock = F0.i_2.f;
            // The key hash is written again only for a new node, or when s2.j_2.a finds that
            // composer.P() differs from hash.
            if (composer.S || !s2.j_2.a(composer.P(), hash)) {
                l.a_2.t(hash, composer, hash, hashBlock);
            }
            U.b_2.x(composer, modifier, F0.i_2.c);
            V_2 rowScope = V_2.a;
            // The first two labels get 1.15 and 1.0 through l.a_2.B with rowScope. The last two
            // instead get fixed c_2.p values of 0x2C (44) and 0x28 (40).
            r_2 titleModifier = l.a_2.B(rowScope, 1.15F);
            Q0_2 typographyLocal = K3.a;
            // composer.j is read again for each label, and each time field o of the J3 value is
            // used, so all four labels use the same text style.
            N_2 titleStyle = ((J3) composer.j(typographyLocal)).o;
            // The colors differ per label: brand for the name and select labels, muted for phone,
            // and pink for delete.
            g3.b("TÊN KHÁCH HÀNG", titleModifier, ThemeKt.getBrand(), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 0x1FFF8);
            r_2 phoneModifier = l.a_2.B(rowScope, 1.0F);
            N_2 phoneStyle = ((J3) composer.j(typographyLocal)).o;
            g3.b("SỐ ĐIỆN THOẠI", phoneModifier, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, phoneStyle, composer, 6, 0, 0x1FFF8);
            r_2 selectModifier = androidx.compose.foundation.layout.c_2.p(0x2C);
            N_2 selectStyle = ((J3) composer.j(typographyLocal)).o;
            g3.b("CHỌN", selectModifier, ThemeKt.getBrand(), 0L, null, 0L, null, 0L, 0, false, 0, 0, selectStyle, composer, 0x36, 0, 0x1FFF8);
            r_2 deleteModifier = androidx.compose.foundation.layout.c_2.p(0x28);
            N_2 deleteStyle = ((J3) composer.j(typographyLocal)).o;
            g3.b("XÓA", deleteModifier, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, deleteStyle, composer, 0x36, 0, 0x1FFF8);
            // Must follow the last g3.b call so that all four labels stay inside the row.
            composer.p(true);
        }
        return m_2.a;
    }

    public CustomerTextsContent() {}
}
