/*
 * Shared three-argument callback for the label "Dán". It passes the scope to j_2.e together with
 * the name "$this$OutlinedButton", then either calls composer.V() alone or hands the label to
 * g3.b.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$ExclusionDialogKt$lambda$650126173$1 implements Function3 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$650126173$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$650126173$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$650126173$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;

        int flags = ((Number) flagsArg).intValue();
        j_2.e(scope, "$this$OutlinedButton");

        // Flags 16 give 16 and then depend on composer.E(). Flags 17 give 17 and flags 0 give 0,
        // and both of those reach g3.b.
        if ((flags & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            String str = "Dán";
            g3.b(str, null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
