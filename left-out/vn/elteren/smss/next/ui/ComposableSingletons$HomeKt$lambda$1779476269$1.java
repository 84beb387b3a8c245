/*
 * Emits one fixed Vietnamese text through g3.b, returning early through composer.V() when the flag
 * check and composer.E() allow it. The stateless class is reached through its single INSTANCE.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import d2.m_2;

final class ComposableSingletons$HomeKt$lambda$1779476269$1 implements r2.e_2 {
    public static final ComposableSingletons$HomeKt$lambda$1779476269$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$1779476269$1();

    public ComposableSingletons$HomeKt$lambda$1779476269$1() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((s_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    private void invoke(s_2 composer, int i) {
        // Worked example: i = 2 gives 2 & 3 = 2 and may exit; i = 0 gives 0 and always draws the
        // text.
        if ((i & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Tìm tên hoặc số điện thoại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
    }
}
