/*
 * Shared three-argument callback whose g3.b call carries the same label and arguments as the one
 * numbered 1276964940. After passing the scope to j_2.e, it either calls composer.V() alone or
 * passes "Xóa tất cả" to g3.b.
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

final class ComposableSingletons$ExclusionDialogKt$lambda$_1082444366$1 implements Function3 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$_1082444366$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$_1082444366$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$_1082444366$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        j_2.e(scope, "$this$TextButton");
        if ((flags & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            String str = "Xóa tất cả";
            // The third argument is read on each run as field w of the Z_2 that composer.j(a0_2.a)
            // returns, instead of the fixed 0L used by plain labels. That is also why the last
            // argument is 262138 rather than 262142.
            g3.b(str, null, ((Z_2) composer.j(a0_2.a)).w, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262138);
        }

        return Unit.INSTANCE;
    }
}
