/*
 * Click action that writes $i into the shared counter through h().
 */
package vn.elteren.smss.next.ui;

import U.e0_2;

import d2.m_2;

final class EditorsKt$TemplateEditor$1$2$1$1$2$1 implements r2.a_2 {
    final e0_2 $index$delegate;
    final int $i;

    public EditorsKt$TemplateEditor$1$2$1$1$2$1(int i, e0_2 counter) {
        this.$i = i;
        this.$index$delegate = counter;
    }

    @Override
    public final Object invoke() {
        // The items lambda compares g() with each slot, so after this call the chip whose slot
        // equals $i is the one marked selected.
        this.$index$delegate.h(this.$i);
        return m_2.a;
    }
}
