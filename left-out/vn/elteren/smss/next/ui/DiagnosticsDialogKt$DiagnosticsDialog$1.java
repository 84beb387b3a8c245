/*
 * Builds the dialog's confirm button. It remembers one click action across recompositions and
 * enables the button only while diagnostics are enabled and not uploading. It passes the status
 * state on to the label content, so the label and the enabled flag follow the same status.
 */
package vn.elteren.smss.next.ui;

import actions.ActionLambda;

import composable.ComposableLambdaKt;

import core.Unit;

import material.AlertDialogKt;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableState;
import runtime.ReadableState;

import vn.elteren.smss.next.diagnostics.DiagnosticStatus;

final class DiagnosticsDialogKt$DiagnosticsDialog$1 implements functions.Function2 {
    final ReadableState $state$delegate;

    public DiagnosticsDialogKt$DiagnosticsDialog$1(MutableState mutableState) {
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1849434622);
            Object cachedValue = composer.rememberedValue();

            // The action is created only on first composition, while the slot still holds the
            // empty marker; later passes reuse it, so the button keeps the same click instance.
            if (cachedValue == ComposerEmpty.EMPTY) {
                cachedValue = new ActionLambda(21);
                composer.updateRememberedValue(cachedValue);
            }

            functions.Action action = (functions.Action)cachedValue;
            composer.endReplaceableGroup(false);
            ReadableState state = this.$state$delegate;
            // Example: enabled true with uploading true gives a disabled button; enabled true with
            // uploading false gives an enabled one; enabled false always disables it.
            AlertDialogKt.TextButton(action, null, ((DiagnosticStatus)state.getValue()).getEnabled() && !((DiagnosticStatus)state.getValue()).getUploading(), null, null, null, ComposableLambdaKt.composableLambda(-1163504091, new DiagnosticsDialogKt$DiagnosticsDialog$1$2(state), composer), composer, 805306374, 506);
        }

        return Unit.INSTANCE;
    }
}
