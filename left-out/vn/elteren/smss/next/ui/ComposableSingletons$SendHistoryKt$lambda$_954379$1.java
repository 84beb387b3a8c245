/*
 * Shows the "Outlined.ArrowBack" vector together with the text "Quay lại" through x1_2.b. The
 * vector is built only while the static field x0.c_2.b is still null, and the result is stored
 * there so later calls reuse it. The boxed invoke unwraps its two arguments and forwards them to
 * the typed one.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

final class ComposableSingletons$SendHistoryKt$lambda$_954379$1 implements r2.e_2 {
    /**
     * One shared object is enough because the class has no other fields.
     */
    public static final ComposableSingletons$SendHistoryKt$lambda$_954379$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$_954379$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((s_2) composerArg, ((Number) changedArg).intValue());
        return m_2.a;
    }

    public final void invoke(s_2 composer, int changed) {
        // The else branch runs only when changed & 3 equals 2 and composer.E() returns true. For
        // example, changed = 6 gives 6 & 3 = 2, so composer.E() decides, while changed = 0 gives 0
        // and the icon branch runs at once.
        if ((changed & 3) != 2 || !composer.E()) {
            t0.f_2 icon = x0.c_2.b;
            // Builds the back-arrow vector once and caches it
            if (icon == null) {
                t0.e_2 builder = new t0.e_2("Outlined.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 fill = new N_2(r_2.b);
                j_2 path = new j_2(2);
                path.h(20.0F, 11.0F);
                path.d(7.83F);
                path.g(5.59F, -5.59F);
                path.f(12.0F, 4.0F);
                path.g(-8.0F, 8.0F);
                path.g(8.0F, 8.0F);
                path.g(1.41F, -1.41F);
                path.f(7.83F, 13.0F);
                path.d(20.0F);
                path.k(-2.0F);
                path.a();
                t0.e_2.a(builder, path.a, fill);
                icon = builder.b();
                x0.c_2.b = icon;
            }
            x1_2.b(icon, "Quay lại", null, 0L, composer, 48, 12);
        } else {
            composer.V();
        }
    }

    public ComposableSingletons$SendHistoryKt$lambda$_954379$1() {}
}
