/*
 * Body content of the diagnostics dialog: a vertically scrollable column with 12-unit spacing. It
 * stacks an explanation, a row holding the auto-upload switch, server and device-identifier text,
 * a copy button, a pending-event count, the last upload time, an optional error message and a
 * closing note. Every status-dependent item reads the same status state, so a status change
 * recomposes the parts that depend on it. The column and the row are emitted as layout nodes by
 * hand: start the node, create or reuse it, set the measure policy, locals, key hash and modifier,
 * then end the group. Click handlers are remembered and rebuilt only when their inputs change.
 */
package vn.elteren.smss.next.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SwitchKt;

import checks.Preconditions;

import collect.FunctionReference;
import app.collect.Intrinsics;

import composable.ComposableLambdaKt;

import core.Unit;

import foundation.SectionKt;

import helpers.PermissionChecker;

import java.text.DateFormat;
import java.util.Date;

import layout.ArrangementKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.RowKt;
import layout.RowMeasurePolicy;

import material.AlertDialogKt;
import material.LocalsKt;
import material.ProvidedTextStyle;
import material.TextKt;

import node.ComposeUiNode;
import node.ComposeUiNodeFactory;
import node.ComposeUiNodeSetters;
import node.NodeSetter;

import nodes.ComposeUiNodeUtils;

import platform.ClipboardManager;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ReadableState;

import scrolling.ScrollState;

import strings.StringFormat;

import app.tasks.DispatchTask;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;

import vn.elteren.smss.next.diagnostics.DiagnosticHub;
import vn.elteren.smss.next.diagnostics.DiagnosticStatus;

final class DiagnosticsDialogKt$DiagnosticsDialog$3 implements functions.Function2 {
    /**
     * Clipboard read from the composition locals by the dialog function; the copy action captures
     * it.
     */
    final ClipboardManager $clipboard;
    /**
     * Status state collected from the diagnostic hub's flow by the dialog function.
     */
    final ReadableState $state$delegate;

    public DiagnosticsDialogKt$DiagnosticsDialog$3(ClipboardManager clipboardManager, MutableState mutableState) {
        this.$clipboard = clipboardManager;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Scrollable column holding the dialog body
            final ScrollState scrollState = PermissionChecker.rememberScrollState(composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier scrollModifier = PermissionChecker.verticalScroll(companion, scrollState, true);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementKt.spacedBy(12), Alignment.Start, composer, 6);
            long columnKeyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XOR of its two halves. For
            // example, high half 1 and low half 2 give 3.
            int columnHash = (int)(columnKeyHash ^ columnKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materialize(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            // The node factory and the setters fetched here are reused for the row below.
            final ComposeUiNodeFactory createNodeFactory = ComposeUiNodeSetters.Constructor;
            composer.startNode();

            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused so its layout state survives.
            if (composer.inserting) {
                composer.createNode(createNodeFactory);
            } else {
                composer.useNode();
            }

            final NodeSetter setters = ComposeUiNodeSetters.SetMeasurePolicy;
            ComposeUtils.set(composer, columnMeasurePolicy, setters);
            final NodeSetter setters2 = ComposeUiNodeSetters.SetResolvedCompositionLocals;
            ComposeUtils.set(composer, currentCompositionLocalMap, setters2);
            NodeSetter setters3 = ComposeUiNodeSetters.SetCompositeKeyHash;

            // The key hash is written to the node only when inserting or when the remembered hash
            // differs, which avoids a redundant write on every pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                ComposeUiNodeUtils.updateCompositeKeyHash(columnHash, composer, columnHash, setters3);
            }

            NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
            ComposeUtils.set(composer, modifierMaterialized, setModifier);
            TextKt.Text("Gửi trạng thái quyền, phiên bản app/Android và lỗi kỹ thuật đến máy chủ SMSS để hỗ trợ kiểm thử. Không gửi số điện thoại, nội dung tin nhắn, dữ liệu khách hàng hoặc mật khẩu.", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262142);

            // Row with the auto-upload switch
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementKt.Start, Alignment.CenterVertically, composer, 0);
            long rowKeyHash = composer.compoundKeyHash;
            final int rowHash = (int)(rowKeyHash ^ rowKeyHash >>> 32);
            CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            final Modifier modifierMaterialized2 = ComposedModifierKt.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(createNodeFactory);
            } else {
                composer.useNode();
            }

            ComposeUtils.set(composer, rowMeasurePolicy, setters);
            ComposeUtils.set(composer, currentCompositionLocalMap2, setters2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                ComposeUiNodeUtils.updateCompositeKeyHash(rowHash, composer, rowHash, setters3);
            }

