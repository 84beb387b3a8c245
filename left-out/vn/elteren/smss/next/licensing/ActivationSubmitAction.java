/*
 * Callback that, on each invoke, puts the key-entry callback and the key, error and loading state
 * holders into a new LicenseUiKt$ActivationForm$1$2$1$1 work object, then passes that object with
 * the stored scope to BuildersKt.u.
 */
package vn.elteren.smss.next.licensing;

import C2.BuildersKt;
import C2.CoroutineScope;

import U.MutableState;

import d2.Unit;

import r2.Function0;
import r2.Function2;

public final class ActivationSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final Function2 onKeyEntered;
    public final MutableState keyState;
    public final MutableState errorState;
    public final MutableState loadingState;

    public ActivationSubmitAction(CoroutineScope scope, Function2 onKeyEntered, MutableState keyState, MutableState errorState, MutableState loadingState) {
        super();
        this.scope = scope;
        this.onKeyEntered = onKeyEntered;
        this.keyState = keyState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The state holders are passed by reference, so every run created here reads and writes
        // the same key, error and loading state.
        LicenseUiKt$ActivationForm$1$2$1$1 activationSubmitWork = new LicenseUiKt$ActivationForm$1$2$1$1(this.onKeyEntered, this.keyState, this.errorState, this.loadingState, null);
        // Launch the activation in the given scope with the default context and start
        BuildersKt.u(this.scope, null, activationSubmitWork, 3);
        return Unit.INSTANCE;
    }
}
