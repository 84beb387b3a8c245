/*
 * Two-argument callback that casts the first argument to Composer and passes a fixed text literal
 * to g3.b. On the masked-flag path, when composer.E() is true, it calls composer.V() instead.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

final class ComposableSingletons$ImportReviewKt$lambda$_2124044987$1 implements r2.Function2 {
    public static final ComposableSingletons$ImportReviewKt$lambda$_2124044987$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$_2124044987$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: flags 2 give 2 and may skip to composer.V(); flags 0 give 0 and always call
        // g3.b.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            g3.b("Ch\u01b0a s\u1eeda \u0111\u01b0\u1ee3c d\u00f2ng", null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$_2124044987$1() {
    }
}
