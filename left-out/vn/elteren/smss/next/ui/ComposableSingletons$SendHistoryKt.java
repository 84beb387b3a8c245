/*
 * Gathers the SendHistory callbacks into seventeen static d_2 objects. Each is built once, when
 * the class initializes, from a constant int, the flag false and the INSTANCE of the matching
 * callback class. Callers reach each object only through its static getter, which returns the same
 * reference on every call. Two of the wrapped callbacks are the back-arrow icon and the "Quay lại"
 * text callbacks shown above.
 */
package vn.elteren.smss.next.ui;

import c0.d_2;

/**
 * Declared abstract, with only static members, so it cannot be instantiated directly and is used
 * only through its getters.
 */
public abstract class ComposableSingletons$SendHistoryKt {
    /**
     * The int passed to d_2 matches the digits in the field name, with a leading underscore
     * standing for a minus sign. So lambda$_1280474497 gets -1280474497, while lambda$1131566150
     * further down gets 1131566150. Every field here has a getter of matching name, so a new entry
     * needs both.
     */
    private static final d_2 lambda$_1280474497 = new d_2(-1280474497, false, ComposableSingletons$SendHistoryKt$lambda$_1280474497$1.INSTANCE);
    private static final d_2 lambda$_1706114818 = new d_2(-1706114818, false, ComposableSingletons$SendHistoryKt$lambda$_1706114818$1.INSTANCE);
    private static final d_2 lambda$_1813618870 = new d_2(-1813618870, false, ComposableSingletons$SendHistoryKt$lambda$_1813618870$1.INSTANCE);
    private static final d_2 lambda$_371668798 = new d_2(-371668798, false, ComposableSingletons$SendHistoryKt$lambda$_371668798$1.INSTANCE);
    private static final d_2 lambda$_574918917 = new d_2(-574918917, false, ComposableSingletons$SendHistoryKt$lambda$_574918917$1.INSTANCE);
    /**
     * Wraps the back-arrow icon callback. Its vector is built when that callback's invoke first
     * runs, not when this field is initialized, because only INSTANCE is stored here.
     */
    private static final d_2 lambda$_954379 = new d_2(-954379, false, ComposableSingletons$SendHistoryKt$lambda$_954379$1.INSTANCE);
    /**
     * Wraps the "Quay lại" text callback. Its typed invoke takes a receiver scope as the first of
     * three arguments, unlike the two-argument icon callback above.
     */
    private static final d_2 lambda$_973036679 = new d_2(-973036679, false, ComposableSingletons$SendHistoryKt$lambda$_973036679$1.INSTANCE);
    private static final d_2 lambda$1131566150 = new d_2(1131566150, false, ComposableSingletons$SendHistoryKt$lambda$1131566150$1.INSTANCE);
    private static final d_2 lambda$1245021185 = new d_2(1245021185, false, ComposableSingletons$SendHistoryKt$lambda$1245021185$1.INSTANCE);
    private static final d_2 lambda$1346395303 = new d_2(1346395303, false, ComposableSingletons$SendHistoryKt$lambda$1346395303$1.INSTANCE);
    private static final d_2 lambda$1459850338 = new d_2(1459850338, false, ComposableSingletons$SendHistoryKt$lambda$1459850338$1.INSTANCE);
    private static final d_2 lambda$1657369443 = new d_2(1657369443, false, ComposableSingletons$SendHistoryKt$lambda$1657369443$1.INSTANCE);
    private static final d_2 lambda$2099122557 = new d_2(2099122557, false, ComposableSingletons$SendHistoryKt$lambda$2099122557$1.INSTANCE);
    private static final d_2 lambda$246830343 = new d_2(246830343, false, ComposableSingletons$SendHistoryKt$lambda$246830343$1.INSTANCE);
    private static final d_2 lambda$432154999 = new d_2(432154999, false, ComposableSingletons$SendHistoryKt$lambda$432154999$1.INSTANCE);
    private static final d_2 lambda$461659496 = new d_2(461659496, false, ComposableSingletons$SendHistoryKt$lambda$461659496$1.INSTANCE);
    private static final d_2 lambda$714267619 = new d_2(714267619, false, ComposableSingletons$SendHistoryKt$lambda$714267619$1.INSTANCE);

    /**
     * Getters only read static fields. Calling any one of them first loads the class, which runs
     * all seventeen initializers in declaration order.
     */
    public static d_2 getLambda$_1280474497$app_release() {
        return lambda$_1280474497;
    }

    public static d_2 getLambda$_1706114818$app_release() {
        return lambda$_1706114818;
    }

    public static d_2 getLambda$_1813618870$app_release() {
        return lambda$_1813618870;
    }

    public static d_2 getLambda$_371668798$app_release() {
        return lambda$_371668798;
    }

    public static d_2 getLambda$_574918917$app_release() {
        return lambda$_574918917;
    }

    /**
     * Returns the stored icon wrapper; no new d_2 is created per call.
     */
    public static d_2 getLambda$_954379$app_release() {
        return lambda$_954379;
    }

    public static d_2 getLambda$_973036679$app_release() {
        return lambda$_973036679;
    }

    public static d_2 getLambda$1131566150$app_release() {
        return lambda$1131566150;
    }

    public static d_2 getLambda$1245021185$app_release() {
        return lambda$1245021185;
    }

    public static d_2 getLambda$1346395303$app_release() {
        return lambda$1346395303;
    }

    public static d_2 getLambda$1459850338$app_release() {
        return lambda$1459850338;
    }

    public static d_2 getLambda$1657369443$app_release() {
        return lambda$1657369443;
    }

    public static d_2 getLambda$2099122557$app_release() {
        return lambda$2099122557;
    }

    public static d_2 getLambda$246830343$app_release() {
        return lambda$246830343;
    }

    public static d_2 getLambda$432154999$app_release() {
        return lambda$432154999;
    }

    public static d_2 getLambda$461659496$app_release() {
        return lambda$461659496;
    }

    public static d_2 getLambda$714267619$app_release() {
        return lambda$714267619;
    }
}
