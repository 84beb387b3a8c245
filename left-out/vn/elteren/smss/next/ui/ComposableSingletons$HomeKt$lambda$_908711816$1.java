/*
 * Shared two-argument callback held in INSTANCE. It casts the first argument to Composer and calls
 * x1_2.b with a.a_2.x(), except when the flag's low two bits equal 2 and composer.E() is true;
 * then it calls composer.V().
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.Composer;

import d2.Unit;

import r2.Function2;

final class ComposableSingletons$HomeKt$lambda$_908711816$1 implements Function2 {
    public static final ComposableSingletons$HomeKt$lambda$_908711816$1 INSTANCE = new ComposableSingletons$HomeKt$lambda$_908711816$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            x1_2.b(a.a_2.x(), null, null, 0L, composer, 48, 12);
        }
        return Unit.a;
    }

    public ComposableSingletons$HomeKt$lambda$_908711816$1() {
    }
}
