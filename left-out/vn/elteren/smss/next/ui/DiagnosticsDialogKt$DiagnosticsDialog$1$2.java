/*
 * Label content for the dialog's confirm button. It reads the shared diagnostic status state and
 * shows one of two fixed labels, depending on whether an upload is in progress. Because the state
 * is read inside this body, the label recomposes whenever the status changes.
 */
package vn.elteren.smss.next.ui;

import app.collect.Intrinsics;

import core.Unit;

import layout.TextButtonScope;

import material.TextKt;

import runtime.Composer;
import runtime.ReadableState;

import vn.elteren.smss.next.diagnostics.DiagnosticStatus;

final class DiagnosticsDialogKt$DiagnosticsDialog$1$2 implements functions.Function3 {
    /**
     * State delegate passed in by the confirm-button builder; only its uploading flag is read.
     */
    final ReadableState $state$delegate;

    public DiagnosticsDialogKt$DiagnosticsDialog$1$2(ReadableState readableState) {
        this.$state$delegate = readableState;
    }

    @Override
    public final Object invoke(Object textButtonScope, Object composer, Object changed) {
        // Bridge from the untyped Function3 interface: it casts each argument to its real type and
        // always returns Unit.
        invoke((TextButtonScope)textButtonScope, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(TextButtonScope $this$TextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The status is read at composition time, so a change to the uploading flag re-runs
            // this body and swaps the label.
            TextKt.Text(((DiagnosticStatus)this.$state$delegate.getValue()).getUploading() ? "Đang gửi…" : "Gửi log ngay", null, 0l, 0l, null, 0l, null, 0l, 0, false, 0, 0, null, $composer, 0, 0, 262142);
        }
    }
}
