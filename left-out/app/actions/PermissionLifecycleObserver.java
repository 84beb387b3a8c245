/*
 * Holds the permission items, activity and state so that each call to j can pass them, unchanged
 * and in that order, ahead of the source and event it receives.
 */
package app.actions;

import android.app.Activity;

import java.util.List;

import vn.elteren.smss.next.ui.StartupPermissionsKt;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;
import U.Z_2;

/**
 * Forwards lifecycle events to {@link StartupPermissionsKt#onResumeRefreshGranted}
 * together with the captured [items], [activity] and [state].
 */
public final class PermissionLifecycleObserver implements t_2 {
    public final List items;
    public final Activity activity;
    public final Z_2 state;

    public PermissionLifecycleObserver(List items, Activity activity, Z_2 state) {
        this.items = items;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void j(v_2 source, o_2 event) {
        // No event is filtered here; every source and event pair reaches the callee.
        StartupPermissionsKt.onResumeRefreshGranted(items, activity, state, source, event);
    }
}
