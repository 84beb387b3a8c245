/*
 * Holds four static d_2 wrappers for the SIM delay controls. They are built at class load in field
 * order: first the two texts with a receiver scope, "Lưu" and "Hủy", then the two plain texts. The
 * getters are listed in a different order, which has no effect because each getter only returns
 * its stored field.
 */
package vn.elteren.smss.next.ui;

import c0.d_2;

public abstract class ComposableSingletons$SimDelayControlsKt {
    private static final d_2 lambda$1978202090 = new d_2(1978202090, false, ComposableSingletons$SimDelayControlsKt$lambda$1978202090$1.INSTANCE);
    private static final d_2 lambda$_912896020 = new d_2(-912896020, false, ComposableSingletons$SimDelayControlsKt$lambda$_912896020$1.INSTANCE);
    private static final d_2 lambda$1475553292 = new d_2(1475553292, false, ComposableSingletons$SimDelayControlsKt$lambda$1475553292$1.INSTANCE);
    private static final d_2 lambda$_1319374631 = new d_2(-1319374631, false, ComposableSingletons$SimDelayControlsKt$lambda$_1319374631$1.INSTANCE);

    public static d_2 getLambda$_1319374631$app_release() {
        return lambda$_1319374631;
    }

    public static d_2 getLambda$_912896020$app_release() {
        return lambda$_912896020;
    }

    public static d_2 getLambda$1475553292$app_release() {
        return lambda$1475553292;
    }

    public static d_2 getLambda$1978202090$app_release() {
        return lambda$1978202090;
    }
}
