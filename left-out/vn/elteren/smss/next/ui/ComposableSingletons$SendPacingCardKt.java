/*
 * Keeps a single static d_2 with id 1994689609 wrapping the SIM card icon callback; its getter
 * returns that same object each time.
 */
package vn.elteren.smss.next.ui;

import c0.d_2;

public abstract class ComposableSingletons$SendPacingCardKt {
    private static final d_2 lambda$1994689609 = new d_2(1994689609, false, ComposableSingletons$SendPacingCardKt$lambda$1994689609$1.INSTANCE);

    public static d_2 getLambda$1994689609$app_release() {
        return lambda$1994689609;
    }
}
