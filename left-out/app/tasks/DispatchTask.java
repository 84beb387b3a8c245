/*
 * Bundles many small deferred actions behind one Action type. Each instance holds a kind code and
 * two untyped operands, and invoke switches on the kind, casts the operands to the types that case
 * expects and runs that case's logic. The cases cover regex matching, text-field state updates,
 * selection-handle positioning, clipboard copying, coroutine launches, slot-table searches and
 * calls on workspace and send-session objects. Constructors only store operands, and all work
 * happens in invoke, which re-reads any state cell each time it runs. Kind and operand types must
 * agree, or the casts throw ClassCastException, which is rethrown unchanged.
 */
package app.tasks;

import app.coroutines.SuspendTask;
import app.textfield.LayoutResult;
import app.textfield.SelectionHandle;
import app.textfield.TextLayoutHolder;

import app.coroutines.scope.Coroutines;
import app.coroutines.scope.TaskScope;
import app.coroutines.scope.StartMode;
import app.coroutines.scope.UnmatchedBranchException;

import app.coroutines.lambda.SuspendBlock;

import app.defaults.Defaults;
import app.defaults.Timestamp;

import app.compose.LayoutScope;
import app.compose.ModifierUtils;

import app.holders.ComposerHolder;
import app.holders.SlotRef;

import app.regex.RegexMatcher;

import app.textinput.TextValue;

import app.selection.LayoutSelection;
import app.selection.OffsetPair;
import app.selection.CursorMapping;
import app.selection.SelectionSession;
import app.selection.HandleMapping;
import app.selection.SelectionUtils;
import app.selection.ScopeLink;

import app.text.StyledText;
import app.text.AnnotatedRange;
import app.text.SpanRecord;
import app.text.ParagraphLayout;
import app.text.TextRangeUtils;
import app.text.LineMetrics;
import app.text.style.ShadowStyle;
import app.text.style.OffsetStyle;
import app.text.style.TextAlignStyle;
import app.text.units.UnitValues;
import app.text.units.TextIndentStyle;
import app.text.span.TextOrigin;
import app.text.span.TextSkew;
import app.text.span.TextGrade;

import app.state.StateCell;
import app.state.ReadableState;
import app.state.Counter;
import app.state.ComposeSession;
import app.state.StateHolder;
import app.state.DisposableRef;
import app.state.DisposableCallbacks;
import app.state.ForwardRecord;
import app.state.SlotStore;
import app.state.SlotCursor;
import app.state.SlotTableUtils;

import app.events.EventHandler;
import app.events.EventArgs;

import app.graphics.ClipboardProvider;
import app.graphics.AndroidClipboardProvider;
import app.graphics.ParcelWriter;
import app.graphics.ActivityOptionsHelper;

import app.geometry.PackedValue;
import app.geometry.PackedSize;
import app.geometry.PackedPoint;

import app.position.PackedOffset;

import app.collections.EmptyItems;
import app.collections.ListOps;
import app.collections.Handlers;
import app.collections.DefaultComparator;
import app.collections.map.ElementTable;

import app.common.CommonUtils;

import app.async.CombinedTask;

import app.handlers.HandlerBinding;
import app.handlers.HandlerState;

import app.functions.Action;
import app.functions.UnaryFunction;

import app.collect.ValueHolder;
import app.collect.Checks;

import app.lang.VoidResult;

import app.listeners.MutableListener;

import app.nodes.AttachedNode;
import app.nodes.OutlineNode;

import app.permissions.PermissionLauncher;

import app.scope.ScopeState;
import app.scope.ScopeConfig;
import app.scope.ScopeResult;
import app.scope.data.ScopeValue;

import app.time.Clock;

import app.ui.ActionKey;
import app.ui.ActionTarget;
import app.ui.ActionEntry;
import app.ui.ScreenState;
import app.ui.jobs.ActionJob;

import app.sending.MathUtils;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.diagnostics.DiagnosticStatus;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;
import vn.elteren.smss.next.ui.HomeKt;

