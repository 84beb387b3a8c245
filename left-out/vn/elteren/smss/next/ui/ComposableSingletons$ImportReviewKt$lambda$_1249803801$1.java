/*
 * Two-argument callback that casts the first argument to Composer. Unless the flag's low two bits
 * are 2 and composer.E() holds, it calls x1_2.b with x0.c_2.p() and a fixed text literal.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.Composer;

import d2.Unit;

final class ComposableSingletons$ImportReviewKt$lambda$_1249803801$1 implements r2.Function2 {
    public static final ComposableSingletons$ImportReviewKt$lambda$_1249803801$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$_1249803801$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 or 6 mask to 2 and take the composer.E() test; flags 3 mask to 3 and go straight
        // to x1_2.b.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            x1_2.b(x0.c_2.p(), "\u0110\u00f3ng ki\u1ec3m tra nh\u1eadp", null, 0L, composer, 48, 12);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$_1249803801$1() {
    }
}
