/*
 * Two-argument callback that casts the first argument to Composer. Unless the low two flag bits
 * equal 2 and composer.E() is true, it calls x1_2.b with a.a_2.u(), a fixed text literal, null and
 * the ThemeKt.getPink() value.
 */
package vn.elteren.smss.next.ui;

import R.x1_2;

import U.Composer;

import d2.Unit;

final class ComposableSingletons$ScheduleEditorKt$lambda$1425364844$1 implements r2.Function2 {
    public static final ComposableSingletons$ScheduleEditorKt$lambda$1425364844$1 INSTANCE = new ComposableSingletons$ScheduleEditorKt$lambda$1425364844$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number)obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // The last int here is 4, while the other x1_2.b callers pass 12.
            x1_2.b(a.a_2.u(), "X\u00f3a m\u1ed1c gi\u1edd", null, ThemeKt.getPink(), composer, 48, 4);
        }
        return Unit.a;
    }

    public ComposableSingletons$ScheduleEditorKt$lambda$1425364844$1() {
    }
}
