/*
 * Renders an o2.l button whose click runs $persist and whose content is a shared lambda. $persist
 * is passed as is, without the remembered wrapper used for the dismiss button.
 */
package vn.elteren.smss.next.ui;

import R.o2;

import U.s_2;

import d2.m_2;

final class EditorsKt$TemplateEditor$3 implements r2.e_2 {
    final r2.a_2 $persist;

    public EditorsKt$TemplateEditor$3(r2.a_2 persist) {
        this.$persist = persist;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
            return m_2.a;
        }
        o2.l(this.$persist, null, false, null, null, null, ComposableSingletons$EditorsKt.getLambda$748401083$app_release(),
                composer, 805306368, 510);
        return m_2.a;
    }
}
