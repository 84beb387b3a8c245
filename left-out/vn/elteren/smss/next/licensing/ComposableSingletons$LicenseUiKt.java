/*
 * Holds six process-wide ComposableLambdaImpl wrappers. Each is built once around one of the label
 * singletons with a fixed integer key, and each is exposed through a static getter named after
 * that key.
 */
package vn.elteren.smss.next.licensing;

import c0.ComposableLambdaImpl;

public abstract class ComposableSingletons$LicenseUiKt {

    /**
     * A getter whose name ends in _N returns the wrapper with key -N, e.g. getLambda$_232198528
     * returns enterKeyText built with -232198528. Other getters end in the plain positive key.
     */
    private static final ComposableLambdaImpl deviceDataKeptText = new ComposableLambdaImpl(1171570322, false, DeviceDataKeptText.INSTANCE);

    private static final ComposableLambdaImpl keyActivationTitleText = new ComposableLambdaImpl(1709569938, false, KeyActivationTitleText.INSTANCE);

    /**
     * Three wrappers hold Function2 bodies and three hold Function3 bodies, so each must be
     * invoked with the matching argument count.
     */
    private static final ComposableLambdaImpl smssTitleText = new ComposableLambdaImpl(1364654193, false, SmssTitleText.INSTANCE);

    private static final ComposableLambdaImpl enterKeyText = new ComposableLambdaImpl(-232198528, false, EnterKeyText.INSTANCE);

    private static final ComposableLambdaImpl closeText = new ComposableLambdaImpl(-288519871, false, CloseText.INSTANCE);

    private static final ComposableLambdaImpl activateKeyText = new ComposableLambdaImpl(376433352, false, ActivateKeyText.INSTANCE);

    public static ComposableLambdaImpl getLambda$_232198528$app_release() {
        return enterKeyText;
    }

    public static ComposableLambdaImpl getLambda$_288519871$app_release() {
        return closeText;
    }

    public static ComposableLambdaImpl getLambda$1171570322$app_release() {
        return deviceDataKeptText;
    }

    public static ComposableLambdaImpl getLambda$1364654193$app_release() {
        return smssTitleText;
    }

    public static ComposableLambdaImpl getLambda$1709569938$app_release() {
        return keyActivationTitleText;
    }

    public static ComposableLambdaImpl getLambda$376433352$app_release() {
        return activateKeyText;
    }
}
