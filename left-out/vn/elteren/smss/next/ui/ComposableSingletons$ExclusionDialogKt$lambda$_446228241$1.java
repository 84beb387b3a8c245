/*
 * Shared three-argument callback for the label "Hủy". It passes the scope to j_2.e with
 * "$this$TextButton", then either calls composer.V() alone or hands the label to g3.b with the
 * usual plain-label arguments.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$ExclusionDialogKt$lambda$_446228241$1 implements Function3 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$_446228241$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$_446228241$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$_446228241$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;

        int flags = ((Number) flagsArg).intValue();
        j_2.e(scope, "$this$TextButton");

        // Flags 16 give 16 and then depend on composer.E(). Flags 17 give 17 and 0 give 0, and
        // both reach g3.b.
        if ((flags & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            String str = "Hủy";
            g3.b(str, null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
