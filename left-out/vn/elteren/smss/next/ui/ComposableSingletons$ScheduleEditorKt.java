/*
 * Holds six shared c0.d_2 objects, one per callback singleton, and returns them from static
 * getters, so every caller of a getter receives the same object. Each is built once, when the
 * class is initialised, from an integer key matching its field and getter suffix, the flag false,
 * and that callback's INSTANCE. A negative key shows up as Neg in the field name and as a leading
 * underscore in the getter: -1909149585 becomes lambdaNeg1909149585 and
 * getLambda$_1909149585$app_release.
 */
package vn.elteren.smss.next.ui;

public abstract class ComposableSingletons$ScheduleEditorKt {
    private static final c0.d_2 lambda1425364844 = new c0.d_2(1425364844, false, ComposableSingletons$ScheduleEditorKt$lambda$1425364844$1.INSTANCE);
    private static final c0.d_2 lambda1402538599 = new c0.d_2(1402538599, false, ComposableSingletons$ScheduleEditorKt$lambda$1402538599$1.INSTANCE);
    private static final c0.d_2 lambda454486633 = new c0.d_2(454486633, false, ComposableSingletons$ScheduleEditorKt$lambda$454486633$1.INSTANCE);
    private static final c0.d_2 lambdaNeg1909149585 = new c0.d_2(-1909149585, false, ComposableSingletons$ScheduleEditorKt$lambda$_1909149585$1.INSTANCE);
    private static final c0.d_2 lambda462567281 = new c0.d_2(462567281, false, ComposableSingletons$ScheduleEditorKt$lambda$462567281$1.INSTANCE);
    private static final c0.d_2 lambdaNeg1397803658 = new c0.d_2(-1397803658, false, ComposableSingletons$ScheduleEditorKt$lambda$_1397803658$1.INSTANCE);

    public static c0.d_2 getLambda$1402538599$app_release() {
        return lambda1402538599;
    }

    public static c0.d_2 getLambda$1425364844$app_release() {
        return lambda1425364844;
    }

    public static c0.d_2 getLambda$454486633$app_release() {
        return lambda454486633;
    }

    public static c0.d_2 getLambda$462567281$app_release() {
        return lambda462567281;
    }

    public static c0.d_2 getLambda$_1397803658$app_release() {
        return lambdaNeg1397803658;
    }

    public static c0.d_2 getLambda$_1909149585$app_release() {
        return lambdaNeg1909149585;
    }
}
