/*
 * Wraps one of two screen-building calls in a two-argument invoke so it can be passed where an e_2
 * is expected. Each constructor fixes kind and fills the shared fields. Invoke later casts the
 * first argument to s_2 and casts those fields back to the types that kind stored. It then
 * forwards them with b_2.A(9) for kind 0 or b_2.A(1) for kind 1.
 */
package app.actions;

import java.util.List;
import java.util.Set;

import vn.elteren.smss.next.sending.SendDraft;
import vn.elteren.smss.next.ui.CampaignKt;
import vn.elteren.smss.next.ui.StartupPermissionsKt;

import d2.m_2;
import r2.a_2;
import r2.g_2;
import r2.e_2;
import U.s_2;
import U.b_2;

/**
 * Two composable bodies selected by [kind]: 0 renders {@link CampaignKt#CampaignDialog},
 * 1 renders {@link StartupPermissionsKt#StartupPermissionPanel}.
 */
public final class CampaignDialogContent implements e_2 {
    public final int kind;
    /**
     * Typed Object because it holds a SendDraft for kind 0 and a List for kind 1; text likewise
     * holds a String or a Set, and callback a g_2 or an a_2.
     */
    public final Object draft;
    public final Object text;
    public final boolean flag;
    public final a_2 onDismiss;
    public final d2.c_2 callback;

    public CampaignDialogContent(SendDraft draft, boolean flag, a_2 onDismiss, String text, g_2 callback, int i) {
        this.kind = 0;
        this.draft = draft;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.text = text;
        this.callback = callback;
    }

    public CampaignDialogContent(List draft, Set text, boolean flag, a_2 onDismiss, a_2 callback, int i) {
        this.kind = 1;
        this.draft = draft;
        this.text = text;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                // The casts in each branch only succeed for the field types that the matching
                // constructor stored, which holds because kind and the fields are final and set
                // together.
                SendDraft draft = (SendDraft) this.draft;
                String text = (String) this.text;
                g_2 callback = (g_2) this.callback;
                s_2 composer = (s_2) a;
                ((Number) b).intValue();
                CampaignKt.CampaignDialog(draft, flag, onDismiss, text, callback, composer, b_2.A(9));
                break;
            }
            // Reached only for kind 1, the only other value a constructor sets.
            default: {
                List draft = (List) this.draft;
                Set text = (Set) this.text;
                a_2 callback = (a_2) this.callback;
                s_2 composer = (s_2) a;
                ((Number) b).intValue();
                StartupPermissionsKt.StartupPermissionPanel(draft, text, flag, onDismiss, callback, composer, b_2.A(1));
                break;
            }
        }
        return m_2.a;
    }
}
