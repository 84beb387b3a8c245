/*
 * Renders an o2.l button whose click goes through a P2.s_2(0, dismiss) wrapper, with a shared
 * lambda as its content. The wrapper is kept across passes for as long as $dismiss stays the same.
 */
package vn.elteren.smss.next.ui;

import R.o2;

import U.n_2;
import U.s_2;

import d2.m_2;

final class EditorsKt$TemplateEditor$4 implements r2.e_2 {
    final r2.a_2 $dismiss;

    public EditorsKt$TemplateEditor$4(r2.a_2 dismiss) {
        this.$dismiss = dismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
            return m_2.a;
        }
        composer.a0(5004770);
        r2.a_2 dismiss = this.$dismiss;
        boolean changed = composer.f(dismiss);
        Object objRememberedValue = composer.P();
        // A new wrapper is made only when f(dismiss) reports a change or the stored value is the
        // n_2.a sentinel; otherwise the stored wrapper from P() is reused.
        if (changed || objRememberedValue == n_2.a) {
            objRememberedValue = new P2.s_2(0, dismiss);
            composer.k0(objRememberedValue);
        }
        composer.p(false);
        o2.l((r2.a_2) objRememberedValue, null, false, null, null, null,
                ComposableSingletons$EditorsKt.getLambda$1166289785$app_release(), composer, 805306368, 510);
        return m_2.a;
    }
}
