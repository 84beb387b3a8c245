/*
 * Entry point that shows the diagnostics dialog. It collects the hub's status flow into a state
 * and reads the clipboard from the composition locals. It then hands both to the builders for the
 * confirm button, the dismiss button and the body, which it passes to AlertDialog together with a
 * shared singleton lambda.
 */
package vn.elteren.smss.next.ui;

import app.collect.Intrinsics;

import composable.ComposableLambdaKt;

import material.AlertDialogKt;

import platform.ClipboardManager;
import platform.CompositionLocalsKt;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.MutableState;
import runtime.RecomposeScope;

import tasks.UpdateBlock;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;

public abstract class DiagnosticsDialogKt {
    public static final void DiagnosticsDialog(functions.Action action, Composer composer, int i) {
        // The dismiss action is required; it serves both as the dialog's dismiss request and as
        // the dismiss button's click handler.
        Intrinsics.checkNotNullParameter(action, "dismiss");
        composer.startRestartGroup(-13221216);
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DiagnosticHub diagnosticHub = DiagnosticHub.INSTANCE;
            // Collected once here and shared by all three builders, so they all read the same
            // status on each composition.
            MutableState collectAsState = ComposeUtils.collectAsState(DiagnosticHub.getStatus(), composer);
            ClipboardManager clipboardManager = (ClipboardManager) composer.consume(CompositionLocalsKt.LocalClipboardManager);
            AlertDialogKt.AlertDialog(action, ComposableLambdaKt.composableLambda(-2104830232, new DiagnosticsDialogKt$DiagnosticsDialog$1(collectAsState), composer), null, ComposableLambdaKt.composableLambda(48276586, new DiagnosticsDialogKt$DiagnosticsDialog$2(action), composer), null, ComposableSingletons$DiagnosticsDialogKt.getLambda$_2093583892$app_release(), ComposableLambdaKt.composableLambda(-1017030483, new DiagnosticsDialogKt$DiagnosticsDialog$3(clipboardManager, collectAsState), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        // When the group can restart, a block that captures the action and the changed mask is
        // registered, so the dialog can recompose on its own when state it read changes.
        if (endRestartGroup != null) {
            endRestartGroup.block = new UpdateBlock(action, i, 7);
        }
    }
}
