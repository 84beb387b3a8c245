/*
 * Disposable handle pairing an owner with a PermissionLifecycleObserver. Calling dispose hands the
 * stored observer to f on whatever the owner's d() returns, and does nothing else.
 */
package vn.elteren.smss.next.ui;

import app.actions.PermissionLifecycleObserver;

import U.G_2;

import androidx.lifecycle.v_2;

public final class ObserverDisposable implements G_2 {
    final v_2 $owner$inlined;
    final PermissionLifecycleObserver $observer$inlined;

    public ObserverDisposable(v_2 owner, PermissionLifecycleObserver observer) {
        $owner$inlined = owner;
        $observer$inlined = observer;
    }

    @Override
    public final void dispose() {
        $owner$inlined.d().f($observer$inlined);
    }
}
