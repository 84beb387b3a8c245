/*
 * Turns a callback argument into state updates for one of two unrelated flows, chosen by which
 * constructor ran. The constructors reuse the same Object fields for different types, so each
 * branch of invoke casts them back in the layout its constructor wrote. Kind 0 reads a permission
 * grant map and either calls the four-argument callback or writes an error text. Kind 1 filters an
 * x_2 field edit and pushes a parse result and an error text through two Z_2 states.
 */
package app.actions;

import R.n0_2;

import U.P0_2;
import U.Z_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vn.elteren.smss.next.sending.Routing;

import d2.m_2;
import r2.g_2;
import e2.w_2;
import app.collect.j_2;
import A2.l_2;
import W1.A_2;
import S.n_2;
import S.o_2;
import S.t_2;
import V0.x_2;

/**
 * Two callbacks selected by [kind].
 *
 * <p>kind 0 handles the result of the permission request: when SEND_SMS is granted the send is
 * started through [callback], otherwise an error message is written into the error state.
 *
 * <p>kind 1 handles edits of a date text field: input that is digits only and not longer than the
 * pattern is kept, parsed, and the parsed millis (or null) is passed to [callback]; the parse
 * error text goes into [routing].
 */
public final class PermissionResultHandler implements r2.c_2 {
    public final int kind;
    public final Object context;
    public final Z_2 routing;
    public final d2.c_2 callback;
    public final Object items;
    public final Object listState;
    public final Object errorState;
    public final Z_2 enabled;

    /**
     * For kind 1, locale is kept in listState and format in errorState, and routing receives the
     * error text rather than a Routing.
     */
    public PermissionResultHandler(t_2 context, Z_2 routing, r2.c_2 callback, o_2 items, Locale locale, n0_2 format, Z_2 enabled) {
        this.kind = 1;
        this.context = context;
        this.routing = routing;
        this.callback = callback;
        this.items = items;
        this.listState = locale;
        this.errorState = format;
        this.enabled = enabled;
    }

    public PermissionResultHandler(Context context, g_2 callback, ArrayList items, Z_2 routing, Z_2 enabled, Z_2 listState, Z_2 errorState) {
        this.kind = 0;
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.routing = routing;
        this.enabled = enabled;
        this.listState = listState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object rcv) {
        switch (kind) {
            case 0: {
                Context context = (Context) this.context;
                g_2 callback = (g_2) this.callback;
                ArrayList items = (ArrayList) this.items;
                P0_2 selection = (Z_2) this.listState;
                Z_2 error = (Z_2) this.errorState;
                Map grants = (Map) rcv;
                j_2.e(grants, "result");
                // Permission counts as granted if the result map holds TRUE for SEND_SMS or A_2.i
                // returns 0 for it, so a missing or false entry still passes when the second check
                // succeeds.
                if (j_2.a(grants.get("android.permission.SEND_SMS"), Boolean.TRUE) || A_2.i(context, "android.permission.SEND_SMS") == 0) {
                    // When enabled holds true, the list from listState is sent; otherwise w_2.d is
                    // passed in its place.
                    List selectedSim = ((Boolean) enabled.getValue()).booleanValue() ? (List) selection.getValue() : w_2.d;
                    // routing must hold a Routing here, and the third argument is always FALSE on
                    // this path.
                    callback.invoke(items, (Routing) this.routing.getValue(), Boolean.FALSE, selectedSim);
                } else {
                    error.setValue("Chưa được cấp quyền gửi SMS; chưa bắt đầu phiên");
                }
                return m_2.a;
            }
            default: {
                t_2 template = (t_2) this.context;
                r2.c_2 callback = (r2.c_2) this.callback;
                o_2 defaults = (o_2) this.items;
                Locale locale = (Locale) this.listState;
                n0_2 format = (n0_2) this.errorState;
                x_2 update = (x_2) rcv;
                String numbers = update.a.e;
                // Edits longer than template.c are dropped with no state change; with a pattern of
                // 8 characters, a 9-character input is ignored.
                if (numbers.length() <= template.c.length()) {
                    boolean digitsOnly = true;
                    int i = 0;
                    while (true) {
                        if (i >= numbers.length()) {
                            break;
                        }
                        if (!Character.isDigit(numbers.charAt(i))) {
                            digitsOnly = false;
                            break;
                        }
                        i++;
                    }
                    // Any non-digit, as in "12a4", leaves every state untouched; for an empty
                    // input the loop never runs, so it counts as digits only.
                    if (digitsOnly) {
                        this.enabled.setValue(update);
                        CharSequence trimmed = l_2.r0(numbers);
                        String numbersStr = trimmed.toString();
                        // Parsing starts only once the text from l_2.r0 is at least as long as the
                        // pattern: with an 8-character pattern, "1234" clears the error and sends
                        // null, while "12345678" goes to defaults.j.
                        if (numbersStr.length() != 0 && numbersStr.length() >= template.c.length()) {
                            n_2 result = defaults.j(numbersStr, template.c, locale);
                            this.routing.setValue(format.a(result, locale));
                            Long resultId = null;
                            // A millis value from result.g is sent only when the formatted error
                            // is empty and result is not null; otherwise null is sent.
                            if (((CharSequence) this.routing.getValue()).length() == 0 && result != null) {
                                resultId = Long.valueOf(result.g);
                            }
                            callback.invoke(resultId);
                        } else {
                            this.routing.setValue("");
                            callback.invoke(null);
                        }
                    }
                }
                return m_2.a;
            }
        }
    }
}
