/*
 * Draws one icon without a text. The private invoke returns early through composer.V() when the
 * flag check allows it. Otherwise it reads the icon from u2.a_2.d, building it first from j_2
 * calls and storing it if the field is still null. The public two-argument invoke only casts,
 * unboxes and forwards, returning m_2.a.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.s_2;

import W1.j_2;

import d2.m_2;

import n0.N_2;
import n0.r_2;

import t0.G_2;

final class ComposableSingletons$HomeKt$lambda$447568124$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$447568124$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$447568124$1();

    public ComposableSingletons$HomeKt$lambda$447568124$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // With i = 6, 6 & 3 = 2, so a true composer.E() means composer.V() is called and nothing
        // is built or drawn.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The icon is built once and cached in a static field
            t0.f_2 imageVector = u2.a_2.d;
            // The field is null only until the first build; afterwards every call reuses the
            // stored value and skips the sequence.
            if (imageVector == null) {
                t0.e_2 builder = new t0.e_2("Outlined.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int pathFillType = G_2.a;
                N_2 recycleIntent = new N_2(r_2.b);
                // Collects the calls below in order in its list field a, in two groups each closed
                // by a(). The order must be kept, because the list is passed to the builder
                // exactly as recorded.
                j_2 sendLayout = new j_2(2);
                sendLayout.h(13.0f, 3.0f);
                sendLayout.c(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                sendLayout.f(1.0f, 12.0f);
                sendLayout.g(3.89f, 3.89f);
                sendLayout.g(0.07f, 0.14f);
                sendLayout.f(9.0f, 12.0f);
                sendLayout.f(6.0f, 12.0f);
                sendLayout.c(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                sendLayout.j(7.0f, 3.13f, 7.0f, 7.0f);
                sendLayout.j(-3.13f, 7.0f, -7.0f, 7.0f);
                sendLayout.c(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                sendLayout.g(-1.42f, 1.42f);
                // The only b(...) call in this sequence; it sits between the c(...) and g(...)
                // calls of the same group, so moving it changes the recorded list.
                sendLayout.b(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                sendLayout.c(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                sendLayout.j(-4.03f, -9.0f, -9.0f, -9.0f);
                sendLayout.a();
                sendLayout.h(12.0f, 8.0f);
                sendLayout.k(5.0f);
                sendLayout.g(4.25f, 2.52f);
                sendLayout.g(0.77f, -1.28f);
                sendLayout.g(-3.52f, -2.09f);
                sendLayout.f(13.5f, 8.0f);
                sendLayout.a();
                // Must run before builder.b(), so that the recorded list and the N_2 built from
                // r_2.b are part of the built value.
                t0.e_2.a(builder, sendLayout.a, recycleIntent);
                imageVector = builder.b();
                u2.a_2.d = imageVector;
            }
            // Passes null for both the second and third arguments, so no string is given with this
            // icon.
            x1_2.b(imageVector, null, null, 0L, composer, 48, 12);
        }
    }
}
