/*
 * Draws one icon without a text. The private invoke either returns early through composer.V() or
 * reads x0.c_2.f, building the icon from j_2 calls and storing it in that field when it is still
 * null. The public two-argument invoke casts its arguments, forwards them and always returns
 * m_2.a.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

final class ComposableSingletons$HomeKt$lambda$899701847$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$899701847$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$899701847$1();

    public ComposableSingletons$HomeKt$lambda$899701847$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // With i = 2, 2 & 3 = 2, so a true composer.E() calls composer.V() and returns before any
        // build; with i = 3 the method always draws.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The icon is built once and cached in a static field
            t0.f_2 imageVector = x0.c_2.f;
            // Only the first call that finds the field null runs the build below; later calls
            // reuse the stored value.
            if (imageVector == null) {
                t0.e_2 builder = new t0.e_2("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = G_2.a;
                N_2 recycleIntent = new N_2(r_2.b);
                // Records four groups of calls, each closed by a(), in its list field a. The
                // builder receives them in exactly this order.
                j_2 initMessageType = new j_2(2);
                initMessageType.h(11.0f, 7.0f);
                initMessageType.e(2.0f);
                initMessageType.k(2.0f);
                initMessageType.e(-2.0f);
                initMessageType.a();
                initMessageType.h(11.0f, 11.0f);
                initMessageType.e(2.0f);
                initMessageType.k(6.0f);
                initMessageType.e(-2.0f);
                initMessageType.a();
                initMessageType.h(12.0f, 2.0f);
                initMessageType.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                initMessageType.j(4.48f, 10.0f, 10.0f, 10.0f);
                initMessageType.j(10.0f, -4.48f, 10.0f, -10.0f);
                initMessageType.i(17.52f, 2.0f, 12.0f, 2.0f);
                initMessageType.a();
                initMessageType.h(12.0f, 20.0f);
                initMessageType.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                initMessageType.j(3.59f, -8.0f, 8.0f, -8.0f);
                initMessageType.j(8.0f, 3.59f, 8.0f, 8.0f);
                initMessageType.j(-3.59f, 8.0f, -8.0f, 8.0f);
                initMessageType.a();
                // Hands the list and the N_2 built from r_2.b to the builder before builder.b()
                // produces the value that is stored and drawn.
                t0.e_2.a(builder, initMessageType.a, recycleIntent);
                imageVector = builder.b();
                x0.c_2.f = imageVector;
            }
            x1_2.b(imageVector, null, null, 0L, composer, 48, 12);
        }
    }
}
