/*
 * Shared three-argument callback that casts its arguments to a b_2 scope, a Composer and an int
 * flag word. It then either calls composer.V() or calls g3.b with a fixed text literal, the
 * ThemeKt.getGreen() value, and field l of the J3 read through composer.j(K3.a).
 */
package vn.elteren.smss.next.ui;

import R.J3;
import R.K3;
import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.poll.b_2;

final class ComposableSingletons$ImportReviewKt$lambda$514277392$1 implements r2.Function3 {
    public static final ComposableSingletons$ImportReviewKt$lambda$514277392$1 INSTANCE =
            new ComposableSingletons$ImportReviewKt$lambda$514277392$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b_2 scope = (b_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Masks bits 0 and 4. For example, flags 16 or 18 give 16, so composer.E() decides, while
        // flags 17 give 17 and always reach g3.b.
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Kh\u00f4ng c\u00f3 l\u1ed7i \u0111\u1ecbnh d\u1ea1ng", null, ThemeKt.getGreen(), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, ((J3) composer.j(K3.a)).l, composer,
                    6, 0, 131066);
        }
        return Unit.a;
    }

    public ComposableSingletons$ImportReviewKt$lambda$514277392$1() {
    }
}
