/*
 * Callable wrapper that lets the permission panel's request button run StartupPermissionsKt.ask
 * later, using values captured during composition. The super call describes the target as a
 * zero-argument reference to ask. Each invoke passes the five stored values to ask unchanged.
 * StartupPermissions caches one instance and rebuilds it only when the permissions, preferences,
 * launcher, activity or requesting state it was built from changes.
 */
package vn.elteren.smss.next.ui;

import U.Z_2;

import android.app.Activity;
import android.content.SharedPreferences;

import c.l_2;

import d2.m_2;

import java.util.List;

import app.collect.h_2;
import app.collect.i_2;

final class PermissionAskAction extends h_2 implements r2.a_2 {
    final List<StartupPermission> $permissions;
    final SharedPreferences $preferences;
    final l_2 $request;
    final Activity $activity;
    final Z_2 $requesting$delegate;

    public PermissionAskAction(List<StartupPermission> list, SharedPreferences preferences, l_2 launcher,
            Activity activity, Z_2 requesting) {
        super(0, i_2.class, "ask",
                "StartupPermissions$ask(Ljava/util/List;Landroid/content/SharedPreferences;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroid/app/Activity;Landroidx/compose/runtime/MutableState;)V",
                0);
        $permissions = list;
        $preferences = preferences;
        $request = launcher;
        $activity = activity;
        $requesting$delegate = requesting;
    }

    @Override
    public final Object invoke() {
        Activity activity = $activity;
        Z_2 requesting = $requesting$delegate;
        StartupPermissionsKt.ask($permissions, $preferences, $request, activity, requesting);
        return m_2.a;
    }
}
