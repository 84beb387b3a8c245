/*
 * Singleton three-argument callback whose receiver is labelled "$this$item". It passes "Không có
 * tin trong nhóm này" (no messages in this group) to g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

import g0.o_2;

import app.collect.j_2;

final class ComposableSingletons$SendHistoryKt$lambda$714267619$1 implements r2.f_2 {
    public static final ComposableSingletons$SendHistoryKt$lambda$714267619$1 INSTANCE = new ComposableSingletons$SendHistoryKt$lambda$714267619$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.b_2 itemScope = (w.b_2) obj;
        s_2 composer = (s_2) obj2;
        int changed = ((Number) obj3).intValue();
        j_2.e(itemScope, "$this$item");
        if ((changed & 17) != 16 || !composer.E()) {
            // Unlike the button labels, this also passes a modifier from b_2.i(o_2.a, 16) and the
            // muted theme colour, and the number after the composer is 54 rather than 6.
            g3.b("Không có tin trong nhóm này", androidx.compose.foundation.layout.b_2.i(o_2.a, 16), ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
        } else {
            composer.V();
        }
        return m_2.a;
    }

    public ComposableSingletons$SendHistoryKt$lambda$714267619$1() {
    }
}
