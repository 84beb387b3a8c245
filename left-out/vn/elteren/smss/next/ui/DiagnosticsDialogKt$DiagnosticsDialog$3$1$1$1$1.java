/*
 * Function reference bound to the diagnostic hub that forwards a switch's boolean value to the
 * hub's static enable setter and returns Unit.
 */
package vn.elteren.smss.next.ui;

import collect.FunctionReference;

import core.Unit;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;

final class DiagnosticsDialogKt$DiagnosticsDialog$3$1$1$1$1 extends FunctionReference implements functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException if the caller ever passes null.
        boolean enabled = (Boolean) obj;
        // null check on the bound receiver
        ((DiagnosticHub)this.receiver).getClass();
        // The call goes through the static method, so the bound receiver is used only for the null
        // check above.
        DiagnosticHub.setEnabled(enabled);
        return Unit.INSTANCE;
    }

    public DiagnosticsDialogKt$DiagnosticsDialog$3$1$1$1$1(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }
}
