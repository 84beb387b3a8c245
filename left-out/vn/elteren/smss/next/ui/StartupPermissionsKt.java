/*
 * Gates the app's content behind a startup permission check built with Compose. StartupPermissions
 * remembers the permissions to ask for, the "permission_setup" preferences, a set of granted
 * permission names and a requesting flag. It registers a result launcher, a lifecycle effect and a
 * one-time ask effect. It then renders StartupPermissionPanel while any permission is missing, and
 * the given content otherwise. ask launches the request for whatever is still missing.
 * onPermissionsResult and onResumeRefreshGranted rebuild the granted set from live checks through
 * grantedPermissions. The granted and requesting states are written by these callbacks and read by
 * the composition on its next pass.
 */
package vn.elteren.smss.next.ui;

import app.coroutines.SwitchedFunction1;

import F0.E_2;

import app.actions.CampaignDialogContent;
import app.actions.PermissionGateContent;
import app.actions.ResetStateAction;
import callbacks.StateInitializer;

import Q0.N_2;

import R.J3;
import R.K3;
import R.Z2;
import R.a0_2;
import R.g3;
import R.o2;

import U.P0_2;
import U.Q0_2;
import U.U_2;
import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s0_2;
import U.s_2;

import U0.k_2;

import W1.A_2;

import actions.ActivityAction;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.v_2;

import c.l_2;

import d2.g_2;
import d2.m_2;

import g0.h_2;
import g0.o_2;
import g0.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n0.H_2;

import app.collect.j_2;

import app.layout.V_2;
import app.layout.c0_2;
import app.layout.i_2;
import app.layout.q_2;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;

