/*
 * Builds one c0.d_2 wrapper for each callback class of the HomeKt group and exposes each wrapper
 * through a static getter. Every wrapper is created once, during class initialization, from an int
 * key, the constant false and the callback's shared INSTANCE. There are 34 private static final
 * fields and 34 getters, and each getter returns exactly one field, so callers always receive the
 * same object for a given key. Nothing here is created lazily or replaced later.
 */
package vn.elteren.smss.next.ui;

/**
 * Abstract and given only static members, so it keeps no per-instance state and is used only
 * through its getters.
 */
public abstract class ComposableSingletons$HomeKt {
    /**
     * Each key equals the number in its field name, with a leading underscore standing for a minus
     * sign: the key -1588417054 gives _lambda$_1588417054, and the wrapped class is
     * ComposableSingletons$HomeKt$lambda$_1588417054$1.
     */
    private static final c0.d_2 _lambda$_1588417054 =
            new c0.d_2(-1588417054, false, ComposableSingletons$HomeKt$lambda$_1588417054$1.INSTANCE);
    /**
     * A positive key keeps the plain name, so 375621679 maps to lambda$375621679 with no
     * underscore. This class does not check that key, field name, getter name and wrapped class
     * agree, so all four have to be changed together when an entry is added or renamed.
     */
    private static final c0.d_2 lambda$375621679 =
            new c0.d_2(375621679, false, ComposableSingletons$HomeKt$lambda$375621679$1.INSTANCE);
    /**
     * Every entry in this class passes false as the second constructor argument.
     */
    private static final c0.d_2 _lambda$_279345649 =
            new c0.d_2(-279345649, false, ComposableSingletons$HomeKt$lambda$_279345649$1.INSTANCE);
    /**
     * Fields are assigned in declaration order when the class is first initialized. Each
     * right-hand side reads another class's static INSTANCE, which makes Java initialize that
     * class before the wrapper is built.
     */
    private static final c0.d_2 lambda$1779476269 =
            new c0.d_2(1779476269, false, ComposableSingletons$HomeKt$lambda$1779476269$1.INSTANCE);
    private static final c0.d_2 _lambda$_176670644 =
            new c0.d_2(-176670644, false, ComposableSingletons$HomeKt$lambda$_176670644$1.INSTANCE);
    private static final c0.d_2 lambda$1456753293 =
            new c0.d_2(1456753293, false, ComposableSingletons$HomeKt$lambda$1456753293$1.INSTANCE);
    private static final c0.d_2 _lambda$_1875878860 =
            new c0.d_2(-1875878860, false, ComposableSingletons$HomeKt$lambda$_1875878860$1.INSTANCE);
    private static final c0.d_2 lambda$1688973856 =
            new c0.d_2(1688973856, false, ComposableSingletons$HomeKt$lambda$1688973856$1.INSTANCE);
    private static final c0.d_2 _lambda$_404777069 =
            new c0.d_2(-404777069, false, ComposableSingletons$HomeKt$lambda$_404777069$1.INSTANCE);
    private static final c0.d_2 _lambda$_869936458 =
            new c0.d_2(-869936458, false, ComposableSingletons$HomeKt$lambda$_869936458$1.INSTANCE);
    private static final c0.d_2 _lambda$_1657197933 =
            new c0.d_2(-1657197933, false, ComposableSingletons$HomeKt$lambda$_1657197933$1.INSTANCE);
    private static final c0.d_2 lambda$1091601503 =
            new c0.d_2(1091601503, false, ComposableSingletons$HomeKt$lambda$1091601503$1.INSTANCE);
    private static final c0.d_2 lambda$447568124 =
            new c0.d_2(447568124, false, ComposableSingletons$HomeKt$lambda$447568124$1.INSTANCE);
    private static final c0.d_2 _lambda$_1394952130 =
            new c0.d_2(-1394952130, false, ComposableSingletons$HomeKt$lambda$_1394952130$1.INSTANCE);
    private static final c0.d_2 _lambda$_2038985509 =
            new c0.d_2(-2038985509, false, ComposableSingletons$HomeKt$lambda$_2038985509$1.INSTANCE);
    private static final c0.d_2 lambda$413461533 =
            new c0.d_2(413461533, false, ComposableSingletons$HomeKt$lambda$413461533$1.INSTANCE);
    private static final c0.d_2 _lambda$_230571846 =
            new c0.d_2(-230571846, false, ComposableSingletons$HomeKt$lambda$_230571846$1.INSTANCE);
    private static final c0.d_2 _lambda$_2073092100 =
            new c0.d_2(-2073092100, false, ComposableSingletons$HomeKt$lambda$_2073092100$1.INSTANCE);
    private static final c0.d_2 lambda$1577841817 =
            new c0.d_2(1577841817, false, ComposableSingletons$HomeKt$lambda$1577841817$1.INSTANCE);
    private static final c0.d_2 _lambda$_264678437 =
            new c0.d_2(-264678437, false, ComposableSingletons$HomeKt$lambda$_264678437$1.INSTANCE);
    /**
     * Wraps the one callback of this group whose body is shown above. Its invoke calls x1_2.b with
     * a.a_2.x() and a null second argument, or calls composer.V() on the masked-flag path.
     */
    private static final c0.d_2 _lambda$_908711816 =
            new c0.d_2(-908711816, false, ComposableSingletons$HomeKt$lambda$_908711816$1.INSTANCE);
    private static final c0.d_2 lambda$1543735226 =
            new c0.d_2(1543735226, false, ComposableSingletons$HomeKt$lambda$1543735226$1.INSTANCE);
    private static final c0.d_2 lambda$899701847 =
            new c0.d_2(899701847, false, ComposableSingletons$HomeKt$lambda$899701847$1.INSTANCE);
    private static final c0.d_2 lambda$1739684235 =
            new c0.d_2(1739684235, false, ComposableSingletons$HomeKt$lambda$1739684235$1.INSTANCE);
    private static final c0.d_2 lambda$1673786611 =
            new c0.d_2(1673786611, false, ComposableSingletons$HomeKt$lambda$1673786611$1.INSTANCE);
    private static final c0.d_2 lambda$200528045 =
            new c0.d_2(200528045, false, ComposableSingletons$HomeKt$lambda$200528045$1.INSTANCE);
    private static final c0.d_2 _lambda$_1053400150 =
            new c0.d_2(-1053400150, false, ComposableSingletons$HomeKt$lambda$_1053400150$1.INSTANCE);
    private static final c0.d_2 _lambda$_1550179994 =
            new c0.d_2(-1550179994, false, ComposableSingletons$HomeKt$lambda$_1550179994$1.INSTANCE);
    private static final c0.d_2 lambda$380945640 =
            new c0.d_2(380945640, false, ComposableSingletons$HomeKt$lambda$380945640$1.INSTANCE);
    private static final c0.d_2 _lambda$_785077715 =
            new c0.d_2(-785077715, false, ComposableSingletons$HomeKt$lambda$_785077715$1.INSTANCE);
    private static final c0.d_2 lambda$1896407512 =
            new c0.d_2(1896407512, false, ComposableSingletons$HomeKt$lambda$1896407512$1.INSTANCE);
    private static final c0.d_2 lambda$1740426970 =
            new c0.d_2(1740426970, false, ComposableSingletons$HomeKt$lambda$1740426970$1.INSTANCE);
    private static final c0.d_2 _lambda$_386575010 =
            new c0.d_2(-386575010, false, ComposableSingletons$HomeKt$lambda$_386575010$1.INSTANCE);
    /**
     * This is the last wrapper built during initialization; the getters below follow a different
     * order.
     */
    private static final c0.d_2 _lambda$_542555552 =
            new c0.d_2(-542555552, false, ComposableSingletons$HomeKt$lambda$_542555552$1.INSTANCE);

