/*
 * Shared three-argument callback whose V_2 scope is checked under the name $this$TextButton.
 * Unless the masked flags equal 16 and composer.E() is true, it calls g3.b with a fixed text
 * literal; otherwise it calls composer.V().
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.layout.V_2;

final class ComposableSingletons$ScheduleEditorKt$lambda$1402538599$1 implements r2.Function3 {
    public static final ComposableSingletons$ScheduleEditorKt$lambda$1402538599$1 INSTANCE = new ComposableSingletons$ScheduleEditorKt$lambda$1402538599$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2)obj;
        Composer composer = (Composer)obj2;
        int intValue = ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Flags 48 mask to 16 and take the composer.E() test; flags 49 mask to 17 and draw.
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("Ch\u1ecdn gi\u1edd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ScheduleEditorKt$lambda$1402538599$1() {
    }
}
