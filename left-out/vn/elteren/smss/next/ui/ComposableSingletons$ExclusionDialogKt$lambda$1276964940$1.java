/*
 * Shared three-argument callback that passes "Xóa tất cả" to g3.b, with a value read from the
 * composer as the third argument. The flag check together with composer.E() can instead send it to
 * composer.V() alone.
 */
package vn.elteren.smss.next.ui;

import R.Z_2;
import R.a0_2;
import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$ExclusionDialogKt$lambda$1276964940$1 implements Function3 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$1276964940$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$1276964940$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$1276964940$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();
        j_2.e(scope, "$this$TextButton");
        if ((flags & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            // Unlike the plain-label callbacks, the third argument is field w of the Z_2 returned
            // by composer.j(a0_2.a). The last argument is 262138, which is 4 below the 262142
            // those callbacks use.
            g3.b("Xóa tất cả", null, ((Z_2) composer.j(a0_2.a)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
