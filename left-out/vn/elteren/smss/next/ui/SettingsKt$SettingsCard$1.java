/*
 * Supplies the body of a settings card: unless skipped, it builds a padded column node and runs
 * the stored content lambda inside it with column scope u.s_2.a. The node setup follows the same
 * order as the other layout blocks in SettingsKt: d0, create or reuse the node depending on S,
 * write policy, locals, key hash and modifier, run the children, then p(true).
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import U.n0_2;
import U.s_2;

import d2.m_2;

import g0.r_2;

import app.layout.i_2;
import app.layout.q_2;

final class SettingsKt$SettingsCard$1 implements r2.e_2 {
    final c0.d_2 $content;

    public SettingsKt$SettingsCard$1(c0.d_2 content) {
        $content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        s_2 composer = (s_2) composerObject;
        // The body is skipped only when the low two bits of changed are exactly 2 and E() returns
        // true; any other pattern runs it.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            r_2 cardPadding = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.a, 0.0F, 4,
                    1);
            u.r_2 columnPolicy = q_2.a(i_2.c, g0.c_2.p, composer, 0);
            long keyHash = composer.T;
            // Folds the 64-bit T into an int by XORing its high half into its low half; for
            // example, T = 0x1_00000002 gives 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = composer.l();
            r_2 columnModifier = g0.a_2.c(composer, cardPadding);
            j_2.b.getClass();
            E_2 constructor = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, columnPolicy, F0.i_2.e);
            U.b_2.x(composer, locals, F0.i_2.d);
            h_2 setKeyHash = F0.i_2.f;
            // The key hash is written only when S is set or P() returns a value different from
            // compositeKey.
            if (composer.S || !s2.j_2.a(composer.P(), compositeKey)) {
                l.a_2.t(compositeKey, composer, compositeKey, setKeyHash);
            }
            U.b_2.x(composer, columnModifier, F0.i_2.c);
            Integer contentChanged = 6;
            $content.invoke(u.s_2.a, composer, contentChanged);
            composer.p(true);
        }
        return m_2.a;
    }
}
