/*
 * Shows a single text line of 12-unit size. It joins $t, a middle dot, and the entry of
 * WorkspaceKt.getFieldLabels() at index $i.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import W1.A_2;

import d2.m_2;

import vn.elteren.smss.next.data.WorkspaceKt;

final class EditorsKt$TemplateEditor$1$1$9$1$2 implements r2.e_2 {
    final int $i;
    final String $t;

    public EditorsKt$TemplateEditor$1$1$9$1$2(String t, int i) {
        this.$t = t;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // For example, a $t of "A" and an $i of 0 give "A · " followed by the first field
            // label. An $i outside the list's range makes get throw.
            g3.b(this.$t + " · " + WorkspaceKt.getFieldLabels().get(this.$i), null, 0L, A_2.w(12), null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 24576, 0, 262126);
        }
        return m_2.a;
    }
}
