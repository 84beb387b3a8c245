/*
 * Wraps the editor frame in a Z2 surface with a 24-unit rounded shape and color n0.r_2.c. It hands
 * the same title, subtitle, dismiss and content values, unchanged, to EditorFrame$1$1, which draws
 * the inside.
 */
package vn.elteren.smss.next.ui;

import R.Z2;

import U.s_2;

import c0.i_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import app.layout.c0_2;

final class EditorsKt$EditorFrame$1 implements r2.e_2 {
    final c0.d_2 $content;
    final r2.a_2 $dismiss;
    final String $subtitle;
    final String $title;

    public EditorsKt$EditorFrame$1(c0.d_2 content, r2.a_2 dismiss, String title, String subtitle) {
        this.$content = content;
        this.$dismiss = dismiss;
        this.$title = title;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
            return m_2.a;
        }
        float f = 16;
        // The modifier chain uses 16 in a padding call, 560 in a size call, combines the result
        // with c_2.a, applies 720 in a further size call, and appends a c0_2(0) element.
        r_2 modifier = g0.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.b_2.k(o_2.a, f, 0.0F, 2), 560).i(androidx.compose.foundation.layout.c_2.a),
                0.0F, 720, 1), new c0_2(0));
        Z2.a(modifier, B.e_2.a(24), n0.r_2.c, 0L, 0.0F, 0.0F, null, i_2.d(1651316816,
                new EditorsKt$EditorFrame$1$1(this.$content, this.$dismiss, this.$title, this.$subtitle), composer),
                composer, 12583296, 120);
        return m_2.a;
    }
}
