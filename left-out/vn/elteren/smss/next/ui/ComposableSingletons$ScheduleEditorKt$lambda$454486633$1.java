/*
 * Shared three-argument callback whose V_2 scope is checked under the name $this$TextButton. It
 * calls composer.V() when the masked flags equal 16 and composer.E() is true, and otherwise calls
 * g3.b with a fixed text literal.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Composer;

import d2.Unit;

import app.collect.Intrinsics;

import app.layout.V_2;

final class ComposableSingletons$ScheduleEditorKt$lambda$454486633$1 implements r2.Function3 {
    public static final ComposableSingletons$ScheduleEditorKt$lambda$454486633$1 INSTANCE = new ComposableSingletons$ScheduleEditorKt$lambda$454486633$1();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        V_2 scope = (V_2)obj;
        Composer composer = (Composer)obj2;
        int intValue = ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Example: flags 16 lead to composer.E(); flags 0 mask to 0 and go to g3.b.
        if ((intValue & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            g3.b("H\u1ee7y", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return Unit.a;
    }

    public ComposableSingletons$ScheduleEditorKt$lambda$454486633$1() {
    }
}