            ComposeUtils.set(composer, modifierMaterialized2, setModifier);
            // The guard rejects a weight that is zero or negative; with the constant 1.0 it never
            // throws.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weight modifier gives the label the row's leftover width, so the switch sits
            // after it at the end of the row.
            TextKt.Text("Tự gửi log khi kiểm thử", new LayoutWeightElement(1.0f, true), 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 262140);
            ReadableState state = this.$state$delegate;
            boolean enabled = ((DiagnosticStatus)state.getValue()).getEnabled();
            DiagnosticHub hub = DiagnosticHub.INSTANCE;
            composer.startReplaceableGroup(5004770);
            boolean hubChanged = composer.changedInstance(hub);
            Object enabledSetter = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The hub's setter reference is rebuilt only when the hub instance changes or nothing
            // is remembered yet, so the switch receives a stable callback across recompositions.
            if (hubChanged || enabledSetter == empty) {
                DiagnosticsDialogKt$DiagnosticsDialog$3$1$1$1$1 setEnabledReference = new DiagnosticsDialogKt$DiagnosticsDialog$3$1$1$1$1(1, hub, DiagnosticHub.class, "setEnabled", "setEnabled(Z)V", 0, 0);
                composer.updateRememberedValue(setEnabledReference);
                enabledSetter = setEnabledReference;
            }
            FunctionReference functionReference = (FunctionReference)enabledSetter;
            composer.endReplaceableGroup(false);
            // The checked value comes from the status state, not from local state, so the switch
            // moves only when the status itself changes. Toggling it calls the hub setter through
            // the remembered reference.
            SwitchKt.Switch(enabled, (functions.Function1)functionReference, null, ((DiagnosticStatus)state.getValue()).getReady(), null, composer, 0, 108);
            // Closes the row node; the items that follow go back into the column.
            composer.endReplaceableGroup(true);
            CompositionLocal textStyleLocal = LocalsKt.LocalTextStyle;
            TextStyle serverStyle = ((ProvidedTextStyle)composer.consume(textStyleLocal)).style;
            TextKt.Text("Máy chủ: api.diagnostics.example", null, ThemeKt.getMuted(), 0, null, 0, null, 0, 0, false, 0, 0, serverStyle, composer, 6, 0, 131066);
            TextKt.Text("Mã máy", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, ((ProvidedTextStyle)composer.consume(textStyleLocal)).mediumStyle, composer, 6, 0, 131070);
            // The section's content lambda receives the state, so the identifier text can
            // recompose on its own when the status changes.
            SectionKt.Section(null, ComposableLambdaKt.composableLambda(-19458746, new DiagnosticsDialogKt$DiagnosticsDialog$3$1$2(state), composer), composer, 48);
            composer.startReplaceableGroup(-1633490746);
            ClipboardManager clipboard = this.$clipboard;
            // The non-short-circuit | evaluates both change checks on every pass, which keeps the
            // composer's change-tracking slots in step. A change to either the clipboard or the
            // state rebuilds the copy action.
            boolean changedInstance1 = composer.changedInstance(clipboard) | composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance1 || rememberedValue == empty) {
                rememberedValue = new DispatchTask(10, clipboard, state);

                composer.updateRememberedValue(rememberedValue);
            }

            functions.Action copyAction = (functions.Action)rememberedValue;
            composer.endReplaceableGroup(false);
            // Copy is enabled for any non-empty identifier, so an identifier made only of spaces
            // still enables it even though the identifier text shows the placeholder for it.
            AlertDialogKt.TextButton(copyAction, null, ((DiagnosticStatus)state.getValue()).getDeviceId().length() > 0, null, null, null, ComposableSingletons$DiagnosticsDialogKt.getLambda$514151392$app_release(), composer, 805306368, 506);
            // Example: a pending count of 3 renders "3" followed by the fixed suffix text.
            TextKt.Text(String.valueOf(((DiagnosticStatus)state.getValue()).getPending()).concat(" sự kiện đang chờ gửi"), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, ((ProvidedTextStyle)composer.consume(textStyleLocal)).style, composer, 0, 0, 131070);
            composer.startReplaceableGroup(627164112);
            // The line appears only for a positive timestamp, so 0 hides it. The value is treated
            // as epoch milliseconds and formatted with a short date style and a medium time style.
            if (((DiagnosticStatus)state.getValue()).getLastUpload() > 0L) {
                TextKt.Text(StringFormat.format("Lần gửi gần nhất: ", DateFormat.getDateTimeInstance(3, 2).format(new Date(((DiagnosticStatus)state.getValue()).getLastUpload()))), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, ((ProvidedTextStyle)composer.consume(textStyleLocal)).style, composer, 0, 0, 131070);
            }
            composer.endReplaceableGroup(false);
            String error = ((DiagnosticStatus)state.getValue()).getError();
            // Replaceable groups around conditional text keep slot positions stable whether or not
            // the text is emitted.
            composer.startReplaceableGroup(627172600);
            if (error != null) {
                // Two known error codes map to fixed messages. Any other code is placed inside a
                // generic retry message; for example, "TIMEOUT" would appear in parentheses.
                TextKt.Text(error.equals("HTTPS_ERROR") ? "Chưa xác thực được HTTPS của máy chủ; log đang được giữ trên máy." : (error.equals("LOCAL_STORAGE") ? "Không chuẩn bị được bộ nhớ log trên máy." : "Chưa gửi được log (" + error + "). App sẽ thử lại khi còn chạy và có mạng."), null, ThemeKt.getPink(), 0, null, 0, null, 0, 0, false, 0, 0, ((ProvidedTextStyle)composer.consume(textStyleLocal)).style, composer, 0, 0, 131066);
            }

            composer.endReplaceableGroup(false);
            TextStyle noteStyle = ((ProvidedTextStyle)composer.consume(textStyleLocal)).style;
            TextKt.Text("Có thể gửi khi SMS đang bị chặn. Chỉ gửi khi bật công tắc này; tắt để dừng gửi mới. Log cũ trên VPS được dọn sau 7 ngày; bộ đệm trên máy tối đa 100 sự kiện.", null, ThemeKt.getMuted(), 0, null, 0, null, 0, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
            // Closes the column opened at the top; node groups must end in the reverse order of
            // opening.
            composer.endReplaceableGroup(true);
        }

        return Unit.INSTANCE;
    }
}
