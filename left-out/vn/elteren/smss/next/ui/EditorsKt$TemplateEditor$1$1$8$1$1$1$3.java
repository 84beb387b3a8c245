/*
 * Shows the label "Mẫu " followed by $slot, unless the skip check holds.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class EditorsKt$TemplateEditor$1$1$8$1$1$1$3 implements r2.e_2 {
    final int $slot;

    public EditorsKt$TemplateEditor$1$1$8$1$1$1$3(int slot) {
        this.$slot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The slot number is shown as given. The "Soạn " label, by contrast, adds 1 to its
            // index.
            g3.b(C1.d_2.D("Mẫu ", this.$slot), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        }
        return m_2.a;
    }
}
