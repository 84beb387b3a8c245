/*
 * Draws one icon together with a fixed Vietnamese string. The public two-argument invoke casts its
 * arguments and passes them to the private invoke. That method either returns early through
 * composer.V() or emits the icon through x1_2.b. The icon value is built from a series of j_2
 * calls only while u2.a_2.f is null, and is then stored in that static field so later calls reuse
 * the same instance.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

final class ComposableSingletons$HomeKt$lambda$1673786611$1 implements r2.e_2 {
    /**
     * The class keeps no per-instance state, so this one shared instance serves every caller.
     */
    public static final ComposableSingletons$HomeKt$lambda$1673786611$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1673786611$1();

    public ComposableSingletons$HomeKt$lambda$1673786611$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // Worked example: i = 6 gives 6 & 3 = 2, so if composer.E() also returns true the method
        // calls composer.V() and exits without building or drawing. With i = 7 the result is 3, so
        // the check never applies.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
            return;
        }
        // The icon is built once and cached in a static field
        t0.f_2 imageVector = u2.a_2.f;
        // The field is null only until the first build, so later calls skip the whole sequence
        // below.
        if (imageVector == null) {
            t0.e_2 builder = new t0.e_2("Outlined.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = G_2.a;
            N_2 recycleIntent = new N_2(r_2.b);
            // The j_2 instance records these calls in order in its list field a, in five groups
            // that each end with a(). Reordering the calls changes the list handed to the builder.
            j_2 initMessageType = new j_2(2);
            initMessageType.h(15.0f, 12.0f);
            initMessageType.c(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
            initMessageType.j(-1.79f, -4.0f, -4.0f, -4.0f);
            initMessageType.j(-4.0f, 1.79f, -4.0f, 4.0f);
            initMessageType.j(1.79f, 4.0f, 4.0f, 4.0f);
            initMessageType.a();
            initMessageType.h(15.0f, 6.0f);
            initMessageType.c(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
            initMessageType.j(-0.9f, 2.0f, -2.0f, 2.0f);
            initMessageType.j(-2.0f, -0.9f, -2.0f, -2.0f);
            initMessageType.j(0.9f, -2.0f, 2.0f, -2.0f);
            initMessageType.a();
            initMessageType.h(15.0f, 14.0f);
            initMessageType.c(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
            initMessageType.k(2.0f);
            initMessageType.e(16.0f);
            initMessageType.k(-2.0f);
            initMessageType.c(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
            initMessageType.a();
            initMessageType.h(9.0f, 18.0f);
            initMessageType.c(0.22f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f);
            initMessageType.c(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f);
            initMessageType.f(9.0f, 18.0f);
            initMessageType.a();
            initMessageType.h(6.0f, 15.0f);
            initMessageType.k(-3.0f);
            initMessageType.e(3.0f);
            initMessageType.k(-2.0f);
            initMessageType.f(6.0f, 10.0f);
            initMessageType.f(6.0f, 7.0f);
            initMessageType.f(4.0f, 7.0f);
            initMessageType.k(3.0f);
            initMessageType.f(1.0f, 10.0f);
            initMessageType.k(2.0f);
            initMessageType.e(3.0f);
            initMessageType.k(3.0f);
            initMessageType.a();
            // Passes the list a and the N_2 built from r_2.b to the builder. This must come before
            // builder.b(), or they are not part of the result.
            t0.e_2.a(builder, initMessageType.a, recycleIntent);
            imageVector = builder.b();
            u2.a_2.f = imageVector;
        }
        // Reached on every call that does not exit early, whether the icon was just built or read
        // from the field.
        x1_2.b(imageVector, "Thêm khách hàng", null, 0L, composer, 48, 12);
    }
}