    /**
     * Getters are sorted by name as text, not by field order. Underscore (negative-key) names come
     * first, so _1053400150 precedes _1394952130. Text order also places 200528045 after
     * 1896407512 among the positive keys.
     */
    public static c0.d_2 getLambda$_1053400150$app_release() {
        return _lambda$_1053400150;
    }

    /**
     * Returns the stored field with no lazy creation. Calling a static method initializes the
     * class first, so even the first call sees the wrapper.
     */
    public static c0.d_2 getLambda$_1394952130$app_release() {
        return _lambda$_1394952130;
    }

    public static c0.d_2 getLambda$_1550179994$app_release() {
        return _lambda$_1550179994;
    }

    public static c0.d_2 getLambda$_1588417054$app_release() {
        return _lambda$_1588417054;
    }

    public static c0.d_2 getLambda$_1657197933$app_release() {
        return _lambda$_1657197933;
    }

    public static c0.d_2 getLambda$_176670644$app_release() {
        return _lambda$_176670644;
    }

    public static c0.d_2 getLambda$_1875878860$app_release() {
        return _lambda$_1875878860;
    }

    public static c0.d_2 getLambda$_2038985509$app_release() {
        return _lambda$_2038985509;
    }

    public static c0.d_2 getLambda$_2073092100$app_release() {
        return _lambda$_2073092100;
    }

