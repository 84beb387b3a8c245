/*
 * Launch-time effect body that requests the startup permissions automatically, but only while the
 * "requested" preference is still false. Once ask has stored that flag, later starts show the
 * panel and wait for a button press instead. StartupPermissions passes an instance to U.b_2.e
 * keyed on a constant. The create method copies the five captured values into a fresh instance
 * bound to the given completion. The invoke method builds such an instance and runs invokeSuspend
 * on it at once, and invokeSuspend finishes in a single step without suspending.
 */
package vn.elteren.smss.next.ui;

import C2.z_2;

import U.Z_2;

import W1.t_2;

import android.app.Activity;
import android.content.SharedPreferences;

import c.l_2;

import d2.m_2;

import j2.i_2;

import java.util.List;

@j2.e_2(c = "vn.elteren.smss.next.ui.StartupPermissionsKt$StartupPermissions$3$1", f = "StartupPermissions.kt", l = {}, m = "invokeSuspend")
final class PermissionAskEffect extends i_2 implements r2.e_2 {
    final SharedPreferences $preferences;
    final List<StartupPermission> $permissions;
    final l_2 $request;
    final Activity $activity;
    final Z_2 $requesting$delegate;

    public PermissionAskEffect(SharedPreferences preferences, List<StartupPermission> list, l_2 launcher,
            Activity activity, Z_2 requesting, h2.c_2 completion) {
        super(2, completion);
        $preferences = preferences;
        $permissions = list;
        $request = launcher;
        $activity = activity;
        $requesting$delegate = requesting;
    }

    @Override
    public final h2.c_2 create(h2.c_2 completion, Object value) {
        Activity activity = $activity;
        Z_2 requesting = $requesting$delegate;
        return new PermissionAskEffect($preferences, $permissions, $request, activity, requesting, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        z_2 scope = (z_2) scopeArg;
        PermissionAskEffect effect = (PermissionAskEffect) create((h2.c_2) completionArg, scope);
        m_2 unit = m_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i2.a_2 suspended = i2.a_2.COROUTINE_SUSPENDED;
        t_2.N(result);
        SharedPreferences preferences = $preferences;
        // ask writes requested=true only when it actually launches a request, so a fresh install,
        // where the default false applies, asks on first start.
        if (!preferences.getBoolean("requested", false)) {
            Activity activity = $activity;
            Z_2 requesting = $requesting$delegate;
            StartupPermissionsKt.ask($permissions, preferences, $request, activity, requesting);
        }
        return m_2.a;
    }
}
