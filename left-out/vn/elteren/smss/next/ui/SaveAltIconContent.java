/*
 * Draws an outlined save icon. Its built vector is cached in u2.a_2.g rather than in the a.a_2
 * holder used by the other icons. The first call builds the path and stores the result, and later
 * calls pass the stored value straight to x1_2.b. If changedArg & 3 equals 2 and composer.E()
 * holds, composer.V() runs instead and nothing is drawn.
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
final class SaveAltIconContent implements r2.e_2 {
    public static final SaveAltIconContent INSTANCE = new SaveAltIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // A null value means the vector has not been built yet. A stored value is reused as
            // is.
            t0.f_2 icon = u2.a_2.g;
            // Build the vector once and cache it
            if (icon == null) {
                t0.e_2 builder = new t0.e_2("Outlined.SaveAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 fill = new N_2(r_2.b);
                j_2 path = new j_2(2);
                // path.a() splits the commands into two runs, beginning at h(19, 12) and h(13,
                // 12.67). All coordinates stay within the 24 range given to the builder.
                path.h(19.0F, 12.0F);
                path.k(7.0F);
                path.f(5.0F, 19.0F);
                path.k(-7.0F);
                path.f(3.0F, 12.0F);
                path.k(7.0F);
                path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.e(14.0F);
                path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.k(-7.0F);
                path.e(-2.0F);
                path.a();
                path.h(13.0F, 12.67F);
                path.g(2.59F, -2.58F);
                path.f(17.0F, 11.5F);
                path.g(-5.0F, 5.0F);
                path.g(-5.0F, -5.0F);
                path.g(1.41F, -1.41F);
                path.f(11.0F, 12.67F);
                path.f(11.0F, 3.0F);
                path.e(2.0F);
                path.k(9.67F);
                path.a();
                // The collected commands and the fill go to the builder before builder.b()
                // produces the vector.
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                // Storing the vector here stops later calls from rebuilding it.
                u2.a_2.g = icon;
            }
            x1_2.b(icon, null, null, 0L, composer, 0x30, 0xC);
        }
        return m_2.a;
    }

    public SaveAltIconContent() {}
}
