/*
 * Device-identifier content shown inside the dialog's section. It reads the status state and shows
 * a fixed placeholder while the identifier is blank; otherwise it shows the identifier in the
 * ambient text style.
 */
package vn.elteren.smss.next.ui;

import core.Unit;

import material.LocalsKt;
import material.ProvidedTextStyle;
import material.TextKt;

import runtime.Composer;
import runtime.ReadableState;

import app.tasks.StringUtils;

import vn.elteren.smss.next.diagnostics.DiagnosticStatus;

final class DiagnosticsDialogKt$DiagnosticsDialog$3$1$2 implements functions.Function2 {
    final ReadableState $state$delegate;

    public DiagnosticsDialogKt$DiagnosticsDialog$3$1$2(ReadableState readableState) {
        this.$state$delegate = readableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String deviceId = ((DiagnosticStatus)this.$state$delegate.getValue()).getDeviceId();
            // Blank covers both empty and whitespace-only identifiers, so "  " shows the
            // placeholder. The style is whatever the text-style composition local provides at this
            // point in the tree.
            TextKt.Text(StringUtils.isBlank(deviceId) ? "Đang chuẩn bị…" : deviceId, null, 0l, 0l, null, 0l, null, 0l, 0, false, 0, 0, ((ProvidedTextStyle)composer.consume(LocalsKt.LocalTextStyle)).style, composer, 0, 0, 131070);
        }

        return Unit.INSTANCE;
    }
}
