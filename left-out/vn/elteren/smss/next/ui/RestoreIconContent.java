/*
 * Draws an outlined restore icon. Its vector is built once and kept in a.a_2.j, so later calls
 * only pass the stored value to x1_2.b. Before drawing, it calls composer.V() instead when
 * changedArg & 3 equals 2 and composer.E() returns true. For example, changedArg 6 gives 2 and may
 * skip, while 5 gives 1 and always draws.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

/**
 * Static content lambda for icon
 */
final class RestoreIconContent implements r2.e_2 {
    public static final RestoreIconContent INSTANCE = new RestoreIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // A non-null value is reused unchanged, so edits to the path below show only while
            // this field is still null.
            t0.f_2 icon = a.a_2.j;
            // Build the vector once and cache it
            if (icon == null) {
                t0.e_2 builder = new t0.e_2("Outlined.Restore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 fill = new N_2(r_2.b);
                j_2 path = new j_2(2);
                // path.a() splits the commands into two runs: one with the large curves, then one
                // beginning at h(12, 8). Every value stays within the 24 range given to the
                // builder.
                path.h(13.0F, 3.0F);
                path.c(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.f(1.0F, 12.0F);
                path.g(4.0F, 3.99F);
                path.f(9.0F, 12.0F);
                path.f(6.0F, 12.0F);
                path.c(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                path.j(7.0F, 3.13F, 7.0F, 7.0F);
                path.j(-3.13F, 7.0F, -7.0F, 7.0F);
                path.c(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                path.g(-1.42F, 1.42F);
                path.b(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                path.c(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                path.j(-4.03F, -9.0F, -9.0F, -9.0F);
                path.a();
                path.h(12.0F, 8.0F);
                path.k(5.0F);
                path.g(4.25F, 2.52F);
                path.g(0.77F, -1.28F);
                path.g(-3.52F, -2.09F);
                path.f(13.5F, 8.0F);
                path.a();
                // The field path.a carries the commands into the builder. It must be added before
                // builder.b() builds the vector.
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                // Writing the field here makes the null check false on every later call.
                a.a_2.j = icon;
            }
            x1_2.b(icon, null, null, 0L, composer, 0x30, 0xC);
        }
        return m_2.a;
    }

    public RestoreIconContent() {}
}
