/*
 * Composes the app settings screen. SettingsScreen lays out a header row (title and back button),
 * then a weighted content column with four cards, a footer note and a spacer; an edit dialog
 * appears while the edit state holds a non-empty key. SettingsCard wraps a content lambda in a
 * rounded surface, SettingText and Toggle draw title/subtitle rows, and DividerInset draws an
 * inset line. Each of these starts with b0 and a fixed number, builds a dirty mask from changed
 * and input checks, and calls V() when the mask shows no change and E() is true. Otherwise it
 * emits its content, and in both cases it finally sets d on the scope from t() when that scope is
 * non-null. The restart methods call back in with a mask passed through U.b_2.A.
 */
package vn.elteren.smss.next.ui;

import F0.E_2;
import F0.h_2;
import F0.j_2;

import H.l_2;

import P2.J_2;
import P2.S_2;
import P2.T_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.Z2;
import R.a0_2;
import R.a3;
import R.g3;
import R.o2;
import R.x1_2;

import T.F_2;

import U.Q0_2;
import U.Z_2;
import U.n0_2;
import U.n_2;
import U.s0_2;
import U.s_2;

import U0.k_2;

import W1.A_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import g0.i_2;
import g0.o_2;
import g0.r_2;

import n0.H_2;

import app.layout.U_2;
import app.layout.q_2;

import vn.elteren.smss.next.data.Preferences;

public abstract class SettingsKt {

