/*
 * Builds six c0.d_2 wrappers, one per callback class of the ImportReviewKt group, once at class
 * initialization, and returns them from static getters. Each wrapper takes its key from the class
 * name: a leading underscore marks a negative key, so _lambda$_1249803801 holds -1249803801. It
 * also takes the constant false and that class's INSTANCE. Each getter returns exactly one field,
 * so repeated calls yield the same object.
 */
package vn.elteren.smss.next.ui;

public abstract class ComposableSingletons$ImportReviewKt {
    private static final c0.d_2 _lambda$_1249803801 =
            new c0.d_2(-1249803801, false, ComposableSingletons$ImportReviewKt$lambda$_1249803801$1.INSTANCE);
    private static final c0.d_2 _lambda$_1338647944 =
            new c0.d_2(-1338647944, false, ComposableSingletons$ImportReviewKt$lambda$_1338647944$1.INSTANCE);
    private static final c0.d_2 lambda$514277392 =
            new c0.d_2(514277392, false, ComposableSingletons$ImportReviewKt$lambda$514277392$1.INSTANCE);
    private static final c0.d_2 lambda$763578876 =
            new c0.d_2(763578876, false, ComposableSingletons$ImportReviewKt$lambda$763578876$1.INSTANCE);
    private static final c0.d_2 lambda$518304830 =
            new c0.d_2(518304830, false, ComposableSingletons$ImportReviewKt$lambda$518304830$1.INSTANCE);
    private static final c0.d_2 _lambda$_2124044987 =
            new c0.d_2(-2124044987, false, ComposableSingletons$ImportReviewKt$lambda$_2124044987$1.INSTANCE);

    /**
     * Getters follow name order, with underscore names first, independent of the field order
     * above.
     */
    public static c0.d_2 getLambda$_1249803801$app_release() {
        return _lambda$_1249803801;
    }

    public static c0.d_2 getLambda$_1338647944$app_release() {
        return _lambda$_1338647944;
    }

    public static c0.d_2 getLambda$_2124044987$app_release() {
        return _lambda$_2124044987;
    }

    public static c0.d_2 getLambda$514277392$app_release() {
        return lambda$514277392;
    }

    public static c0.d_2 getLambda$518304830$app_release() {
        return lambda$518304830;
    }

    public static c0.d_2 getLambda$763578876$app_release() {
        return lambda$763578876;
    }
}
