/*
 * Draws an icon, a spacer and a fixed Vietnamese text, in that order, for a V_2 receiver. The icon
 * value is built from j_2 path calls only while x0.c_2.a_3 is null, and is then stored there so
 * later calls share it. The three-argument invoke unboxes the flags and forwards them to the
 * private invoke, which performs the flag check before drawing anything.
 */
package vn.elteren.smss.next.ui;

import R.g3;
import R.x1_2;

import U.s_2;

import d2.m_2;

import g0.o_2;

import java.util.ArrayList;

import n0.N_2;
import n0.r_2;

import app.collect.j_2;

import t0.G_2;
import t0.v_2;

import app.layout.V_2;

final class ComposableSingletons$HomeKt$lambda$200528045$1 implements r2.f_2 {
    public static final ComposableSingletons$HomeKt$lambda$200528045$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$200528045$1();

    public ComposableSingletons$HomeKt$lambda$200528045$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((V_2) obj, (s_2) obj2, ((Number) obj3).intValue());
        return m_2.a;
    }

    private void invoke(V_2 Button, s_2 composer, int i) {
        j_2.e(Button, "$this$Button");
        // With i = 16, 16 & 17 = 16, so a true composer.E() skips building and drawing and calls
        // composer.V(); i = 17 always draws.
        if ((i & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            // The icon is built once and cached in a static field
            t0.f_2 imageVector = x0.c_2.a_3;
            if (imageVector == null) {
                // Unlike the other icons in this package, passes true in the eighth argument
                // position; the name and the 24.0f sizes match them.
                t0.e_2 builder = new t0.e_2("AutoMirrored.Outlined.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = G_2.a;
                N_2 recycleIntent = new N_2(r_2.b);
                W1.j_2 initMessageType = new W1.j_2(2);
                // Holds a direct reference to the j_2 list, so entries added here and entries
                // added by the j_2 calls share one ordered list.
                ArrayList pathParser = initMessageType.a;
                initMessageType.h(4.01f, 6.03f);
                initMessageType.g(7.51f, 3.22f);
                initMessageType.g(-7.52f, -1.0f);
                initMessageType.g(0.01f, -2.22f);
                // Appends a v_2 entry directly between two j_2 calls. Its position in the list
                // depends on this exact order, so it must not be moved.
                pathParser.add(new v_2(7.5f, 8.72f));
                initMessageType.f(4.0f, 17.97f);
                initMessageType.k(-2.22f);
                initMessageType.g(7.51f, -1.0f);
                initMessageType.h(2.01f, 3.0f);
                initMessageType.f(2.0f, 10.0f);
                initMessageType.g(15.0f, 2.0f);
                initMessageType.g(-15.0f, 2.0f);
                initMessageType.g(0.01f, 7.0f);
                initMessageType.f(23.0f, 12.0f);
                initMessageType.f(2.01f, 3.0f);
                initMessageType.a();
                // Uses pathParser, which is the same list as initMessageType.a, so the directly
                // added v_2 entry is included.
                t0.e_2.a(builder, pathParser, recycleIntent);
                imageVector = builder.b();
                x0.c_2.a_3 = imageVector;
            }
            // Draws the cached or newly built icon, passing null as the second argument and
            // c_2.l(o_2.a, 17) as the third.
            x1_2.b(imageVector, null, androidx.compose.foundation.layout.c_2.l(o_2.a, 17), 0L, composer, 432, 8);
            // Sits between the icon and the text, so it is drawn after the icon and before the
            // text.
            u.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(8));
            g3.b("Gửi tin nhắn", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
    }
}