    /**
     * save is handed to the toggle callbacks and the dialog's confirm callback; back drives the
     * header button; appSettings and history run when their rows are clicked; historySummary is
     * shown under the history row.
     */
    public static final void SettingsScreen(Preferences p, r2.c_2 save, r2.a_2 back, r2.a_2 appSettings, r2.a_2 history,
            String historySummary, s_2 composer, int changed) {
        s2.j_2.e(p, "p");
        s2.j_2.e(save, "save");
        s2.j_2.e(back, "back");
        s2.j_2.e(appSettings, "appSettings");
        s2.j_2.e(history, "history");
        s2.j_2.e(historySummary, "historySummary");
        composer.b0(-1018974464);
        // Each parameter gets two bits: the higher one (4, 32, 256, 2048, 16384, 131072) when the
        // check reports a change, otherwise the one below it (2, 16, 128, 1024, 8192, 65536).
        int dirty = changed | (composer.h(p) ? 4 : 2) | (composer.h(save) ? 32 : 16) | (composer.h(back) ? 256 : 128)
                | (composer.h(appSettings) ? 2048 : 1024) | (composer.h(history) ? 16384 : 8192)
                | (composer.f(historySummary) ? 131072 : 65536);
        // Skipping needs every parameter on its lower bit: 2+16+128+1024+8192+65536 = 74898. If
        // only p changed, its 4 replaces the 2, the masked value becomes 74896 and the body runs.
        // Bit 0 of changed is also in the mask, so a set bit 0 forces a run.
        if ((0x12493 & dirty) == 74898 && composer.E()) {
            composer.V();
        } else {
            // Key of the setting being edited in the dialog; empty when no dialog is shown
            composer.a0(1849434622);
            Object editSlot = composer.P();
            U.U_2 empty = n_2.a;
            if (editSlot == empty) {
                // Both states start as empty strings, so the dialog stays hidden until edit holds
                // a non-empty key.
                editSlot = U.b_2.t("");
                composer.k0(editSlot);
            }
            Z_2 edit = (Z_2) editSlot;
            // Text typed into the dialog
            Object valueSlot = C1.d_2.A(composer, false, 1849434622);
            if (valueSlot == empty) {
                valueSlot = U.b_2.t("");
                composer.k0(valueSlot);
            }
            Z_2 value = (Z_2) valueSlot;
            composer.p(false);
            FillElement fillSize = androidx.compose.foundation.layout.c_2.b;
            u.c_2 top = u.i_2.c;
            g0.h_2 start = g0.c_2.p;
            u.r_2 columnPolicy = q_2.a(top, start, composer, 0);
            long keyHash = composer.T;
            // Same 64-to-32-bit fold of T as in every node block below.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = composer.l();
            r_2 columnModifier = g0.a_2.c(composer, fillSize);
            j_2.b.getClass();
            E_2 constructor = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            h_2 setPolicy = F0.i_2.e;
            U.b_2.x(composer, columnPolicy, setPolicy);
            h_2 setLocals = F0.i_2.d;
            U.b_2.x(composer, locals, setLocals);
            h_2 setKeyHash = F0.i_2.f;
            if (composer.S || !s2.j_2.a(composer.P(), compositeKey)) {
                l.a_2.t(compositeKey, composer, compositeKey, setKeyHash);
            }
            h_2 setModifier = F0.i_2.c;
            U.b_2.x(composer, columnModifier, setModifier);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            // 16 is the side padding of the header and content and the height of the bottom
            // spacer; 12 is the header's vertical padding and the gap between cards.
            float horizontalPadding = 16;
            float spacing = 12;
            r_2 headerPadding = androidx.compose.foundation.layout.b_2.j(fillWidth, horizontalPadding, spacing);
            i_2 centerVertically = g0.c_2.n;
            U_2 rowPolicy = app.layout.T_2.a(u.i_2.a, centerVertically, composer, 48);
            long rowKeyHash = composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            n0_2 rowLocals = composer.l();
            r_2 rowModifier = g0.a_2.c(composer, headerPadding);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, rowPolicy, setPolicy);
            U.b_2.x(composer, rowLocals, setLocals);
            if (composer.S || !s2.j_2.a(composer.P(), rowKey)) {
                l.a_2.t(rowKey, composer, rowKey, setKeyHash);
            }
            U.b_2.x(composer, rowModifier, setModifier);
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the title the row's remaining width, so the back button
            // sits after it at its own size.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
            Q0_2 typography = K3.a;
            g3.b("C\u00e0i \u0111\u1eb7t \u1ee9ng d\u1ee5ng", titleWeight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((J3) composer.j(typography)).g, composer, 6, 0, 131068);
            // dirty >> 6 & 0xe moves back's 256/128 bits down to 4/2, the position of o2.g's first
            // argument, so o2.g sees whether back changed.
            o2.g(back, null, false, null, null, ComposableSingletons$SettingsKt.getLambda$_1031343240$app_release(),
                    composer, dirty >> 6 & 0xe | 0x180000, 62);
            // Closes the header row; the content column and the outer column are closed by the two
            // p(true) calls further down.
            composer.p(true);
            if (!(weight > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1 lets the content column fill the height the header leaves; it also
            // gets A_2.H with A_2.E(composer) and 16 side padding.
            r_2 contentModifier = androidx.compose.foundation.layout.b_2.k(A_2.H(new LayoutWeightElement(1.0F, true),
                    A_2.E(composer), true), horizontalPadding, 0.0F, 2);
            u.r_2 contentPolicy = q_2.a(u.i_2.g(spacing), start, composer, 6);
            long contentKeyHash = composer.T;
            int contentKey = (int) (contentKeyHash ^ contentKeyHash >>> 32);
            n0_2 contentLocals = composer.l();
            r_2 contentMaterialized = g0.a_2.c(composer, contentModifier);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, contentPolicy, setPolicy);
            U.b_2.x(composer, contentLocals, setLocals);
            if (composer.S || !s2.j_2.a(composer.P(), contentKey)) {
                l.a_2.t(contentKey, composer, contentKey, setKeyHash);
            }
            U.b_2.x(composer, contentMaterialized, setModifier);
            // The four cards in order: an app-setting row, the preference toggles and values,
            // license and app info, and history. Only the second card receives save and the dialog
            // states.
            SettingsCard(6, composer, c0.i_2.d(-427645988, new SettingsKt$SettingsScreen$1$2$1(appSettings), composer));
            SettingsCard(6, composer,
                    c0.i_2.d(957640211, new SettingsKt$SettingsScreen$1$2$2(p, save, edit, value), composer));
            SettingsCard(6, composer, c0.i_2.d(-1174024876, new SettingsKt$SettingsScreen$1$2$3(appSettings), composer));
            SettingsCard(6, composer,
                    c0.i_2.d(989277333, new SettingsKt$SettingsScreen$1$2$4(historySummary, history), composer));
            // The footer note uses the bodySmall style and the theme's muted colour, with 8 by 4
            // padding.
            N_2 bodySmall = ((J3) composer.j(typography)).l;
            long muted = ThemeKt.getMuted();
            o_2 modifier = o_2.a;
            g3.b("N\u1ed9i dung v\u00e0 phi\u00ean g\u1eedi \u0111\u01b0\u1ee3c l\u01b0u tr\u00ean thi\u1ebft b\u1ecb. SMS th\u1eadt ch\u1ec9 b\u1eaft \u0111\u1ea7u sau khi b\u1ea1n ch\u1ecdn SIM, c\u1ea5p quy\u1ec1n v\u00e0 x\u00e1c nh\u1eadn g\u1eedi.",
                    androidx.compose.foundation.layout.b_2.j(modifier, 8, 4), muted, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, bodySmall, composer, 54, 0, 131064);
            u.d_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, horizontalPadding));
            // These two p(true) calls close the content column and then the outer column, matching
            // the d0 calls that opened them.
            composer.p(true);
            composer.p(true);
            // The dialog is shown while edit is non-empty; keys other than "delay" and "limit" get
            // the failures title.
            if (((String) edit.getValue()).length() > 0) {
                String editKey = (String) edit.getValue();
                String title = s2.j_2.a(editKey, "delay") ? "Th\u1eddi gian ch\u1edd g\u1eedi"
                        : s2.j_2.a(editKey, "limit") ? "Gi\u1edbi h\u1ea1n kh\u00e1ch h\u00e0ng"
                        : "Gi\u1edbi h\u1ea1n th\u1ea5t b\u1ea1i li\u00ean ti\u1ebfp";
                // A2.s_2.W turns the typed text into a nullable Integer, which the check below can
                // set to null.
                Integer number = A2.s_2.W((String) value.getValue());
                int intValue;
                // Only positive numbers are accepted, and a delay of at most one day
                if (number == null || (intValue = number.intValue()) <= 0
                        || s2.j_2.a((String) edit.getValue(), "delay") && intValue > 86400) {
                    // For example, "90000" under "delay" exceeds 86400 and ends here as null; the
                    // same text under "limit" is kept, because the cap applies only to delay.
                    number = null;
                }
                composer.a0(5004770);
                Object dismissSlot = composer.P();
                if (dismissSlot == empty) {
                    // J_2 with index 21 over edit is the dialog's onDismiss; it is built once and
                    // reused.
                    dismissSlot = new J_2(21, edit);
                    composer.k0(dismissSlot);
                }
                r2.a_2 onDismiss = (r2.a_2) dismissSlot;
                composer.p(false);
                // The dialog gets the confirm button (with the validated number), the dismiss
                // button, the title and the text field, each as a remembered lambda.
                o2.a(onDismiss, c0.i_2.d(-1129171181, new SettingsKt$SettingsScreen$3(number, save, p, edit), composer),
                        null, c0.i_2.d(-1740440239, new SettingsKt$SettingsScreen$4(edit), composer), null,
                        c0.i_2.d(1943257999, new SettingsKt$SettingsScreen$5(title), composer),
                        c0.i_2.d(1637623470, new SettingsKt$SettingsScreen$6(value, edit), composer), null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1772598, 16276);
            }
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // S_2 captures every input and the original changed, so the screen can be run again
            // with the same arguments.
            scope.d = new S_2(p, save, back, appSettings, history, historySummary, changed);
        }
    }

    /**
     * Wraps content in a Z2.a surface with 20-unit rounded corners and colour n0.r_2.c;
     * SettingsCard$1 runs the content inside a padded column.
     */
    private static final void SettingsCard(int changed, s_2 composer, c0.d_2 content) {
        composer.b0(846481446);
        if ((changed & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            Z2.a(null, B.e_2.a(20), n0.r_2.c, 0L, 0.0F, 0.0F, null,
                    c0.i_2.d(-874251733, new SettingsKt$SettingsCard$1(content), composer), composer, 12583296, 121);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // C.b_2 captures content and changed so the card can be run again.
            scope.d = new C.b_2(content, changed);
        }
    }

    /**
     * Calls SettingText again with bit 0 of changed set, passed through U.b_2.A; restartToggle
     * follows the same pattern.
     */
    public static void restartSettingText(int changed, s_2 composer, String title, String subtitle, r2.a_2 onClick) {
        SettingText(U.b_2.A(changed | 1), composer, title, subtitle, onClick);
    }

    /**
     * Draws a full-width row with a weighted title/subtitle column. When onClick is non-null the
     * row also gets a trailing 18-unit icon; a null onClick mutes the subtitle colour.
     */
    static final void SettingText(int changed, s_2 composer, String title, String subtitle, r2.a_2 onClick) {
        composer.b0(578864448);
        int dirty;
        // Bits 0x30 belong to subtitle. A caller passing 54 (0x36) has already filled them, so
        // f(subtitle) is not called; with 6 the check runs and adds 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty = (composer.f(subtitle) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x180 belong to onClick. Both 54 and 6 leave them clear, so h(onClick) always adds
        // 256 or 128 for these callers.
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // 0x93 covers bits 0 and 1, subtitle's 16 and onClick's 128; a skip needs 2+16+128 = 146.
        if ((dirty & 0x93) == 146 && composer.E()) {
            composer.V();
        } else {
            r_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            o_2 modifier = o_2.a;
            // The row is clickable only when an action is given
            r_2 rowPadding = androidx.compose.foundation.layout.b_2.i(fillWidth.i(onClick != null
                    ? androidx.compose.foundation.a_2.c(modifier, false, null, onClick, 15) : modifier), 16);
            i_2 centerVertically = g0.c_2.n;
            U_2 rowPolicy = app.layout.T_2.a(u.i_2.a, centerVertically, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = composer.l();
            r_2 rowModifier = g0.a_2.c(composer, rowPadding);
            j_2.b.getClass();
            E_2 constructor = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            h_2 setPolicy = F0.i_2.e;
            U.b_2.x(composer, rowPolicy, setPolicy);
            h_2 setLocals = F0.i_2.d;
            U.b_2.x(composer, locals, setLocals);
            h_2 setKeyHash = F0.i_2.f;
            if (composer.S || !s2.j_2.a(composer.P(), compositeKey)) {
                l.a_2.t(compositeKey, composer, compositeKey, setKeyHash);
            }
            h_2 setModifier = F0.i_2.c;
            U.b_2.x(composer, rowModifier, setModifier);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            u.r_2 columnPolicy = q_2.a(u.i_2.c, g0.c_2.p, composer, 0);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            n0_2 columnLocals = composer.l();
            r_2 columnModifier = g0.a_2.c(composer, weight);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, columnPolicy, setPolicy);
            U.b_2.x(composer, columnLocals, setLocals);
            if (composer.S || !s2.j_2.a(composer.P(), columnKey)) {
                l.a_2.t(columnKey, composer, columnKey, setKeyHash);
            }
            U.b_2.x(composer, columnModifier, setModifier);
            Q0_2 typography = K3.a;
            N_2 titleStyle = ((J3) composer.j(typography)).k;
            g3.b(title, null, 0L, 0L, k_2.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
            N_2 subtitleStyle = ((J3) composer.j(typography)).l;
            // A brand colour marks clickable rows and a muted colour marks inert ones.
            long subtitleColor = onClick != null ? ThemeKt.getBrand() : ThemeKt.getMuted();
            // dirty >> 3 & 0xe moves subtitle's 32/16 bits to 4/2, the position of g3.b's first
            // argument.
            g3.b(subtitle, androidx.compose.foundation.layout.b_2.m(modifier, 0.0F, 5, 0.0F, 0.0F, 13), subtitleColor,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, dirty >> 3 & 0xe | 0x30, 0,
                    131064);
            composer.p(true);
            // a0(79602179) and p(false) wrap the optional icon, so the pairing is the same with or
            // without it.
            composer.a0(79602179);
            if (onClick != null) {
                x1_2.b(u2.a_2.x(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18), ThemeKt.getMuted(),
                        composer, 432, 0);
            }
            composer.p(false);
            // Closes the row; the inner column was closed by the earlier p(true).
            composer.p(true);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new l_2(title, subtitle, onClick, changed, 7);
        }
    }

    public static void restartToggle(int changed, s_2 composer, String title, String subtitle,
            r2.c_2 onCheckedChange, boolean checked) {
        Toggle(U.b_2.A(changed | 1), composer, title, subtitle, onCheckedChange, checked);
    }

    public static final void access$DividerInset(s_2 composer) {
        DividerInset(0, composer);
    }

    /**
     * Draws a full-width clickable row whose click runs an A.c_2 built from onCheckedChange and
     * checked. The row holds a weighted title/subtitle column and ends with
     * androidx.compose.material3.a_2.a, which gets checked, onCheckedChange and an a3 built from
     * sixteen colours.
     */
    static final void Toggle(int changed, s_2 composer, String title, String subtitle, r2.c_2 onCheckedChange,
            boolean checked) {
        composer.b0(-947170064);
        // checked gets 256/128 and onCheckedChange gets 2048/1024, and both are always checked;
        // subtitle is checked only when bits 0x30 of changed are clear.
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.f(subtitle) ? 32 : 16) : changed)
                | (composer.g(checked) ? 256 : 128) | (composer.h(onCheckedChange) ? 2048 : 1024);
        // 0x493 = 1+2+16+128+1024; a skip needs 2+16+128+1024 = 1170.
        if ((dirty & 0x493) == 1170 && composer.E()) {
            composer.V();
        } else {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.a0(-1633490746);
            // The callback is rebuilt when checked's field reads 256 or onCheckedChange's field
            // reads 2048. For example, a new checked value sets 256, so a new A.c_2 captures it.
            int inputsChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object clickSlot = composer.P();
            if (inputsChanged != 0 || clickSlot == n_2.a) {
                clickSlot = new A.c_2(onCheckedChange, checked, 1);
                composer.k0(clickSlot);
            }
            r2.a_2 onClick = (r2.a_2) clickSlot;
            composer.p(false);
            r_2 rowPadding = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.c(fillWidth, false, null, onClick, 15), 16, 12);
            i_2 centerVertically = g0.c_2.n;
            U_2 rowPolicy = app.layout.T_2.a(u.i_2.a, centerVertically, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            n0_2 locals = composer.l();
            r_2 rowModifier = g0.a_2.c(composer, rowPadding);
            j_2.b.getClass();
            E_2 constructor = F0.i_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            h_2 setPolicy = F0.i_2.e;
            U.b_2.x(composer, rowPolicy, setPolicy);
            h_2 setLocals = F0.i_2.d;
            U.b_2.x(composer, locals, setLocals);
            h_2 setKeyHash = F0.i_2.f;
            if (composer.S || !s2.j_2.a(composer.P(), compositeKey)) {
                l.a_2.t(compositeKey, composer, compositeKey, setKeyHash);
            }
            h_2 setModifier = F0.i_2.c;
            U.b_2.x(composer, rowModifier, setModifier);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            r_2 textPadding = androidx.compose.foundation.layout.b_2.m(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F,
                    8, 0.0F, 11);
            u.r_2 columnPolicy = q_2.a(u.i_2.c, g0.c_2.p, composer, 0);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            n0_2 columnLocals = composer.l();
            r_2 columnModifier = g0.a_2.c(composer, textPadding);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            U.b_2.x(composer, columnPolicy, setPolicy);
            U.b_2.x(composer, columnLocals, setLocals);
            if (composer.S || !s2.j_2.a(composer.P(), columnKey)) {
                l.a_2.t(columnKey, composer, columnKey, setKeyHash);
            }
            U.b_2.x(composer, columnModifier, setModifier);
            Q0_2 typography = K3.a;
            N_2 titleStyle = ((J3) composer.j(typography)).k;
            g3.b(title, null, 0L, 0L, k_2.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131006);
            N_2 subtitleStyle = ((J3) composer.j(typography)).l;
            long muted = ThemeKt.getMuted();
            g3.b(subtitle, androidx.compose.foundation.layout.b_2.m(o_2.a, 0.0F, 4, 0.0F, 0.0F, 13), muted, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, dirty >> 3 & 0xe | 0x30, 0, 131064);
            composer.p(true);
            long uncheckedThumbColor = ThemeKt.getMuted();
            long uncheckedTrackColor = ThemeKt.getLine();
            long uncheckedBorderColor = H_2.d(4292468459L);
            long checkedThumbColor = a0_2.c(F_2.o, composer);
            long checkedTrackColor = a0_2.c(F_2.r, composer);
            long transparent = n0.r_2.f;
            long checkedIconColor = a0_2.c(F_2.q, composer);
            long uncheckedIconColor = a0_2.c(F_2.A, composer);
            long disabledCheckedThumbBase = a0_2.c(F_2.a, composer);
            // Every disabled colour is built the same way: a theme token colour, then n0.r_2.b
            // with an F_2 value, then H_2.k with field p of the scheme read from a0_2.a.
            long disabledCheckedThumbAlpha = n0.r_2.b(F_2.b, disabledCheckedThumbBase);
            Q0_2 colorSchemeLocal = a0_2.a;
            long disabledCheckedThumbColor = H_2.k(disabledCheckedThumbAlpha, ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledCheckedTrackBase = a0_2.c(F_2.e, composer);
            float disabledTrackAlpha = F_2.f;
            long disabledCheckedTrackColor = H_2.k(n0.r_2.b(disabledTrackAlpha, disabledCheckedTrackBase),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledCheckedIconBase = a0_2.c(F_2.c, composer);
            long disabledCheckedIconColor = H_2.k(n0.r_2.b(F_2.d, disabledCheckedIconBase),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedThumbBase = a0_2.c(F_2.g, composer);
            long disabledUncheckedThumbColor = H_2.k(n0.r_2.b(F_2.h, disabledUncheckedThumbBase),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedTrackColor = H_2.k(n0.r_2.b(disabledTrackAlpha, a0_2.c(F_2.k, composer)),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedBorderColor = H_2.k(n0.r_2.b(disabledTrackAlpha, a0_2.c(F_2.l, composer)),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            long disabledUncheckedIconBase = a0_2.c(F_2.i, composer);
            long disabledUncheckedIconColor = H_2.k(n0.r_2.b(F_2.j, disabledUncheckedIconBase),
                    ((R.Z_2) composer.j(colorSchemeLocal)).p);
            // dirty >> 6 & 0x7e moves checked's 256/128 to 4/2 and onCheckedChange's 2048/1024 to
            // 32/16, the positions of the first two arguments.
            androidx.compose.material3.a_2.a(checked, onCheckedChange, null, false,
                    new a3(checkedThumbColor, checkedTrackColor, transparent, checkedIconColor, uncheckedThumbColor,
                            uncheckedTrackColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor,
                            disabledCheckedTrackColor, transparent, disabledCheckedIconColor,
                            disabledUncheckedThumbColor, disabledUncheckedTrackColor, disabledUncheckedBorderColor,
                            disabledUncheckedIconColor),
                    composer, dirty >> 6 & 0x7e, 92);
            composer.p(true);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new P2.U_2(title, subtitle, checked, onCheckedChange, changed);
        }
    }

    public static void restartSettingsCard(int changed, s_2 composer, c0.d_2 content) {
        SettingsCard(U.b_2.A(7), composer, content);
    }

    /**
     * Draws a line in the theme line colour with a 16-unit inset. Only changed == 0 allows the
     * skip when E() is true; access$DividerInset always passes 0.
     */
    static final void DividerInset(int changed, s_2 composer) {
        composer.b0(1824437463);
        if (changed == 0 && composer.E()) {
            composer.V();
        } else {
            long line = ThemeKt.getLine();
            o2.f(androidx.compose.foundation.layout.b_2.k(o_2.a, 16, 0.0F, 2), 0.0F, line, composer, 6, 2);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new T_2(changed);
        }
    }

    public static void restartDividerInset(int changed, s_2 composer) {
        DividerInset(U.b_2.A(1), composer);
    }
}
