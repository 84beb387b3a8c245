/*
 * Singleton three-argument callback for a Button scope that emits an icon, a gap and the label
 * "Tạm dừng" (pause), in that order, through x1_2.b, u.d_2.b and g3.b. The icon vector is built
 * lazily into the static field x0.c_2.g and reused on later calls.
 */
package vn.elteren.smss.next.ui;

import R.g3;
import R.x1_2;

import U.s_2;

import d2.m_2;

import g0.o_2;

import n0.N_2;
import n0.r_2;

import app.collect.j_2;

import t0.G_2;

import app.layout.V_2;

final class ComposableSingletons$SendHistoryKt$lambda$2099122557$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$2099122557$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$2099122557$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(scope, "$this$Button");
        if ((changed & 17) != 16 || !composer.E()) {
            // Builds the Outlined.Pause icon on first use and caches it.
            t0.f_2 pauseIcon = x0.c_2.g;
            // Only a pass that finds the field null builds the vector; any later pass goes
            // straight to x1_2.b with the stored one.
            if (pauseIcon == null) {
                // Width, height and both viewport sides are all 24, so the points given below,
                // with x from 6 to 18 and y from 5 to 19, lie inside that box.
                t0.e_2 imageVectorBuilder = new t0.e_2("Outlined.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int pathFillType = G_2.a;
                N_2 solidColor = new N_2(r_2.b);
                W1.j_2 pathBuilder = new W1.j_2(2);
                pathBuilder.h(6.0f, 19.0f);
                pathBuilder.e(4.0f);
                pathBuilder.f(10.0f, 5.0f);
                pathBuilder.f(6.0f, 5.0f);
                pathBuilder.k(14.0f);
                pathBuilder.a();
                // The second group of points starts at (14,5); its x values 14 and 18 are the
                // first group's 6 and 10 shifted by 8.
                pathBuilder.h(14.0f, 5.0f);
                pathBuilder.k(14.0f);
                pathBuilder.e(4.0f);
                pathBuilder.f(18.0f, 5.0f);
                pathBuilder.e(-4.0f);
                pathBuilder.a();
                // The point list in pathBuilder.a is added with a solid fill from r_2.b before b()
                // produces the finished vector.
                t0.e_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                pauseIcon = imageVectorBuilder.b();
                // Storing the result means every later call, from this composer or any other,
                // reuses the same vector object.
                x0.c_2.g = pauseIcon;
            }
            // The icon has a null description and the modifier c_2.l(o_2.a, 18); after it, u.d_2.b
            // gets c_2.p(8) to sit between icon and label.
            x1_2.b(pauseIcon, null, androidx.compose.foundation.layout.c_2.l(o_2.a, 18), 0L, composer, 432, 8);
            u.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(8));
            g3.b("Tạm dừng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$2099122557$1() {
    }
}