public abstract class StartupPermissionsKt {
    /**
     * Draws the setup screen: a title, a subtitle, a weighted column with one card per permission,
     * a hint text and then three full-width buttons. The first button calls request and the second
     * calls settings. The third flips a diagnostics flag that lives only inside this panel, and
     * the flag shows DiagnosticsDialog.
     */
    public static final void StartupPermissionPanel(List<StartupPermission> permissions, Set<String> granted, boolean requesting,
            r2.a_2 request, r2.a_2 settings, s_2 composer, int changed) {
        j_2.e(permissions, "permissions");
        j_2.e(granted, "granted");
        j_2.e(request, "request");
        j_2.e(settings, "settings");
        composer.b0(-1299623417);
        // Each parameter gets its own bit slot: a changed argument adds the higher bit and an
        // unchanged one the lower. For example, if all five are unchanged this gives
        // 2|16|128|1024|8192 = 9362.
        int dirty = changed | (composer.h(permissions) ? 4 : 2) | (composer.h(granted) ? 32 : 16)
                | (composer.g(requesting) ? 256 : 128) | (composer.h(request) ? 2048 : 1024)
                | (composer.h(settings) ? 16384 : 8192);
        // The mask keeps bit 0 plus each slot's unchanged bit, so the body is skipped only when
        // every argument is unchanged and composer.E() allows skipping. If only granted changed,
        // bit 4 is missing and the whole panel is drawn again.
        if ((dirty & 0x2493) == 9362 && composer.E()) {
            composer.V();
        } else {
            composer.a0(1849434622);
            // The diagnostics flag is created once, with the value false, and is then read back
            // from the slot on later passes.
            Object cachedDiagnostics = composer.P();
            U_2 empty = n_2.a;
            if (cachedDiagnostics == empty) {
                cachedDiagnostics = U.b_2.t(Boolean.FALSE);
                composer.k0(cachedDiagnostics);
            }
            Z_2 showDiagnostics = (Z_2) cachedDiagnostics;
            composer.p(false);
            composer.a0(897386721);
            // The dismiss action is cached in the same way, so recomposition reuses the instance
            // instead of allocating a new callback each time.
            if ((Boolean) showDiagnostics.getValue()) {
                composer.a0(5004770);
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ResetStateAction(25, showDiagnostics);
                    composer.k0(cachedDismiss);
                }
                r2.a_2 dismissDiagnostics = (r2.a_2) cachedDismiss;
                composer.p(false);
                DiagnosticsDialogKt.DiagnosticsDialog(dismissDiagnostics, composer, 6);
            }
            composer.p(false);
            r_2 screenModifier = androidx.compose.foundation.layout.b_2.i(g0.a_2.a(androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.b, ThemeKt.getCanvas(), H_2.a), new c0_2(1)), 24);
            u.c_2 verticalArrangement = i_2.c;
            h_2 horizontalAlignment = g0.c_2.p;
            u.r_2 screenPolicy = q_2.a(verticalArrangement, horizontalAlignment, composer, 0);
            long screenKeyHash = composer.T;
            // Folds the 64-bit composite key into an int by XOR-ing its high and low halves. For
            // example, 0x1_00000002 becomes 1 ^ 2 = 3.
            int screenKey = (int) (screenKeyHash ^ screenKeyHash >>> 32);
            n0_2 screenLocals = composer.l();
            r_2 screenMaterialized = g0.a_2.c(composer, screenModifier);
            F0.j_2.b.getClass();
            E_2 nodeFactory = F0.i_2.b;
            composer.d0();
            // When S is set, the composer is inserting, so a new layout node comes from the
            // factory. Otherwise the existing node is reused through n0.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            F0.h_2 setMeasurePolicy = F0.i_2.e;
            U.b_2.x(composer, screenPolicy, setMeasurePolicy);
            F0.h_2 setLocals = F0.i_2.d;
            U.b_2.x(composer, screenLocals, setLocals);
            F0.h_2 setCompositeKey = F0.i_2.f;
            // The key is written only for a new node or when the stored value differs from the
            // current key, which avoids redundant updates.
            if (composer.S || !j_2.a(composer.P(), screenKey)) {
                l.a_2.t(screenKey, composer, screenKey, setCompositeKey);
            }
            F0.h_2 setModifier = F0.i_2.c;
            U.b_2.x(composer, screenMaterialized, setModifier);
            N_2 titleStyle = ((J3) composer.j(K3.a)).f;
            g3.b("Thi\u1ebft l\u1eadp quy\u1ec1n SMSS", null, 0L, 0L, k_2.i, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 1572870, 0, 131006);
            g3.b("C\u1ea5p c\u00e1c quy\u1ec1n c\u1ea7n thi\u1ebft tr\u01b0\u1edbc khi b\u1eaft \u0111\u1ea7u.",
                    androidx.compose.foundation.layout.b_2.m(o_2.a, 0.0F, 8, 0.0F, 0.0F, 13), ThemeKt.getMuted(), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1.0 with fill set to true makes the permission list take up the height
            // left over by the texts and buttons around it.
            r_2 listModifier = androidx.compose.foundation.layout.b_2.k(A_2.H(new LayoutWeightElement(1.0F, true),
                    A_2.E(composer), true), 0.0F, 20, 1);
            float spacing = 16;
            u.r_2 listPolicy = q_2.a(i_2.g(spacing), horizontalAlignment, composer, 6);
            long listKeyHash = composer.T;
            int listKey = (int) (listKeyHash ^ listKeyHash >>> 32);
            n0_2 listLocals = composer.l();
            r_2 listMaterialized = g0.a_2.c(composer, listModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, listPolicy, setMeasurePolicy);
            U.b_2.x(composer, listLocals, setLocals);
            if (composer.S || !j_2.a(composer.P(), listKey)) {
                l.a_2.t(listKey, composer, listKey, setCompositeKey);
            }
            U.b_2.x(composer, listMaterialized, setModifier);
            composer.a0(-514106553);
            // Cards follow the list order. The card lambda captures permission and granted, so
            // each card reflects the set passed in on this pass.
            for (StartupPermission permission : permissions) {
                Z2.a(null, B.e_2.a(spacing), ((R.Z_2) composer.j(a0_2.a)).p, 0L, 0.0F, 0.0F, null,
                        c0.i_2.d(-1649124189, new r2.e_2() {
                            @Override
                            public final Object invoke(Object composerArg, Object changedArg) {
                                s_2 cardComposer = (s_2) composerArg;
                                // Bit 0 clear with bit 1 set means the card's inputs are
                                // unchanged, so the card's content can be skipped.
                                if ((((Number) changedArg).intValue() & 3) == 2 && cardComposer.E()) {
                                    cardComposer.V();
                                } else {
                                    r_2 cardModifier = androidx.compose.foundation.layout.b_2.i(
                                            androidx.compose.foundation.layout.c_2.a, 16);
                                    u.r_2 cardPolicy = q_2.a(i_2.g(6), g0.c_2.p, cardComposer, 6);
                                    long cardKeyHash = cardComposer.T;
                                    int cardKey = (int) (cardKeyHash ^ cardKeyHash >>> 32);
                                    n0_2 cardLocals = cardComposer.l();
                                    r_2 cardMaterialized = g0.a_2.c(cardComposer, cardModifier);
                                    F0.j_2.b.getClass();
                                    E_2 cardFactory = F0.i_2.b;
                                    cardComposer.d0();
                                    if (cardComposer.S) {
                                        cardComposer.k(cardFactory);
                                    } else {
                                        cardComposer.n0();
                                    }
                                    U.b_2.x(cardComposer, cardPolicy, F0.i_2.e);
                                    U.b_2.x(cardComposer, cardLocals, F0.i_2.d);
                                    F0.h_2 setCardKey = F0.i_2.f;
                                    if (cardComposer.S || !j_2.a(cardComposer.P(), cardKey)) {
                                        l.a_2.t(cardKey, cardComposer, cardKey, setCardKey);
                                    }
                                    U.b_2.x(cardComposer, cardMaterialized, F0.i_2.c);
                                    String title = permission.getTitle();
                                    Q0_2 typography = K3.a;
                                    g3.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            ((J3) cardComposer.j(typography)).h, cardComposer, 0, 0, 131070);
                                    String reason = permission.getReason();
                                    N_2 reasonStyle = ((J3) cardComposer.j(typography)).k;
                                    g3.b(reason, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            reasonStyle, cardComposer, 0, 0, 131066);
                                    String name = permission.getName();
                                    // Both the status text and its color depend on the same
                                    // membership test: green for a granted name, pink for a
                                    // missing one.
                                    g3.b(granted.contains(name) ? "\u0110\u00e3 c\u1ea5p" : "Ch\u01b0a c\u1ea5p", null,
                                            granted.contains(permission.getName()) ? ThemeKt.getGreen()
                                                    : ThemeKt.getPink(),
                                            0L, null, 0L, null, 0L, 0, false, 0, 0,
                                            ((J3) cardComposer.j(typography)).m, cardComposer, 0, 0, 131066);
                                    cardComposer.p(true);
                                }
                                return m_2.a;
                            }
                        }, composer), composer, 12582912, 121);
            }
            composer.p(false);
            N_2 hintStyle = ((J3) composer.j(K3.a)).l;
            g3.b("N\u1ebfu Android b\u00e1o \u201c\u1ee8ng d\u1ee5ng \u0111\u00e3 b\u1ecb t\u1eeb ch\u1ed1i c\u1ea5p quy\u1ec1n\u201d ho\u1eb7c \u201cQuy\u1ec1n b\u1ecb h\u1ea1n ch\u1ebf\u201d: m\u1edf C\u00e0i \u0111\u1eb7t \u1ee9ng d\u1ee5ng \u2192 d\u1ea5u \u22ee \u2192 Cho ph\u00e9p c\u00e0i \u0111\u1eb7t b\u1ecb h\u1ea1n ch\u1ebf, r\u1ed3i v\u00e0o Quy\u1ec1n \u2192 SMS \u2192 Cho ph\u00e9p. N\u1ebfu kh\u00f4ng c\u00f3 m\u1ee5c n\u00e0y, ki\u1ec3m tra h\u01b0\u1edbng d\u1eabn tr\u00ean m\u00e1y. Quy\u1ec1n \u0111\u01b0\u1ee3c ki\u1ec3m tra l\u1ea1i khi b\u1ea1n quay v\u1ec1 \u1ee9ng d\u1ee5ng.",
                    null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
            composer.p(true);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            r_2 requestModifier = androidx.compose.foundation.layout.c_2.d(fillWidth, 50);
            // While a request is in flight, both the request and the settings buttons are
            // disabled, so the system dialog cannot be launched twice from this screen.
            boolean enabled = !requesting;
            o2.b(request, requestModifier, enabled, null, null, null, null, null,
                    c0.i_2.d(-1456131219, new r2.f_2() {
                        @Override
                        public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                            V_2 rowScope = (V_2) scopeArg;
                            s_2 buttonComposer = (s_2) composerArg;
                            int buttonChanged = ((Number) changedArg).intValue();
                            j_2.e(rowScope, "$this$Button");
                            // Bit 4 set with bit 0 clear means the button content's inputs are
                            // unchanged, so drawing it again is skipped when the composer allows.
                            if ((buttonChanged & 0x11) == 16 && buttonComposer.E()) {
                                buttonComposer.V();
                            } else {
                                // The label switches with requesting, which is why the lambda
                                // captures that value.
                                g3.b(requesting ? "\u0110ang y\u00eau c\u1ea7u quy\u1ec1n\u2026"
                                        : "C\u1ea5p quy\u1ec1n c\u1ea7n thi\u1ebft", null, 0L, 0L, null, 0L, null, 0L,
                                        0, false, 0, 0, null, buttonComposer, 0, 0, 262142);
                            }
                            return m_2.a;
                        }
                    }, composer), composer,
                    dirty >> 9 & 0xe | 0x30000030, 504);
            // In the same way, settings' slot at bits 13 to 15 is shifted right by 12 for the
            // second button.
            o2.l(settings, fillWidth, enabled, null, null, null,
                    ComposableSingletons$StartupPermissionsKt.getLambda$857620922$app_release(), composer,
                    dirty >> 12 & 0xe | 0x30000030, 504);
            // The open action wraps the same diagnostics flag as the dismiss action, but is built
            // with code 26 instead of 25.
            composer.a0(5004770);
            Object cachedShow = composer.P();
            if (cachedShow == empty) {
                cachedShow = new ResetStateAction(26, showDiagnostics);
                composer.k0(cachedShow);
            }
            r2.a_2 openDiagnostics = (r2.a_2) cachedShow;
            composer.p(false);
            o2.l(openDiagnostics, fillWidth, false, null, null, null,
                    ComposableSingletons$StartupPermissionsKt.getLambda$_821658191$app_release(), composer, 805306422, 508);
            composer.p(true);
        }
        // When a recompose scope exists, its d receives a CampaignDialogContent holding this
        // call's original arguments, so the panel can be redrawn with them.
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CampaignDialogContent(permissions, granted, requesting, request, settings, changed);
        }
    }

    /**
     * Composable entry point that decides between the permission panel and content. Each
     * remembered value below is cached in its own slot group. Several values are rebuilt only when
     * the inputs they captured change.
     */
    public static final void StartupPermissions(Activity activity, c0.d_2 content, s_2 composer, int changed) {
        composer.b0(800748542);
        body: {
            // The activity's change bit is computed here. Content's change bit comes only from the
            // caller through changed, so skipping also needs the caller to report content as
            // unchanged.
            if ((((composer.h(activity) ? 4 : 2) | changed) & 0x13) == 18 && composer.E()) {
                composer.V();
            } else {
                composer.a0(1849434622);
                Object cachedPermissions = composer.P();
                U_2 empty = n_2.a;
                if (cachedPermissions == empty) {
                    // The list is built once per slot. It holds two entries, plus
                    // POST_NOTIFICATIONS when the API level is 33 or higher, so three on those
                    // devices.
                    int sdk = Build.VERSION.SDK_INT;
                    f2.b_2 builder = Y.k_2.t();
                    builder.add(new StartupPermission("android.permission.SEND_SMS", "G\u1eedi SMS",
                            "G\u1eedi tin qua SIM sau khi b\u1ea1n x\u00e1c nh\u1eadn phi\u00ean g\u1eedi."));
                    builder.add(new StartupPermission("android.permission.READ_PHONE_STATE",
                            "Tr\u1ea1ng th\u00e1i \u0111i\u1ec7n tho\u1ea1i",
                            "\u0110\u1ecdc danh s\u00e1ch SIM \u0111\u1ec3 b\u1ea1n ch\u1ecdn SIM g\u1eedi tin."));
                    if (sdk >= 33) {
                        builder.add(new StartupPermission("android.permission.POST_NOTIFICATIONS", "Th\u00f4ng b\u00e1o",
                                "Hi\u1ec7n ti\u1ebfn \u0111\u1ed9 v\u00e0 n\u00fat t\u1ea1m d\u1eebng trong l\u00fac g\u1eedi."));
                    }
                    cachedPermissions = Y.k_2.g(builder);
                    composer.k0(cachedPermissions);
                }
                List permissions = (List) cachedPermissions;
                Object cachedPreferences = C1.d_2.A(composer, false, 1849434622);
                if (cachedPreferences == empty) {
                    // Mode 0 opens the "permission_setup" file as private to the app. This file
                    // only holds the "requested" flag written by ask.
                    cachedPreferences = activity.getSharedPreferences("permission_setup", 0);
                    composer.k0(cachedPreferences);
                }
                SharedPreferences preferences = (SharedPreferences) cachedPreferences;
                Object cachedGranted = C1.d_2.A(composer, false, 1849434622);
                if (cachedGranted == empty) {
                    // The granted set starts out from live checks. After that it changes only
                    // through onPermissionsResult and onResumeRefreshGranted.
                    cachedGranted = U.b_2.t(grantedPermissions(permissions, activity));
                    composer.k0(cachedGranted);
                }
                P0_2 grantedState = (Z_2) cachedGranted;
                composer.p(false);
                Object[] inputs = new Object[0];
                composer.a0(1849434622);
                Object cachedInit = composer.P();
                if (cachedInit == empty) {
                    cachedInit = new StateInitializer(5);
                    composer.k0(cachedInit);
                }
                r2.a_2 init = (r2.a_2) cachedInit;
                composer.p(false);
                // The requesting flag comes from d0.k_2.f with an empty key array, with
                // StateInitializer(5) as its initializer.
                Z_2 requestingState = (Z_2) d0.k_2.f(inputs, init, composer, 48);
                f.b_2 contract = new f.b_2(1);
                composer.a0(-1224400529);
                // The result handler captures the activity, the requesting state, the permissions
                // and the granted state. These are the same values onPermissionsResult takes ahead
                // of its result map. grantedState is not a key, because its holder stays the same.
                boolean resultInputsChanged = composer.f(requestingState) | composer.h(permissions) | composer.h(activity);
                Object cachedResult = composer.P();
                if (resultInputsChanged || cachedResult == empty) {
                    SwitchedFunction1 resultHandler = new SwitchedFunction1(activity, requestingState, permissions,
                            grantedState, 3);
                    composer.k0(resultHandler);
                    cachedResult = resultHandler;
                }
                r2.c_2 onResult = (r2.c_2) cachedResult;
                composer.p(false);
                // The launcher is the object ask calls R on. Its callback is the cached handler
                // built above.
                l_2 launcher = A_2.D(contract, onResult, composer, 0);
                v_2 owner = (v_2) composer.j(y1.a_2.a);
                composer.a0(-1224400529);
                // The lifecycle callback is rebuilt when the permissions, the activity or the
                // lifecycle owner changes. Its captured values match onResumeRefreshGranted's
                // first four parameters.
                boolean observerInputsChanged = composer.h(permissions) | composer.h(activity) | composer.h(owner);
                Object cachedObserver = composer.P();
                if (observerInputsChanged || cachedObserver == empty) {
                    SwitchedFunction1 observerEffect = new SwitchedFunction1(owner, permissions, activity, grantedState, 4);
                    composer.k0(observerEffect);
                    cachedObserver = observerEffect;
                }
                r2.c_2 lifecycleEffect = (r2.c_2) cachedObserver;
                composer.p(false);
                // The effect is keyed on the owner and the activity, so replacing either one
                // disposes it and sets it up again with the current callback.
                U.b_2.c(owner, activity, lifecycleEffect, composer);
                composer.a0(-1224400529);
                boolean effectInputsChanged = composer.h(preferences) | composer.h(permissions) | composer.h(activity)
                        | composer.f(requestingState) | composer.h(launcher);
                Object cachedEffect = composer.P();
                if (effectInputsChanged || cachedEffect == empty) {
                    cachedEffect = new PermissionAskEffect(preferences, permissions, launcher, activity, requestingState,
                            null);
                    composer.k0(cachedEffect);
                }
                r2.e_2 askOnStart = (r2.e_2) cachedEffect;
                composer.p(false);
                // Keyed on a constant, this runs PermissionAskEffect once when the gate enters
                // composition. The "requested" preference then decides whether it asks.
                U.b_2.e(composer, m_2.a, askOnStart);
                // The panel stays while any permission is missing; otherwise the content is shown.
                search: {
                    // Finds the first permission whose name is not in the granted set. If there is
                    // none, including when the list is empty, the search is left and content is
                    // shown. For example, on API 33 with only POST_NOTIFICATIONS missing, the loop
                    // stops there and the panel is drawn.
                    if (!permissions.isEmpty()) {
                        Iterator iterator = permissions.iterator();
                        StartupPermission permission;
                        do {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                            permission = (StartupPermission) iterator.next();
                        } while (((Set) grantedState.getValue()).contains(permission.getName()));
                        composer.a0(720258073);
                        Set grantedNames = (Set) grantedState.getValue();
                        boolean isRequesting = (Boolean) requestingState.getValue();
                        composer.a0(-1224400529);
                        // The ask action captures the same five values as ask's parameters, so it
                        // is rebuilt whenever any of them changes.
                        boolean askInputsChanged = composer.h(permissions) | composer.h(activity)
                                | composer.f(requestingState) | composer.h(preferences) | composer.h(launcher);
                        Object cachedAsk = composer.P();
                        if (askInputsChanged || cachedAsk == empty) {
                            PermissionAskAction askReference = new PermissionAskAction(permissions, preferences,
                                    launcher, activity, requestingState);
                            composer.k0(askReference);
                            cachedAsk = askReference;
                        }
                        s2.h_2 askFunction = (s2.h_2) cachedAsk;
                        composer.p(false);
                        r2.a_2 askAction = (r2.a_2) askFunction;
                        composer.a0(5004770);
                        boolean activityChanged = composer.h(activity);
                        Object cachedSettings = composer.P();
                        if (activityChanged || cachedSettings == empty) {
                            // The settings action depends only on the activity, so it is cached by
                            // the activity alone.
                            cachedSettings = new ActivityAction(18, activity);
                            composer.k0(cachedSettings);
                        }
                        r2.a_2 openSettings = (r2.a_2) cachedSettings;
                        composer.p(false);
                        // Passing 0 for changed makes the panel compare each argument itself
                        // rather than trust bits from here.
                        StartupPermissionPanel(permissions, grantedNames, isRequesting, askAction, openSettings, composer, 0);
                        composer.p(false);
                        // Leaving body skips the content branch, so exactly one of the panel and
                        // the content is composed on each pass.
                        break body;
                    }
                }
                composer.a0(720257223);
                // The value 6 is passed to content as its changed flags.
                content.invoke(composer, Integer.valueOf(6));
                composer.p(false);
            }
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda stores this call's activity, content and changed values, so the
            // gate can be recomposed on its own.
            scope.d = new PermissionGateContent(activity, content, changed, 0);
        }
    }

    /**
     * Returns the names of the listed permissions for which A_2.i on the activity returns 0, the
     * result treated as granted. Names are kept in list order and then handed to D0. Callers only
     * test membership and size.
     */
    private static final Set<String> grantedPermissions(List<StartupPermission> list, Activity activity) {
        ArrayList grantedList = new ArrayList<>();
        Iterator<StartupPermission> iterator = list.iterator();
        while (iterator.hasNext()) {
            StartupPermission permission = iterator.next();
            if (A_2.i(activity, permission.getName()) == 0) {
                grantedList.add(permission);
            }
        }
        ArrayList names = new ArrayList<>(e2.q_2.c0(grantedList, 10));
        int size = grantedList.size();
        int index = 0;
        while (index < size) {
            Object item = grantedList.get(index);
            index++;
            // The second pass maps the granted permissions to their names, which are what the
            // panel, ask and the search loop compare against.
            names.add(((StartupPermission) item).getName());
        }
        return e2.o_2.D0(names);
    }

    /**
     * Result callback for the launcher. The map only has to be non-null, because the granted set
     * is rebuilt from live checks instead of from the map's entries, so grants made elsewhere show
     * up too.
     */
    public static void onPermissionsResult(Activity activity, Z_2 requesting, List list, Z_2 granted, Map map) {
        j_2.e(map, "it");
        // Clearing requesting first re-enables the panel's buttons whatever the outcome. This
        // includes a denial, which leaves the panel showing.
        requesting.setValue(Boolean.FALSE);
        granted.setValue(grantedPermissions(list, activity));
        DiagnosticHub.notePermissions(activity);
        // The count recorded with PERMISSION_RESULT is the size of the whole granted set, not only
        // the permissions in this request. For example, on API 33 with all granted it is 3.
        Integer count = ((Set) granted.getValue()).size();
        DiagnosticHub.record("PERMISSION_RESULT", e2.A_2.V(new g_2("count", count)));
    }

    /**
     * Asks for every listed permission that is not currently granted. A permission counts as
     * missing when its name is absent from a set computed by grantedPermissions, and that set is
     * computed again for each entry.
     */
    public static final void ask(List list, SharedPreferences preferences, l_2 launcher, Activity activity,
            Z_2 requesting) {
        ArrayList missing = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            StartupPermission permission = (StartupPermission) item;
            if (!grantedPermissions(list, activity).contains(permission.getName())) {
                missing.add(item);
            }
        }
        ArrayList names = new ArrayList<>(e2.q_2.c0(missing, 10));
        int size = missing.size();
        int index = 0;
        while (index < size) {
            Object item = missing.get(index);
            index++;
            names.add(((StartupPermission) item).getName());
        }
        // Nothing happens when nothing is missing or a request is already running, so repeated
        // taps or a second start cannot launch overlapping requests.
        if (!names.isEmpty() && !(Boolean) requesting.getValue()) {
            // The flag is written before launching, so PermissionAskEffect does not auto-ask again
            // on later starts, even if this request is denied.
            preferences.edit().putBoolean("requested", true).apply();
            requesting.setValue(Boolean.TRUE);
            // For example, with three permissions of which one is granted, names holds two
            // entries, PERMISSION_REQUEST records a count of 2, and R receives a two-element
            // array.
            Integer count = names.size();
            DiagnosticHub.record("PERMISSION_REQUEST", e2.A_2.V(new g_2("count", count)));
            launcher.R(names.toArray(new String[0]));
        }
    }

    /**
     * Lifecycle callback that rebuilds the granted set from live checks on ON_RESUME only.
     * Returning to the app, for example from its settings screen, therefore updates the cards and
     * can open the gate without a new request.
     */
    public static void onResumeRefreshGranted(List list, Activity activity, Z_2 granted, v_2 owner,
            androidx.lifecycle.o_2 event) {
        if (event == androidx.lifecycle.o_2.ON_RESUME) {
            granted.setValue(grantedPermissions(list, activity));
        }
    }
}
