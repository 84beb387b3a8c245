/*
 * Shared three-argument callback that passes the scope to j_2.e with "$this$TextButton". It then
 * either calls composer.V() alone or passes "Quay lại" to g3.b with the same arguments as the
 * other plain labels.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$ExclusionDialogKt$lambda$736535434$1 implements Function3 {

    public static final ComposableSingletons$ExclusionDialogKt$lambda$736535434$1 INSTANCE = new ComposableSingletons$ExclusionDialogKt$lambda$736535434$1();

    public ComposableSingletons$ExclusionDialogKt$lambda$736535434$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;
        int flags = ((Number) flagsArg).intValue();
        j_2.e(scope, "$this$TextButton");
        // The 17 here is 0x11, the mask the other TextButton callbacks write in hex. Flags 48
        // still mask to 16 and so consult composer.E().
        if ((flags & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Quay lại", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