/**
 * Implements Action so it can be passed wherever a no-argument callback returning an object is
 * expected; its three fields are final and set only by the constructors.
 */
public final class DispatchTask implements Action {
    /**
     * First operand; its runtime type depends on kind, for example a PatternHolder for kind 0 or a
     * TaskScope for kinds 7, 11 and 17.
     */
    public final Object arg;

    /**
     * Selects the branch of invoke; values 0 to 23 have their own case and any other value falls
     * through to the default case.
     */
    public final int kind;

    /**
     * Second operand, cast per kind like arg; for kind 19 it is not cast but compared by identity
     * against slot contents.
     */
    public final Object extra;

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    // Kind 0: matches the input with the holder's pattern and returns what
                    // findFrom yields when searching from index 0.
                    PatternHolder holder = (PatternHolder) (this.arg);
                    String input = (String) (this.extra);
                    Matcher matcher = holder.pattern.matcher(input);
                    Checks.checkValueNotNull(matcher, "matcher(...)");
                    return RegexMatcher.findFrom(matcher, 0, input);
                }
                case 1: {
                    TextValue newValue = (TextValue) (this.arg);
                    StateCell state = (StateCell) (this.extra);
                    // Writes the new value only when the selection range or the composition
                    // differs from the stored value; a value that differs only in its text leaves
                    // the state untouched.
                    if (!TextRangeUtils.sameRange(newValue.selection, ((TextValue) state.getValue()).selection)
                            || !Checks.areEqual(newValue.composition, ((TextValue) state.getValue()).composition)) {
                        state.setValue(newValue);
                    }
                    return VoidResult.INSTANCE;
                }
                case 2: {
                    // Kind 2: runs the initializer now and stores its result in the holder,
                    // replacing any earlier value.
                    ValueHolder holder = (ValueHolder) (this.arg);
                    Action initializer = (Action) (this.extra);
                    Object value = initializer.invoke();
                    holder.value = value;
                    return VoidResult.INSTANCE;
                }
                case 3: {
                    // Kind 3: gets a timestamp from the supplier, resolves it against the clock
                    // and wraps the packed result in a PackedValue.
                    Clock clock = (Clock) (this.arg);
                    Action getTime = (Action) (this.extra);
                    Timestamp timeMark = (Timestamp) getTime.invoke();
                    long seconds = CommonUtils.pack(clock.resolve(timeMark));
                    return new PackedValue(seconds);
                }
                case 4: {
                    // Kind 4: forwards the event arguments to the handler's listener.
                    EventHandler handler = (EventHandler) (this.arg);
                    EventArgs args = (EventArgs) (this.extra);
                    handler.listener.invoke(args);
                    return VoidResult.INSTANCE;
                }
                case 5: {
                    Context context = (Context) (this.arg);
                    TextClassification textClassification =
                            (TextClassification) (this.extra);

                    // The hash of the classified text is the request code, so distinct texts get
                    // distinct PendingIntents while FLAG_UPDATE_CURRENT refreshes the intent when
                    // the same text recurs; null text uses request code 0.
                    String label = textClassification.getText();
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(
                                    context,
                                    label != null ? label.hashCode() : 0,
                                    textClassification.getIntent(),
                                    PendingIntent.FLAG_IMMUTABLE
                                            | PendingIntent.FLAG_UPDATE_CURRENT);
                    // From API 34 the send carries an ActivityOptions bundle adjusted by
                    // applyStartMode, and a cancelled intent is only logged.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            pendingIntent.send(
                                    ActivityOptionsHelper.applyStartMode(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e(
                                    "TextClassification",
                                    "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        // Below API 34 a CanceledException is not caught here and leaves invoke
                        // through the outer rethrow.
                        pendingIntent.send();
                    }
                    return VoidResult.INSTANCE;
                }
                case 6: {
                    // Kind 6: computes the packed position of the handle being dragged in a
                    // selection container.
                    SelectionSession selectionContainer =
                            (SelectionSession) (this.arg);
                    StateCell containerSizeState = (StateCell) (this.extra);
                    long size = ((PackedSize) containerSizeState.getValue()).packed;

                    long position;
                    OffsetPair offsets = selectionContainer.selection();
                    // No selection yields the fixed constant instead of a position, as does a
                    // missing dragged handle below.
                    if (offsets == null) {
                        position = 9205357640488583168L;
                    } else {
                        SelectionHandle handle = selectionContainer.draggingHandle();
                        // A null handle gives -1; otherwise the handle's ordinal selects mapping
                        // 1, which positions at the selection start, 2 at the selection end, or 3,
                        // which is rejected.
                        int mapping =
                                handle == null
                                        ? -1
                                        : HandleMapping.$SwitchMap$app$textfield$SelectionHandle[handle.ordinal()];
                        if (mapping == -1) {
                            position = 9205357640488583168L;
                        } else if (mapping == 1) {
                            position = SelectionUtils.handlePosition(selectionContainer, size, offsets.start);
                        } else if (mapping == 2) {
                            position = SelectionUtils.handlePosition(selectionContainer, size, offsets.end);
                        } else {
                            if (mapping == 3) {
                                throw new IllegalStateException(
                                        "SelectionContainer does not support cursor");
                            }
                            // Reached only for a mapping value the switch table produces but this
                            // chain does not handle.
                            throw new UnmatchedBranchException();
                        }
                    }

                    return new PackedOffset(position);
                }
                case 7: {
                    // Kind 7: wraps the block in a SuspendTask, launches it in the scope with
                    // start code 1 and returns VoidResult.
                    TaskScope launchSuspendTask = (TaskScope) (this.arg);
                    SuspendBlock block = (SuspendBlock) (this.extra);
                    StartMode start = StartMode.DEFAULT;
                    Coroutines.launchTask(
                            launchSuspendTask, null, new SuspendTask(null, (UnaryFunction) block), 1);
                    return VoidResult.INSTANCE;
                }
                case 8: {
                    // Kind 8: computes a packed point for the active handle in a text field, where
                    // x follows the anchor position clamped to the handle's line and y is that
                    // line's vertical center.
                    LayoutSelection manager = (LayoutSelection) (this.arg);
                    StateCell containerSizeState = (StateCell) (this.extra);
                    long containerSize = ((PackedSize) containerSizeState.getValue()).packed;

                    long base;
                    PackedOffset anchor = manager.anchorOffset();
                    // Each missing input along the way, whether anchor, non-empty text, handle,
                    // layout holder, layout result or laid-out text, yields the fixed constant.
                    if (anchor == null) {
                        base = 9205357640488583168L;
                    } else {
                        long rawLocalOffset = anchor.packed;
                        StyledText data = manager.currentText();
                        if (data == null || data.text.length() == 0) {
                            base = 9205357640488583168L;
                        } else {
                            SelectionHandle handle = (SelectionHandle) manager.handleState.getValue();
                            int mapping = handle == null ? -1 : CursorMapping.$SwitchMap$app$textfield$SelectionHandle[handle.ordinal()];
                            if (mapping == -1) {
                                base = 9205357640488583168L;
                            } else {
                                long offset;
                                if (mapping == 1 || mapping == 2) {
                                    // The selection packs start in the high 32 bits and end in the
                                    // low 32; mappings 1 and 2 take the start and mapping 3 the
                                    // end, so 0x0000000500000009L gives start 5 and end 9.
                                    offset = manager.currentValue().selection >> 32;
                                } else {
                                    if (mapping != 3) {
                                        throw new UnmatchedBranchException();
                                    }
                                    long low = manager.currentValue().selection;
                                    offset = low & 0xffffffffL;
                                }
                                int textOffset = (int) offset;
                                
                                // Find the text layout result and the laid-out text
                                TextLayoutHolder holder = manager.layoutHolder;
                                if (holder == null) {
                                    base = 9205357640488583168L;
                                } else {
                                    LayoutResult textLayoutResult = holder.layoutResult();
                                    if (textLayoutResult == null) {
                                        base = 9205357640488583168L;
                                    } else {
                                        TextLayoutHolder layoutHolder = manager.layoutHolder;
                                        if (layoutHolder == null) {
                                            base = 9205357640488583168L;
                                        } else {
                                            StyledText text = layoutHolder.source.text;
                                            if (text == null) {
                                                base = 9205357640488583168L;
                                            } else {
                                                // Maps the original-text offset into transformed
                                                // text and clamps it to [0, length], so the line
                                                // lookup never receives an out-of-range offset.
                                                int coercedOffset =
                                                        MathUtils.clampInt(
                                                                manager.offsetMapping.toTransformed(textOffset),
                                                                0,
                                                                text.text.length());
                                                
                                                // The anchor converted to layout coordinates; its
                                                // high 32 bits hold the x value as float bits.
                                                float xCoord =
                                                        Float.intBitsToFloat((int) (textLayoutResult.toInnerPosition(rawLocalOffset) >> 32));
                                                ParagraphLayout paragraph = textLayoutResult.layout;
                                                LineMetrics metrics = paragraph.lines;
                                                int line = metrics.lineForOffset(coercedOffset);
                                                float lineLeft = paragraph.lineLeft(line);
                                                float lineRight = paragraph.lineRight(line);
                                                // lineLeft can exceed lineRight, so the bounds are
                                                // ordered with min and max before clamping.
                                                float clampedX =
                                                        MathUtils.clampFloat(
                                                                xCoord,
                                                                Math.min(lineLeft, lineRight),
                                                                Math.max(lineLeft, lineRight));
                                                // When the anchor lies more than half the container
                                                // width outside the line's horizontal extent, the
                                                // constant is returned; a zero container size skips
                                                // this check. With width 400, a line from 20 to 180
                                                // and x 450, the distance 270 exceeds 200, so no
                                                // point is produced.
                                                if (!PackedSize.same(containerSize, 0L)
                                                        && Math.abs(xCoord - clampedX) > (int) (containerSize >> 32) / 2) {
                                                    base = 9205357640488583168L;
                                                } else {
                                                    float top = metrics.lineTop(line);
                                                    float bottom = metrics.lineBottom(line);
                                                    // Vertical midpoint of the line: top 10 and bottom
                                                    // 30 give 20.
                                                    float centerY = (bottom - top) / 2 + top;
                                                    // Packs the raw float bits of clampedX into the high
                                                    // half and centerY into the low half, the same
                                                    // layout xCoord was read from.
                                                    base =
                                                            ((long) Float.floatToRawIntBits(clampedX)) << 32
                                                                    | (Float.floatToRawIntBits(centerY) & 0xffffffffL);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return new PackedOffset(base);
                }
                case 9: {
                    Action action = (Action) (this.arg);
                    // Kind 9: runs the action only when the counter is 0; otherwise it resets the
                    // counter to 0 without running it, so a nonzero count suppresses one call.
                    Counter counter = (Counter) (this.extra);
                    if (counter.getInt() == 0) {
                        action.invoke();
                    } else {
                        counter.setInt(0);
                    }
                    return VoidResult.INSTANCE;
                }
                case 10: {
                    // Kind 10: copies the device id from the diagnostic status to the system
                    // clipboard, keeping any span styles as encoded annotations.
                    ClipboardProvider clipboardProvider =
                            (ClipboardProvider) (this.arg);
                    ReadableState spanStyles = (ReadableState) (this.extra);
                    String deviceId = ((DiagnosticStatus) spanStyles.getValue()).getDeviceId();
                    CharSequence plainString = deviceId;
                    // Built from the plain id, so the span list checked below is whatever that
                    // constructor sets; with no spans the plain string is copied as is.
                    StyledText annotatedString = new StyledText(deviceId);

                    ClipboardManager clipboardManager = ((AndroidClipboardProvider) clipboardProvider).manager;

                    ArrayList infoList = annotatedString.spans;

                    // A null span list is treated as empty, and span styles are serialized only
                    // when at least one span exists.
                    if (!(infoList != null ? infoList : EmptyItems.INSTANCE).isEmpty()) {
                        SpannableString spannable = new SpannableString(plainString);
                        ParcelWriter writer = new ParcelWriter(0);
                        writer.parcel = Parcel.obtain();
                        List spanStyles_ = infoList == null ? EmptyItems.INSTANCE : infoList;
                        int size = spanStyles_.size();

                        for (int i_ = 0; i_ < size; i_++) {
                            AnnotatedRange rec = (AnnotatedRange) spanStyles_.get(i_);
                            SpanRecord span = (SpanRecord) rec.item;
                            int start = rec.start;
                            int end = rec.end;
                            
                            // Recycling and re-obtaining the parcel for each span makes the
                            // marshalled bytes hold only the current span's fields.
                            writer.parcel.recycle();
                            writer.parcel = Parcel.obtain();
                            
                            long fontSize = span.background;
                            long height = span.spacing;
                            long textGeo = span.size;
                            
                            // Each set property is written as a one-byte tag from 1 to 12 followed
                            // by its value, and unset properties are omitted, so a reader must
                            // dispatch on tags rather than fixed positions.
                            long colorVal = span.colorStyle.color();
                            if (!UnitValues.same(colorVal, UnitValues.UNSET)) {
                                writer.writeByte((byte) 1);
                                writer.writeColor(span.colorStyle.color());
                            }
                            
                            if (!PackedPoint.same(textGeo, PackedPoint.UNSET)) {
                                writer.writeByte((byte) 2);
                                writer.writeUnit(textGeo);
                            }
                            
                            TextOrigin fontVar = span.origin;
                            if (fontVar != null) {
                                writer.writeByte((byte) 3);
                                writer.parcel.writeInt(fontVar.value);
                            }
                            
                            TextSkew fontStyle = span.skew;
                            if (fontStyle != null) {
                                int styleValue = fontStyle.value;
                                writer.writeByte((byte) 4);
                                // Writes 1 only for skew value 1; every other value, including 0,
                                // writes 0.
                                writer.writeByte(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                            }
                            
                            TextGrade fontWeight = span.grade;
                            if (fontWeight != null) {
                                int weightValue = fontWeight.value;
                                writer.writeByte((byte) 5);
                                int weightCode;
                                // Grade values map to codes: 65535 to 1, 1 to 2, 2 to 3, and
                                // anything else, including 0, to 0.
                                if (weightValue != 0) {
                                    if (weightValue == 65535) {
                                        weightCode = 1;
                                    } else if (weightValue == 1) {
                                        weightCode = 2;
                                    } else if (weightValue == 2) {
                                        weightCode = 3;
                                    } else {
                                        weightCode = 0;
                                    }
                                } else {
                                    weightCode = 0;
                                }
                                writer.writeByte((byte) weightCode);
                            }
                            
                            String localeList = span.tag;
                            if (localeList != null) {
                                writer.writeByte((byte) 6);
                                writer.parcel.writeString(localeList);
                            }
                            
                            if (!PackedPoint.same(height, PackedPoint.UNSET)) {
                                writer.writeByte((byte) 7);
                                writer.writeUnit(height);
                            }
                            
                            ShadowStyle shadow = span.shadow;
                            if (shadow != null) {
                                writer.writeByte((byte) 8);
                                writer.writeFloat(shadow.amount);
                            }
                            
                            OffsetStyle pathName = span.offset;
                            if (pathName != null) {
                                writer.writeByte((byte) 9);
                                writer.writeFloat(pathName.first);
                                writer.writeFloat(pathName.second);
                            }
                            
                            if (!UnitValues.same(fontSize, UnitValues.UNSET)) {
                                writer.writeByte((byte) 10);
                                writer.writeColor(fontSize);
                            }
                            
                            TextAlignStyle textDecoration = span.align;
                            if (textDecoration != null) {
                                writer.writeByte((byte) 11);
                                writer.parcel.writeInt(textDecoration.mask);
                            }
                            
                            TextIndentStyle direction = span.indent;
                            if (direction != null) {
                                writer.writeByte((byte) 12);
                                writer.writeColor(direction.color);
                                long textIndentLong = direction.offset;
                                // The packed offset is split into its high and low 32-bit halves,
                                // each reinterpreted as a float.
                                writer.writeFloat(Float.intBitsToFloat((int) (textIndentLong >> 32)));
                                writer.writeFloat(Float.intBitsToFloat((int) (textIndentLong & 0xFFFFFFFFL)));
                                writer.writeFloat(direction.blur);
                            }
                            
                            // Extract bytes from Parcel
                            byte[] bytes = writer.parcel.marshall();
                            
                            // Base64 encode the byte array
                            String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                            
                            // Store as span
                            spannable.setSpan(
                                    new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
                        }
                        
                        // After the loop the annotated spannable replaces the plain string as the
                        // clip text.
                        plainString = spannable;
                    }

                    // Replaces the current primary clip with a plain-text clip labelled "plain
                    // text".
                    clipboardManager.setPrimaryClip(
                            ClipData.newPlainText("plain text", plainString));
                    return VoidResult.INSTANCE;
                }
                case 11: {
                    // Kind 11: passes a fixed message to the app's notify function together with
                    // the scope and screen state.
                    TaskScope scope = (TaskScope) (this.arg);
                    ScreenState screenState = (ScreenState) (this.extra);
                    HomeKt.SMSSApp$notify(scope, screenState, "Đã khôi phục dữ liệu");
                    return VoidResult.INSTANCE;
                }
                case 12: {
                    PermissionLauncher exporter = (PermissionLauncher) (this.arg);
                    SendSession session = (SendSession) (this.extra);
                    // Kind 12: the export file name takes the first 8 characters of the session id
                    // returned by firstChars.
                    String shortId = TextOps.firstChars(session.getId(), 8);
                    exporter.launch("ket-qua-" + shortId + ".csv");
                    return VoidResult.INSTANCE;
                }
                case 13: {
                    WorkspaceModel vm = (WorkspaceModel) (this.arg);
                    SendSession session = (SendSession) (this.extra);
                    // Kind 13: pauses the session identified by the session's id.
                    vm.pauseSession(session.getId());
                    return VoidResult.INSTANCE;
                }
                case 14: {
                    WorkspaceModel vm = (WorkspaceModel) (this.arg);
                    StateCell showDialog = (StateCell) (this.extra);
                    // Kind 14: the dialog flag is cleared only after cancelScheduled returns, so a
                    // throwing cancel leaves the dialog shown.
                    vm.cancelScheduled();
                    showDialog.setValue(false);
                    return VoidResult.INSTANCE;
                }
                case 15: {
                    SendSession session = (SendSession) (this.arg);
                    SendSummary metrics = (SendSummary) (this.extra);
                    // Kind 15: returns the submitted fraction clamped to [0, 1], or 0 when total
                    // is 0 to avoid a NaN or infinite ratio; 30 of 120 gives 0.25 and 150 of 100
                    // gives 1.
                    int total = session.getTotal();
                    return total == 0
                            ? 0f
                            : MathUtils.clampFloat((float) metrics.getSubmitted() / total, 0f, 1f);
                }
                case 16: {
                    ActionKey key = (ActionKey) (this.arg);
                    ActionEntry entry = (ActionEntry) (this.extra);
                    // Kind 16: when the key differs from the entry's key, removes matching items
                    // with a kind-16 KindedTask for the key and invalidates the entry's ref
                    // through its owner; equal keys do nothing.
                    if (!Checks.areEqual(key, entry.key)) {
                        Handlers.removeWhere(entry.items, new KindedTask(16, key));
                        DisposableRef handle = entry.ref;
                        if (handle != null) {
                            DisposableCallbacks callbacks = handle.owner;
                            if (callbacks != null) {
                                callbacks.invalidate(handle, null);
                            }
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 17: {
                    TaskScope scope = (TaskScope) (this.arg);
                    ActionTarget target = (ActionTarget) (this.extra);
                    // Kind 17: launches an ActionJob for the target with start code 3 and returns
                    // true rather than VoidResult.
                    Coroutines.launchTask(scope, null, new ActionJob(target, null, 0), 3);
                    return true;
                }
                case 18: {
                    ElementTable arrayMap = (ElementTable) (this.arg);
                    DisposableCallbacks callback = (DisposableCallbacks) (this.extra);
                    Object[] values = arrayMap.elements;
                    long[] metadata = arrayMap.metadata;
                    // Metadata holds one byte per slot, packed eight per long; the scan covers
                    // longs 0 through length - 2, and with fewer than two longs nothing is
                    // visited.
                    int last = metadata.length - 2;
                    // Visit every occupied slot, eight metadata bytes per long
                    if (last >= 0) {
                        for (int i = 0; ; i++) {
                            long caseVal = metadata[i];
                            // A long whose every byte has bit 7 set and bit 0 clear is skipped
                            // whole, since shifting the complement left by 7 moves each byte's bit
                            // 0 into its bit 7; otherwise its bytes are examined one by one.
                            if ((((~caseVal << 7) & caseVal) & 0x8080808080808080L) != 0x8080808080808080L) {
                                // shift is 8 for every long before last and 7 for last: when i
                                // equals last, ~(i - last) is -1 and its top bit gives 1, while
                                // for i below last it is nonnegative and gives 0.
                                int shift = 8 - (~(i - last) >>> 31);
                                for (int j = 0; j < shift; j++) {
                                    // A byte below 128 marks an occupied slot, whose element sits
                                    // at index i * 8 + j.
                                    if ((caseVal & 0xFF) < 128) {
                                        Object element = values[(i << 3) + j];
                                        callback.recordValue(element);
                                    }
                                    caseVal >>= 8;
                                }
                                // Only the last long has a shift of 7, so this ends the scan after
                                // it.
                                if (shift != 8) {
                                    break;
                                }
                            }
                            // Ends the scan when the last long was skipped by the group test and
                            // the break above was never reached.
                            if (i == last) {
                                break;
                            }
                        }
                    }
                    return VoidResult.INSTANCE;
                }
                case 19: {
                    ComposeSession composer =
                            ((ComposerHolder) (this.arg)).session;

                    List res = EmptyItems.INSTANCE;
                    SlotStore table = composer.slotStore;
                    if (composer.inserting) {
                        SlotCursor r = table.openReader();

                        SlotRef slot = null;
                        try {
                            int size = table.groupCount;

                            int index = 0;
                            search:
                            while (index < size) {
                                // A match is the object itself or a ForwardRecord wrapping it
                                if (r.isNode(index)) {
                                    // A group's node is checked before its data slots, so a node
                                    // match wins over a data match in the same group.
                                    Object data = r.nodeAt(index);
                                    ForwardRecord record =
                                            data instanceof ForwardRecord ? (ForwardRecord) data : null;
                                    if (data == this.extra
                                            || (record != null ? record.value : null) == this.extra) {
                                        slot = new SlotRef(index, null);
                                        break;
                                    }
                                }

                                // A group's data slots run from its anchor to the next group's
                                // anchor, read from groups[next * 5 + 4], or to slotCount for the
                                // final group; anchors 12 and 15 give 3 slots.
                                int anchor = SlotTableUtils.dataAnchor(r.groups, index);
                                int nextIndex = index + 1;
                                int numDataSlots =
                                        (nextIndex < r.groupCount
                                                        ? r.groups[nextIndex * 5 + 4]
                                                        : r.slotCount)
                                                - anchor;

                                int dataIndex = 0;
                                while (dataIndex < numDataSlots) {
                                    Object data = r.slotAt(index, dataIndex);
                                    ForwardRecord record =
                                            data instanceof ForwardRecord ? (ForwardRecord) data : null;
                                    if (data == this.extra
                                            || (record != null ? record.value : null) == this.extra) {
                                        slot = new SlotRef(index, dataIndex);
                                        // The labeled break leaves both loops at the first match,
                                        // keeping the earliest group and slot.
                                        break search;
                                    }

                                    dataIndex++;
                                }

                                index = nextIndex;
                            }
                        } finally {
                            // Closing in finally releases the reader even if the search throws.
                            r.close();
                        }

                        if (slot != null) {
                            int groupIndex = slot.group;
                            Integer dataIndex = slot.slot;
                            boolean inserting = composer.inserting;

                            if (inserting) {
                                List insertedValues;
                                SlotCursor reader = table.openReader();

                                try {
                                    insertedValues =
                                            CommonUtils.collectSlots(reader, groupIndex, dataIndex);
                                } finally {
                                    reader.close();
                                }

                                // Values collected from the found group and slot come first, then
                                // the composer's pending values.
                                res = ListOps.concat(insertedValues, composer.pendingValues());
                            } else {
                                res = ListOps.concat(EmptyItems.INSTANCE, composer.pendingValues());
                            }
                        }
                    }

                    return res;
                }
                case 20: {
                    MutableListener listener = (MutableListener) (this.arg);
                    // Kind 20: hands the second operand to the listener's accept.
                    listener.accept(this.extra);
                    return VoidResult.INSTANCE;
                }
                case 21: {
                    OutlineNode node = (OutlineNode) (this.arg);
                    LayoutScope measureResult = (LayoutScope) (this.extra);
                    // Kind 21: rebuilds the node's outline from its shape using the owner node's
                    // size, the layout direction and the layout scope itself.
                    node.outline = node.shape.createOutline(
                            measureResult.owner.node.size(), measureResult.getLayoutDirection(), measureResult);
                    return VoidResult.INSTANCE;
                }
                case 22: {
                    ValueHolder holder = (ValueHolder) (this.arg);
                    AttachedNode modifier = (AttachedNode) (this.extra);
                    // Kind 22: reads the current value for Defaults.KEY from the modifier node and
                    // stores it in the holder.
                    Object composed = ModifierUtils.currentValue(modifier, Defaults.KEY);
                    holder.value = composed;
                    return VoidResult.INSTANCE;
                }
                case 23: {
                    StateHolder holder = (StateHolder) (this.arg);
                    ScopeState scopeState = (ScopeState) (this.extra);
                    // Kind 23: links the owner's current result value with the holder's config and
                    // returns both, with the scope state, in a new ScopeResult.
                    ScopeConfig currentConfig = (ScopeConfig) holder.getValue();
                    ScopeValue scopeResultValue = (ScopeValue) scopeState.owner.resultState.getValue();
                    ScopeLink scopeResultProviderValue = new ScopeLink(scopeResultValue, currentConfig);
                    return new ScopeResult(scopeState, currentConfig, scopeResultProviderValue);
                }
                default: {
                    // Default: any kind outside 0 to 23 builds a CombinedTask from the binding,
                    // the default comparator and the handler state.
                    HandlerBinding owner = (HandlerBinding) (this.arg);
                    HandlerState source = (HandlerState) (this.extra);
                    DefaultComparator cmp = DefaultComparator.INSTANCE;
                    return new CombinedTask(owner, cmp, source);
                }
            }
        } catch (Throwable t) {
            // Every case shares this catch, so checked exceptions such as those from
            // PendingIntent.send leave invoke unchanged even though invoke declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Operands are not checked here; a mismatch with kind surfaces only when invoke casts them.
     */
    public DispatchTask(int kind, Object arg, Object extra) {
        this.kind = kind;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Fixes kind to 7; the block is cast to SuspendBlock here, so a function of another type fails
     * at construction rather than in invoke.
     */
    public DispatchTask(TaskScope arg, UnaryFunction block) {
        kind = 7;
        this.arg = arg;
        extra = (SuspendBlock) block;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
