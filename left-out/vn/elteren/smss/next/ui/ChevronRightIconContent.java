/*
 * Emits a layout node that uses the policy from l_2.d(g0.c_2.h, false), then draws the vector from
 * a.a_2.x() inside it with the ThemeKt.getBrand() color. The node setup follows a fixed order: d0
 * starts it, the node is created or reused, then the measure policy, locals, key hash and modifier
 * are set, the icon is emitted, and p(true) ends it.
 */
package vn.elteren.smss.next.ui;

import D0.P;

import F0.E_2;
import F0.h_2;
import F0.i_2;
import F0.j_2;

import R.x1_2;

import U.n0_2;
import U.s_2;

import d2.m_2;

import g0.o_2;
import g0.r_2;

import app.layout.l_2;

/**
 * Static content lambda
 */
final class ChevronRightIconContent implements r2.e_2 {
    public static final ChevronRightIconContent INSTANCE = new ChevronRightIconContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            P measurePolicy = l_2.d(g0.c_2.h, false);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its two halves. For example,
            // 0x1_00000002 gives 0x1_00000003, which truncates to 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            n0_2 localMap = composer.l();
            o_2 baseModifier = o_2.a;
            r_2 modifier = g0.a_2.c(composer, baseModifier);
            // Emit the box node and apply its policy, locals, key hash and modifier
            j_2.b.getClass();
            E_2 factory = i_2.b;
            composer.d0();
            // When composer.S is set, a new node is made from the factory; otherwise n0 is called
            // instead.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, measurePolicy, i_2.e);
            U.b_2.x(composer, localMap, i_2.d);
            h_2 hashBlock = i_2.f;
            // The hash block runs only for a new node, or when s2.j_2.a reports that composer.P()
            // and hash differ.
            if (composer.S || !s2.j_2.a(composer.P(), hash)) {
                l.a_2.t(hash, composer, hash, hashBlock);
            }
            U.b_2.x(composer, modifier, i_2.c);
            x1_2.b(a.a_2.x(), null, androidx.compose.foundation.layout.c_2.l(baseModifier, 38), ThemeKt.getBrand(), composer, 0x1B0, 0);
            // Closes the node started at d0, so the icon above must be emitted before this call.
            composer.p(true);
        }
        return m_2.a;
    }

    public ChevronRightIconContent() {}
}
