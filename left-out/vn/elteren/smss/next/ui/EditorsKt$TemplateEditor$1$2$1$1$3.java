/*
 * Shows the label "Soạn " followed by $i + 1, unless the skip check holds.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class EditorsKt$TemplateEditor$1$2$1$1$3 implements r2.e_2 {
    final int $i;

    public EditorsKt$TemplateEditor$1$2$1$1$3(int i) {
        this.$i = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The items lambda passes the slot read from its list as $i, so a slot of 0 is shown
            // as "Soạn 1".
            g3.b(C1.d_2.D("Soạn ", this.$i + 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        }
        return m_2.a;
    }
}
