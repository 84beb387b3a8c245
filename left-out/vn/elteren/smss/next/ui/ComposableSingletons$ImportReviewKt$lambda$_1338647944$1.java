/*
 * Shared three-argument callback whose V_2 scope is checked under the name $this$TextButton. It
 * either calls composer.V() or passes a fixed text literal to g3.b with the remaining value
 * arguments at null, zero or false.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.layout.V_2;

final class ComposableSingletons$ImportReviewKt$lambda$_1338647944$1 implements r2.Function3 {
    public static final ComposableSingletons$ImportReviewKt$lambda$_1338647944$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$_1338647944$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Bit 4 set with bit 0 clear (masked value 16) is the only case in which composer.E() is
        // consulted.
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Xu\u1ea5t l\u1ed7i CSV", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$_1338647944$1() {
    }
}
