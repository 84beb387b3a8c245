/*
 * Holds one shared three-argument callback, INSTANCE. Given a scope, a composer and an int flag
 * word, it either calls composer.V() alone or passes "Bỏ chọn tất cả" to g3.b, and returns
 * Unit.INSTANCE in both cases.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.collect.j_2;

import app.layout.V_2;

final class ComposableSingletons$EditorsKt$lambda$_526308665$1 implements Function3 {

    public static final ComposableSingletons$EditorsKt$lambda$_526308665$1 INSTANCE = new ComposableSingletons$EditorsKt$lambda$_526308665$1();

    public ComposableSingletons$EditorsKt$lambda$_526308665$1() {
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        V_2 scope = (V_2) scopeArg;
        s_2 composer = (s_2) composerArg;

        int flags = ((Number) flagsArg).intValue();
        j_2.e(scope, "$this$TextButton");

        // Only bits 0x10 and 0x01 are tested. Flags 16 or 48 give 16 and then depend on
        // composer.E(), while 17 or 0 go straight to g3.b.
        if ((flags & 0x11) == 16 && composer.E()) {
            composer.V();
        } else {
            String str = "Bỏ chọn tất cả";
            g3.b(str, null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 262142);
        }

        return Unit.INSTANCE;
    }
}
