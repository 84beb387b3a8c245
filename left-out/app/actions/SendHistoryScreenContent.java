/*
 * Captures the workspace, the label and three callbacks needed by SendHistoryScreen and replays
 * them in constructor order, together with the s_2 from invoke and b_2.A(9). onSend and onRetry
 * are c_2 values, while onBack is an a_2.
 */
package app.actions;

import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.ui.SendHistoryKt;

import d2.m_2;
import r2.a_2;
import r2.c_2;
import r2.e_2;
import U.s_2;
import U.b_2;

public final class SendHistoryScreenContent implements e_2 {
    public final WorkspaceModel workspace;
    public final String label;
    public final c_2 onSend;
    public final a_2 onBack;
    public final c_2 onRetry;

    public SendHistoryScreenContent(WorkspaceModel workspace, String label, c_2 onSend, a_2 onBack, c_2 onRetry, int i) {
        this.workspace = workspace;
        this.label = label;
        this.onSend = onSend;
        this.onBack = onBack;
        this.onRetry = onRetry;
    }

    @Override
    public Object invoke(Object a, Object b) {
        s_2 composer = (s_2) a;
        ((Number) b).intValue();
        SendHistoryKt.SendHistoryScreen(workspace, label, onSend, onBack, onRetry, composer, b_2.A(9));
        return m_2.a;
    }
}
