/*
 * Callback that, each time it is invoked, wraps the shared LicenseClient and one state holder in a
 * new LicenseUiKt$LicenseSettings$1$1$2$1$1 work object, then passes it with the stored scope to
 * BuildersKt.u.
 */
package vn.elteren.smss.next.licensing;

import C2.BuildersKt;
import C2.CoroutineScope;

import U.MutableState;

import d2.Unit;

import r2.Function0;

public final class LicenseSettingsAction implements Function0 {
    public final CoroutineScope scope;
    public final LicenseClient client;
    public final MutableState stateHolder;

    public LicenseSettingsAction(CoroutineScope scope, LicenseClient client, MutableState stateHolder) {
        super();
        this.scope = scope;
        this.client = client;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // The client and state holder are passed by reference, so every run created here acts on
        // the same client and state holder.
        LicenseUiKt$LicenseSettings$1$1$2$1$1 licenseSettingsWork = new LicenseUiKt$LicenseSettings$1$1$2$1$1(this.client, this.stateHolder, null);
        // Launch the work in the given scope with the default context and start
        BuildersKt.u(this.scope, null, licenseSettingsWork, 3);
        return Unit.INSTANCE;
    }
}
