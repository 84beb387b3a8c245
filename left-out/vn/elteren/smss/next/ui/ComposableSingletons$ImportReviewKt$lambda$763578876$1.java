/*
 * Shared three-argument callback whose V_2 scope is checked under the name $this$OutlinedButton.
 * It calls composer.V() on the masked-flag path and otherwise calls g3.b with a fixed text
 * literal.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.layout.V_2;

final class ComposableSingletons$ImportReviewKt$lambda$763578876$1 implements r2.Function3 {
    public static final ComposableSingletons$ImportReviewKt$lambda$763578876$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$763578876$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The scope check runs before the flag test, so it happens on both branches, including the
        // one that calls composer.V().
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("H\u1ee7y", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$763578876$1() {
    }
}
