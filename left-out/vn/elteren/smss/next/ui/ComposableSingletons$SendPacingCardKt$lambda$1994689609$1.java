/*
 * Shows the "Outlined.SimCard" vector through x1_2.b. The vector is built on first use from eight
 * path groups, each opened by path.h and closed by path.a(), and is cached in the static field
 * u2.a_2.h. The values 10 and 20 go through two layout helpers together with o_2.a, and the value
 * of ThemeKt.getBrand() is passed alongside.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import g0.o_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

final class ComposableSingletons$SendPacingCardKt$lambda$1994689609$1 implements r2.e_2 {
    public static final ComposableSingletons$SendPacingCardKt$lambda$1994689609$1 INSTANCE = new ComposableSingletons$SendPacingCardKt$lambda$1994689609$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.E()) {
            t0.f_2 icon = u2.a_2.h;
            // Builds the SIM card vector once and caches it
            if (icon == null) {
                t0.e_2 builder = new t0.e_2("Outlined.SimCard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 fill = new N_2(r_2.b);
                j_2 path = new j_2(2);
                // The first group starts at (18, 2) and includes path.c calls with six numbers
                // each, and the second group starts at (18, 4). The remaining six groups start at
                // (7, 17), (15, 17), (7, 11), (11, 15), (11, 11) and (15, 11).
                path.h(18.0F, 2.0F);
                path.e(-8.0F);
                path.f(4.0F, 8.0F);
                path.k(12.0F);
                path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.e(12.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.f(20.0F, 4.0F);
                path.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.a();
                path.h(18.0F, 4.0F);
                path.k(16.0F);
                path.f(6.0F, 20.0F);
                path.f(6.0F, 8.83F);
                path.f(10.83F, 4.0F);
                path.f(18.0F, 4.0F);
                path.a();
                path.h(7.0F, 17.0F);
                path.e(2.0F);
                path.k(2.0F);
                path.f(7.0F, 19.0F);
                path.a();
                path.h(15.0F, 17.0F);
                path.e(2.0F);
                path.k(2.0F);
                path.e(-2.0F);
                path.a();
                path.h(7.0F, 11.0F);
                path.e(2.0F);
                path.k(4.0F);
                path.f(7.0F, 15.0F);
                path.a();
                path.h(11.0F, 15.0F);
                path.e(2.0F);
                path.k(4.0F);
                path.e(-2.0F);
                path.a();
                path.h(11.0F, 11.0F);
                path.e(2.0F);
                path.k(2.0F);
                path.e(-2.0F);
                path.a();
                path.h(15.0F, 11.0F);
                path.e(2.0F);
                path.k(4.0F);
                path.e(-2.0F);
                path.a();
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                u2.a_2.h = icon;
            }
            // The int literal 10 widens to 10.0f here. It goes to b_2.i, and the literal 20 goes
            // to c_2.l, which receives that first result.
            float padding = 10;
            // The second argument is null here, whereas the back-arrow callback passes a text in
            // that position. ThemeKt.getBrand() is read on every call instead of being cached with
            // the icon.
            x1_2.b(icon, null,
                    androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.b_2.i(o_2.a, padding), 20),
                    ThemeKt.getBrand(), composer, 432, 0);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SendPacingCardKt$lambda$1994689609$1() {}
}
