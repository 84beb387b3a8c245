/*
 * Sets a semantics description on a chip, naming the template with a one-based number built from
 * $i.
 */
package vn.elteren.smss.next.ui;

import N0.k_2;
import N0.v_2;

import d2.m_2;

import app.collect.j_2;

final class EditorsKt$TemplateEditor$1$2$1$1$1$1 implements r2.c_2 {
    final int $i;

    public EditorsKt$TemplateEditor$1$2$1$1$1$1(int i) {
        this.$i = i;
    }

    @Override
    public final Object invoke(Object semanticsArg) {
        k_2 semanticsScope = (k_2) semanticsArg;
        j_2.e(semanticsScope, "$this$semantics");
        // For example, an $i of 0 gives "Soạn mẫu 1".
        v_2.b(semanticsScope, "Soạn mẫu " + (this.$i + 1));
        return m_2.a;
    }
}
