/*
 * Wraps a WorkspaceModel in a two-argument callback whose kind picks the action. Kind 0 passes the
 * model and the composer to HomeKt.SMSSApp. Kind 1 hands an exclusion rule and its completion
 * callback to the model.
 */
package app.actions;

import vn.elteren.smss.next.data.SendExclusion;
import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.ui.HomeKt;

public final class ExclusionAction implements r2.e_2 {
    public final int kind;
    public final WorkspaceModel workspace;

    public ExclusionAction(WorkspaceModel model) {
        this.kind = 1;
        this.workspace = model;
    }

    // Always builds the composable entry; the int argument is not read.
    public ExclusionAction(WorkspaceModel model, int unused) {
        this.kind = 0;
        this.workspace = model;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                U.s_2 composer = (U.s_2) obj;
                ((Integer) obj2).getClass();
                HomeKt.SMSSApp(this.workspace, composer, U.b_2.A(1));

                return d2.m_2.a;

            // Only the one-argument constructor sets kind 1. The model's exclusion method receives
            // the rule and the callback exactly as they arrived.
            default:
                SendExclusion exclusion = (SendExclusion) obj;
                r2.c_2 function = (r2.c_2) obj2;
                s2.j_2.e(exclusion, "rule");
                s2.j_2.e(function, "done");
                WorkspaceModel model = this.workspace;

                model.exclusion(exclusion, function);
                return d2.m_2.a;
        }
    }
}