    public static c0.d_2 getLambda$_230571846$app_release() {
        return _lambda$_230571846;
    }

    public static c0.d_2 getLambda$_264678437$app_release() {
        return _lambda$_264678437;
    }

    public static c0.d_2 getLambda$_279345649$app_release() {
        return _lambda$_279345649;
    }

    public static c0.d_2 getLambda$_386575010$app_release() {
        return _lambda$_386575010;
    }

    public static c0.d_2 getLambda$_404777069$app_release() {
        return _lambda$_404777069;
    }

    public static c0.d_2 getLambda$_542555552$app_release() {
        return _lambda$_542555552;
    }

    public static c0.d_2 getLambda$_785077715$app_release() {
        return _lambda$_785077715;
    }

    public static c0.d_2 getLambda$_869936458$app_release() {
        return _lambda$_869936458;
    }

    /**
     * Returns the wrapper for key -908711816, whose callback returns Unit.a on both of its
     * branches.
     */
    public static c0.d_2 getLambda$_908711816$app_release() {
        return _lambda$_908711816;
    }

    /**
     * Because the field is final, repeated calls return the identical object, so callers comparing
     * by reference see one stable wrapper per key.
     */
    public static c0.d_2 getLambda$1091601503$app_release() {
        return lambda$1091601503;
    }

    public static c0.d_2 getLambda$1456753293$app_release() {
        return lambda$1456753293;
    }

    public static c0.d_2 getLambda$1543735226$app_release() {
        return lambda$1543735226;
    }

    public static c0.d_2 getLambda$1577841817$app_release() {
        return lambda$1577841817;
    }

    public static c0.d_2 getLambda$1673786611$app_release() {
        return lambda$1673786611;
    }

    public static c0.d_2 getLambda$1688973856$app_release() {
        return lambda$1688973856;
    }

    public static c0.d_2 getLambda$1739684235$app_release() {
        return lambda$1739684235;
    }

    public static c0.d_2 getLambda$1740426970$app_release() {
        return lambda$1740426970;
    }

    public static c0.d_2 getLambda$1779476269$app_release() {
        return lambda$1779476269;
    }

    public static c0.d_2 getLambda$1896407512$app_release() {
        return lambda$1896407512;
    }

    public static c0.d_2 getLambda$200528045$app_release() {
        return lambda$200528045;
    }

    public static c0.d_2 getLambda$375621679$app_release() {
        return lambda$375621679;
    }

    public static c0.d_2 getLambda$380945640$app_release() {
        return lambda$380945640;
    }

    public static c0.d_2 getLambda$413461533$app_release() {
        return lambda$413461533;
    }

    public static c0.d_2 getLambda$447568124$app_release() {
        return lambda$447568124;
    }

    /**
     * Takes no arguments and cannot yield a different object on a later call, since its field is
     * assigned once.
     */
    public static c0.d_2 getLambda$899701847$app_release() {
        return lambda$899701847;
    }
}
