/*
 * Singleton two-argument callback that passes the label "Mô phỏng" (simulation) to g3.b, with a
 * layout modifier, the brand colour, and a text style read from the composer.
 */
package vn.elteren.smss.next.ui;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;

import U.s_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

final class ComposableSingletons$SendHistoryKt$lambda$_371668798$1 implements r2.e_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$_371668798$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$_371668798$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // Builds the modifier from o_2.a with the values 10 and 6 and passes it to g3.b in the
            // second slot.
            r_2 modifier = androidx.compose.foundation.layout.b_2.j(o_2.a, 10, 6);
            // Reads field m of the J3 object that composer.j returns for K3.a; it goes into the
            // thirteenth slot, which the other labels leave null.
            N_2 textStyle = ((J3) composer.j(K3.a)).m;
            long brand = ThemeKt.getBrand();
            g3.b("Mô phỏng", modifier, brand, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 54, 0, 131064);
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$_371668798$1() {
    }
}
