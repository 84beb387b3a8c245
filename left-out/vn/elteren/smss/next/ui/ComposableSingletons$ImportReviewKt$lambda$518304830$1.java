/*
 * Shared three-argument callback whose V_2 scope is checked under the name $this$TextButton. It
 * either calls composer.V() or passes a fixed text literal to g3.b, leaving the other value
 * arguments null, zero or false.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.layout.V_2;

final class ComposableSingletons$ImportReviewKt$lambda$518304830$1 implements r2.Function3 {
    public static final ComposableSingletons$ImportReviewKt$lambda$518304830$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$518304830$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Example: flags 16 masked with 17 give 16, so composer.E() decides; flags 1 give 1, so
        // g3.b runs without consulting composer.E().
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("\u0110\u00f3ng", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$518304830$1() {
    }
}
