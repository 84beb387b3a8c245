/*
 * Keeps twelve private static final c0.d_2 wrappers and hands each out through its own getter.
 * Each wrapper is built from an int key, false and the INSTANCE of the lambda class whose name
 * carries the same number. The fields are set once during class initialisation, so every call to a
 * getter returns the same object. Negative keys appear in field and getter names with a leading
 * underscore, so key -526308665 is held in _lambda$_526308665.
 */
package vn.elteren.smss.next.ui;

public abstract class ComposableSingletons$EditorsKt {

    /**
     * The first argument repeats the number in the field and class names, here 148331208. The
     * second argument is false for every field in this class.
     */
    private static final c0.d_2 lambda$148331208 = new c0.d_2(148331208, false,
            ComposableSingletons$EditorsKt$lambda$148331208$1.INSTANCE);
    private static final c0.d_2 _lambda$_110909731 = new c0.d_2(-110909731, false,
            ComposableSingletons$EditorsKt$lambda$_110909731$1.INSTANCE);
    private static final c0.d_2 _lambda$_1621868020 = new c0.d_2(-1621868020, false,
            ComposableSingletons$EditorsKt$lambda$_1621868020$1.INSTANCE);
    private static final c0.d_2 lambda$1024298776 = new c0.d_2(1024298776, false,
            ComposableSingletons$EditorsKt$lambda$1024298776$1.INSTANCE);
    private static final c0.d_2 lambda$1715679326 = new c0.d_2(1715679326, false,
            ComposableSingletons$EditorsKt$lambda$1715679326$1.INSTANCE);
    // Composable lambda -526308665 - '"Bỏ chọn tất cả"'
    private static final c0.d_2 _lambda$_526308665 = new c0.d_2(-526308665, false,
            ComposableSingletons$EditorsKt$lambda$_526308665$1.INSTANCE);
    private static final c0.d_2 _lambda$_388163198 = new c0.d_2(-388163198, false,
            ComposableSingletons$EditorsKt$lambda$_388163198$1.INSTANCE);
    private static final c0.d_2 _lambda$_280565871 = new c0.d_2(-280565871, false,
            ComposableSingletons$EditorsKt$lambda$_280565871$1.INSTANCE);
    private static final c0.d_2 lambda$748401083 = new c0.d_2(748401083, false,
            ComposableSingletons$EditorsKt$lambda$748401083$1.INSTANCE);
    private static final c0.d_2 lambda$1166289785 = new c0.d_2(1166289785, false,
            ComposableSingletons$EditorsKt$lambda$1166289785$1.INSTANCE);
    private static final c0.d_2 _lambda$_1436623020 = new c0.d_2(-1436623020, false,
            ComposableSingletons$EditorsKt$lambda$_1436623020$1.INSTANCE);
    private static final c0.d_2 lambda$919804979 = new c0.d_2(919804979, false,
            ComposableSingletons$EditorsKt$lambda$919804979$1.INSTANCE);

    /**
     * The getters are listed in a different order from the fields, but each returns exactly the
     * field whose number it names. The fields are private, so a new wrapper would be reachable
     * from outside only through a matching getter.
     */
    public static c0.d_2 getLambda$_110909731$app_release() {
        return _lambda$_110909731;
    }

    public static c0.d_2 getLambda$_1436623020$app_release() {
        return _lambda$_1436623020;
    }

    public static c0.d_2 getLambda$_1621868020$app_release() {
        return _lambda$_1621868020;
    }

    public static c0.d_2 getLambda$_280565871$app_release() {
        return _lambda$_280565871;
    }

    public static c0.d_2 getLambda$_388163198$app_release() {
        return _lambda$_388163198;
    }

    public static c0.d_2 getLambda$_526308665$app_release() {
        return _lambda$_526308665;
    }

    public static c0.d_2 getLambda$1024298776$app_release() {
        return lambda$1024298776;
    }

    public static c0.d_2 getLambda$1166289785$app_release() {
        return lambda$1166289785;
    }

    public static c0.d_2 getLambda$148331208$app_release() {
        return lambda$148331208;
    }

    public static c0.d_2 getLambda$1715679326$app_release() {
        return lambda$1715679326;
    }

    public static c0.d_2 getLambda$748401083$app_release() {
        return lambda$748401083;
    }

    public static c0.d_2 getLambda$919804979$app_release() {
        return lambda$919804979;
    }
}
