/*
 * Builds the dialog's dismiss button. It wires the caller's dismiss action in as the click handler
 * and uses a shared singleton lambda for the label.
 */
package vn.elteren.smss.next.ui;

import core.Unit;

import material.AlertDialogKt;

import runtime.Composer;

final class DiagnosticsDialogKt$DiagnosticsDialog$2 implements functions.Function2 {
    /**
     * The caller's dismiss action, which is also given to the dialog itself as its dismiss
     * request.
     */
    final functions.Action $dismiss;

    public DiagnosticsDialogKt$DiagnosticsDialog$2(functions.Action action) {
        this.$dismiss = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The label lambda is a shared singleton, so no new content lambda is allocated per
            // recomposition.
            composable.ComposableLambda lambda = ComposableSingletons$DiagnosticsDialogKt.getLambda$989602727$app_release();
            AlertDialogKt.TextButton($dismiss, null, false, null, null, null, lambda, $composer, 805306368, 510);
        }
    }
}
