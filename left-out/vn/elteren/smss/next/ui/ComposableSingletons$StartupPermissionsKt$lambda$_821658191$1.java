/*
 * Singleton composable content for a text button that emits one fixed label. It is held by the
 * startup-permissions singletons holder and receives the button scope, the composer and the
 * changed-flags mask as untyped arguments.
 */
package vn.elteren.smss.next.ui;

import app.collect.Intrinsics;

import core.Unit;

import layout.TextButtonScope;

import material.TextKt;

import runtime.Composer;

final class ComposableSingletons$StartupPermissionsKt$lambda$_821658191$1 implements functions.Function3 {
    public static final ComposableSingletons$StartupPermissionsKt$lambda$_821658191$1 INSTANCE = new ComposableSingletons$StartupPermissionsKt$lambda$_821658191$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TextButtonScope textButtonScope = (TextButtonScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // When the changed mask reports that no input changed and the composer allows skipping,
        // the label already emitted is kept instead of being emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("Chẩn đoán từ xa", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.INSTANCE;
    }

    public ComposableSingletons$StartupPermissionsKt$lambda$_821658191$1() {}
}
