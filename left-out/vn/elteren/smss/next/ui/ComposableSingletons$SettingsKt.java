/*
 * Holds three static d_2 objects for the Settings callbacks. They are built in declaration order
 * when the class loads, and each is paired with a negative id that matches its field name. The
 * getters return the stored references.
 */
package vn.elteren.smss.next.ui;

import c0.d_2;

public abstract class ComposableSingletons$SettingsKt {
    private static final d_2 lambda$_1031343240 = new d_2(-1031343240, false, ComposableSingletons$SettingsKt$lambda$_1031343240$1.INSTANCE);
    private static final d_2 lambda$_489854410 = new d_2(-489854410, false, ComposableSingletons$SettingsKt$lambda$_489854410$1.INSTANCE);
    private static final d_2 lambda$_1101123468 = new d_2(-1101123468, false, ComposableSingletons$SettingsKt$lambda$_1101123468$1.INSTANCE);

    public static d_2 getLambda$_1031343240$app_release() {
        return lambda$_1031343240;
    }

    public static d_2 getLambda$_489854410$app_release() {
        return lambda$_489854410;
    }

    public static d_2 getLambda$_1101123468$app_release() {
        return lambda$_1101123468;
    }
}
