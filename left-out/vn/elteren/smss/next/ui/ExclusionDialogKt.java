/*
 * Shows a dialog for editing a send-exclusion rule: a selected column index plus a block of pasted
 * text whose lines become the rule's values. The confirm, menu, saving and error flags are
 * remembered states, and the column and text come from saveable state built from the initial rule.
 * Each composition parses column and text into either a SendExclusion or a Failure, then counts
 * how many customers that rule excludes. Both results are cached against their inputs. The save
 * button, the cancel button and the body's controls all read and write these shared states. A
 * second alert dialog appears only while confirmReset is true, and the restart scope re-runs the
 * function with the same arguments.
 */
package vn.elteren.smss.next.ui;

import actions.ColumnSelectAction;
import app.actions.ConditionalAction;
import app.actions.DispatchAction;
import actions.ExclusionDialogRestart;
import app.actions.ResetDialogAction;
import app.actions.SendExclusionMapper;
import app.actions.WorkspaceActions;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import app.collect.Intrinsics;

import collections.EmptyList;
import collections.Ops;

import common.ProxyAction;

import composables.ComposableLambda;
import composables.ComposableLambdas;

import filters.ValueFilter;

import functions.Action;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import groups.GroupHelpers;

import handlers.TextChangeHandler;

import helpers.LayoutHelpers;

import lambdas.LineFunction;

import layouts.Arrangements;
import layouts.BoxLayouts;
import layouts.ColumnLayouts;
import layouts.ColumnMeasure;
import layouts.RowLayouts;
import layouts.RowMeasure;
import layouts.RowScope;

import lists.Lists;

import material.Controls;
import material.Material;
import material.TextFields;
import material.Texts;
import material.ThemeLocals;
import material.Typography;

import measure.MeasurePolicy;

import modifiers.Alignments;
import modifiers.Materializers;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import node.NodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import platform.ClipboardManager;
import platform.CompositionLocals;

import results.Failure;
import results.Result;
import results.Unit;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Counter;
import runtime.Empties;
import runtime.EmptyType;
import runtime.MutableState;
import runtime.RecomposeScope;

import saveable.Saveables;

import sequences.FilteredIterator;
import sequences.Sequence;

import strings.LinesSequence;
import app.tasks.StringUtils;
import strings.TransformedSequence;

import style.TextStyle;

import support.Failures;
import support.ScrollModifiers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.SendExclusion;
import vn.elteren.smss.next.data.WorkspaceKt;

/**
 * Holds only static composable code and small state accessors; nothing is instantiated.
 */
public abstract class ExclusionDialogKt {

    /**
     * Maximum height of the dialog body's scrolling column, passed to heightIn as the upper bound.
     * The dropdown menu uses its own cap of 300.
     */
    static final int LIST_HEIGHT = 500;

    /**
     * Composable entry point. initial seeds the column and text state, customers is the list the
     * rule is counted against, dismiss closes the dialog, and save is handed to the save action.
     * changed carries the caller's change flags and is passed unchanged to the restart object.
     */
    public static final void ExclusionDialog(SendExclusion initial, List<Customer> customers, Action dismiss,
            Function2 save, Composer composer, final int changed) {
        // These checks throw on a null argument before any composer group is opened, so a null
        // never reaches the remembered state.
        Intrinsics.checkNotNullParameter(initial, "initial");
        Intrinsics.checkNotNullParameter(customers, "customers");
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        Intrinsics.checkNotNullParameter(save, "save");
        // This restart group must be closed by the endRestartGroup call at the bottom on both the
        // skip path and the full path; otherwise the composer's group stack is left unbalanced.
        composer.startRestartGroup(-1165192170);
        // Adds this composition's own instance checks to the caller's flags. initial, customers
        // and save each add one of two bit values, depending on whether the composer sees a
        // different instance. dismiss is not added here; it is checked separately where its
        // handler is remembered.
        int delta = changed | (composer.changedInstance(initial) ? 4 : 2)
                | (composer.changedInstance(customers) ? 32 : 16) | (composer.changedInstance(save) ? 2048 : 1024);
        // The whole body is skipped only when the composer reports it may skip and the combined
        // flags show none of the tracked arguments changed. Content emitted earlier then stays as
        // it is.
        if ((delta & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read once per composition from the composition locals. The paste action below is
            // keyed on this instance, so a different clipboard manager rebuilds that action.
            final ClipboardManager clipboard = (ClipboardManager) composer.consume(CompositionLocals.LocalClipboardManager);
            composer.startReplaceGroup(1849434622);
            // Remember-once pattern: the slot holds the EMPTY marker only on first composition, so
            // the state is created once and the same MutableState object is returned on every
            // later recomposition.
            Object confirmSlot = composer.rememberedValue();
            EmptyType empty = Empties.EMPTY;
            if (confirmSlot == empty) {
                confirmSlot = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmSlot);
            }
            // confirmReset controls whether the clear-confirmation dialog at the end of this
            // method is shown. It starts false.
            final MutableState confirmReset = (MutableState) confirmSlot;
            composer.end(false);

            // Both saveable states are re-initialised from the initial rule when it changes.
            int initialBits = delta & 0xe;
            composer.startReplaceGroup(5004770);
            // initialBits equals 4 when the instance check above found a new initial. The same
            // test is repeated through the composer so that a change flagged either way rebuilds
            // the factory.
            boolean columnChanged = initialBits == 4 || composer.changedInstance(initial);
            Object columnInit = composer.rememberedValue();
            if (columnChanged || columnInit == empty) {
                columnInit = new SendExclusionMapper(initial, 0);
                composer.updateRememberedValue(columnInit);
            }
            Action columnFactory = (Action) columnInit;
            composer.end(false);
            // The column index is held in saveable state, so it survives configuration changes.
            // The factory only supplies the first value, derived from initial through mapper
            // variant 0.
            final Counter column = (Counter) Saveables.rememberSaveable(new Object[0], columnFactory, composer, 0);

            composer.startReplaceGroup(5004770);
            boolean textChanged = initialBits == 4 || composer.changedInstance(initial);
            Object textInit = composer.rememberedValue();
            if (textChanged || textInit == empty) {
                textInit = new SendExclusionMapper(initial, 1);
                composer.updateRememberedValue(textInit);
            }
            Action textFactory = (Action) textInit;
            composer.end(false);
            // The entered text is held the same way, seeded from initial through mapper variant 1.
            // Both column and text are read below to build the parsed rule.
            final MutableState text = (MutableState) Saveables.rememberSaveable(new Object[0], textFactory, composer, 0);

            composer.startReplaceGroup(1849434622);
            Object menuSlot = composer.rememberedValue();
            if (menuSlot == empty) {
                menuSlot = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(menuSlot);
            }
            final MutableState dropdownOpen = (MutableState) menuSlot;
            // The saving and error states use the same remember-once pattern, with their slots
            // fetched through switchGroup. The single end call after the error state closes the
            // last of these groups.
            Object savingSlot = GroupHelpers.switchGroup(composer, false, 1849434622);
            if (savingSlot == empty) {
                savingSlot = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(savingSlot);
            }
            final MutableState saving = (MutableState) savingSlot;
            Object errorSlot = GroupHelpers.switchGroup(composer, false, 1849434622);
            if (errorSlot == empty) {
                errorSlot = ComposeUtils.mutableStateOf(null);
                composer.updateRememberedValue(errorSlot);
            }
            // error starts as null. A non-null value here is shown in preference to a parse
            // failure message in the body.
            final MutableState error = (MutableState) errorSlot;
            composer.end(false);

            // Parse the entered lines into a rule; a parse failure is kept as a failed result.
            int i = column.getIntValue();
            String str = (String) text.getValue();
            composer.startReplaceGroup(-1633490746);
            // Both reads use the bitwise or so that both changed calls run and record their slots,
            // whichever one reports a change. The parse runs again only when the column or the
            // text differs.
            boolean ruleChanged = composer.changed(i) | composer.changed(str);
            Object ruleSlot = composer.rememberedValue();
            if (ruleChanged || ruleSlot == empty) {
                Object outcome;
                try {
                    // The index and text are read again inside the try, so the rule is built from
                    // exactly the values used as cache keys above.
                    int index = column.getIntValue();
                    String source = (String) text.getValue();
                    // The text is split into lines, passed through two mapping steps and one
                    // filter, and consumed lazily. Nothing is evaluated until the iterator below
                    // pulls values.
                    LinesSequence lines = new LinesSequence(0, source);
                    LineFunction firstStep = new LineFunction(18);
                    TransformedSequence mapped = new TransformedSequence(3, lines, firstStep);
                    LineFunction secondStep = new LineFunction(19);
                    Sequence values = new TransformedSequence(1, mapped, secondStep);
                    ValueFilter filter = new ValueFilter(4);
                    Iterator iterator = values.iterator();
                    Iterator filtered = new FilteredIterator(iterator, filter);
                    List list;
                    // Collects the filtered values into a list sized to the result. No values
                    // gives the shared EmptyList, exactly one gives a single-element list, and
                    // more gives an ArrayList. For example, three surviving lines produce an
                    // ArrayList of size 3.
                    if (!filtered.hasNext()) {
                        list = EmptyList.INSTANCE;
                    } else {
                        Object first = filtered.next();
                        if (!filtered.hasNext()) {
                            list = Lists.listOf(first);
                        } else {
                            ArrayList all = new ArrayList<>();
                            all.add(first);
                            while (filtered.hasNext()) {
                                all.add(filtered.next());
                            }
                            list = all;
                        }
                    }
                    // The rule pairs the column index with the collected values. An empty list is
                    // still a valid rule, not a failure.
                    outcome = new SendExclusion(index, list);
                } catch (Throwable e) {
                    // Any throwable from parsing or building the rule is caught and stored as a
                    // Failure value instead of propagating out of composition.
                    outcome = Failures.createFailure(e);
                }
                // The result wrapper is what gets cached, so a cached failure is reused until the
                // column or text changes.
                ruleSlot = new Result(outcome);
                composer.updateRememberedValue(ruleSlot);
            }
            // rule is either a SendExclusion or a Failure. Every later use tests for Failure
            // before treating it as a rule.
            final Object rule = ((Result) ruleSlot).value;
            composer.end(false);

            composer.startReplaceGroup(-1633490746);
            // The match count is recomputed when the parsed rule or the customers list changes.
            // Both changed calls always run because of the bitwise or.
            boolean countChanged = composer.changed(rule) | composer.changed(customers);
            Object countSlot = composer.rememberedValue();
            if (countChanged || countSlot == empty) {
                // A Failure becomes null here. A failed parse or an empty customer list therefore
                // both yield a count of 0.
                SendExclusion exclusion = (SendExclusion) (rule instanceof Failure ? null : rule);
                int matches;
                if (exclusion != null && !customers.isEmpty()) {
                    Iterator<Customer> iterator = customers.iterator();
                    matches = 0;
                    while (iterator.hasNext()) {
                        // The increment happens only for customers the rule excludes, because of
                        // short-circuit evaluation. If the count ever wrapped past
                        // Integer.MAX_VALUE it would turn negative and throw instead of reporting
                        // a wrong number.
                        if (exclusion.excludes(iterator.next()) && ++matches < 0) {
                            Ops.throwCountOverflow();
                            throw null;
                        }
                    }
                } else {
                    matches = 0;
                }
                countSlot = matches;
                composer.updateRememberedValue(countSlot);
            }
            // The count is stored boxed in the slot and unboxed here. The body summary reads it as
            // the numerator of matches over the total number of customers.
            final int count = ((Number) countSlot).intValue();
            composer.end(false);

            // This dismiss handler is keyed on dismiss. It wraps dismiss together with the
            // saving state.
            composer.startReplaceGroup(-1633490746);
            boolean dismissChanged = composer.changedInstance(dismiss);
            Object dismissSlot = composer.rememberedValue();
            if (dismissChanged || dismissSlot == empty) {
                // Rebuilt only when dismiss is a different instance; the saving state object
                // itself never changes identity because it is remembered once.
                dismissSlot = new ConditionalAction(dismiss, saving, 0);
                composer.updateRememberedValue(dismissSlot);
            }
            Action onDismissRequest = (Action) dismissSlot;
            composer.end(false);

            // Builds the save-button slot. Its lambda closes over rule, save, dismiss, saving and
            // error, all of which are final locals of this composition.
            ComposableLambda content = ComposableLambdas.composableLambda(115728590, new Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer c = (Composer) o;
                    // Skips when the low two change bits equal 2 and the composer allows skipping,
                    // leaving the previously emitted button in place.
                    if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        c.startReplaceGroup(-1224400529);
                        Object it = rule;
                        // The save action is rebuilt when the rule, save or dismiss changes.
                        // saving and error need no key because they are the same remembered
                        // objects on every composition.
                        boolean z = c.changedInstance(it) | c.changed(save) | c.changed(dismiss);
                        Object v = c.rememberedValue();
                        if (z || v == Empties.EMPTY) {
                            WorkspaceActions cast = new WorkspaceActions(saving, error, it, dismiss, save);
                            c.updateRememberedValue(cast);
                            v = cast;
                        }
                        Action onSave = (Action) v;
                        c.end(false);
                        // The button is enabled only while no save is running and the parsed rule
                        // is not a Failure. For example, text that throws during parsing disables
                        // saving until it is edited.
                        Material.textButton(onSave, null,
                                !_access$ExclusionDialog$lambda$15(saving) && !(it instanceof Failure), null, null,
                                null, ComposableLambdas.composableLambda(-735047631, new Function3() {
                                    @Override
                                    public final Object invoke(Object scope, Object o2, Object o3) {
                                        Composer c2 = (Composer) o2;
                                        int bits = ((Number) o3).intValue();
                                        if ((bits & 0x11) == 16 && c2.getSkipping()) {
                                            c2.skipToGroupEnd();
                                        } else {
                                            // The label switches between two strings depending on
                                            // the saving flag, so it recomposes whenever saving
                                            // changes.
                                            Texts.text(_access$ExclusionDialog$lambda$15(saving)
                                                    ? "\u0110ang l\u01b0u\u2026"
                                                    : "L\u01b0u danh s\u00e1ch lo\u1ea1i", null, 0L, 0L, null, 0L, null,
                                                    0L, 0, false, 0, 0, null, c2, 0, 0, 262142);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                }, c), c, 805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            }, composer);

            // Builds the cancel-button slot. Like the dismiss handler, it wraps dismiss with the
            // saving state, here using variant 1 of ConditionalAction.
            ComposableLambda confirmButton = ComposableLambdas.composableLambda(404547980, new Function2() {
                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer c = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        c.startReplaceGroup(-1633490746);
                        boolean c0 = c.changed(dismiss);
                        Object it = c.rememberedValue();
                        if (c0 || it == Empties.EMPTY) {
                            it = new ConditionalAction(dismiss, saving, 1);
                            c.updateRememberedValue(it);
                        }
                        Action onCancel = (Action) it;
                        c.end(false);
                        // Cancel is disabled while a save is running.
                        Material.textButton(onCancel, null, !_access$ExclusionDialog$lambda$15(saving), null, null,
                                null, ComposableSingletons$ExclusionDialogKt.getLambda$_446228241$app_release(), c,
                                805306368, 506);
                    }
                    return Unit.INSTANCE;
                }
            }, composer);

            // Builds the dialog body: an intro text, the column picker, the text field, the paste
            // and clear row, and the summary and error lines, stacked in one scrolling column.
            ComposableLambda body = ComposableLambdas.composableLambda(837777065, new Function2() {
                @Override
                public final Object invoke(Object o1, Object o3) {
                    Composer c = (Composer) o1;
                    if ((((Number) o3).intValue() & 3) == 2 && c.getSkipping()) {
                        c.skipToGroupEnd();
                    } else {
                        float f = LIST_HEIGHT;
                        ModifierCompanion base = ModifierCompanion.INSTANCE;
                        // The column's height is at most LIST_HEIGHT and it scrolls vertically
                        // once its content grows taller. Children are spaced 12 apart and aligned
                        // to the start.
                        Modifier scrollModifier = ScrollModifiers.verticalScroll(SizeKt.heightIn(base, 0.0F, f, 1),
                                ScrollModifiers.rememberScrollState(c), true);
                        ColumnMeasure columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(12),
                                Alignments.start, c, 6);
                        long columnHash = c.compoundKeyHash;
                        // Folds the 64-bit compound key hash into an int by XORing its high and
                        // low 32 bits. The box and row below repeat the same step.
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        CompositionLocalMap columnLocals = c.currentCompositionLocalMap();
                        Modifier columnModifier = Materializers.materializeModifier(c, scrollModifier);
                        NodeFactory factory = NodeCompanion.constructor;
                        // Starts a layout node. It is created on first composition while the
                        // composer is inserting, and reused otherwise. The setters that follow
                        // then apply the measure policy, locals, key hash and modifier in that
                        // order.
                        c.startReusableNode();
                        if (c.inserting) {
                            c.createNode(factory);
                        } else {
                            c.useNode();
                        }
                        NodeSetter setPolicy = NodeCompanion.setMeasurePolicy;
                        ComposeUtils.set(c, columnPolicy, setPolicy);
                        NodeSetter setLocals = NodeCompanion.setCompositionLocalMap;
                        ComposeUtils.set(c, columnLocals, setLocals);
                        NodeSetter setKeyHash = NodeCompanion.setCompositeKeyHash;
                        // The key hash is written only when inserting, or when it differs from the
                        // remembered one, which avoids redundant node updates on recomposition.
                        if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), columnKey)) {
                            LayoutHelpers.updateCompositeKeyHash(columnKey, c, columnKey, setKeyHash);
                        }
                        NodeSetter setModifier = NodeCompanion.setModifier;
                        ComposeUtils.set(c, columnModifier, setModifier);
                        Texts.text("Gi\u1eef nguy\u00ean danh s\u00e1ch g\u1ed1c. C\u00e1c kh\u00e1ch kh\u1edbp s\u1ebd kh\u00f4ng v\u00e0o phi\u00ean g\u1eedi m\u1edbi ho\u1eb7c l\u1ecbch h\u1eb9n m\u1edbi.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142);

                        // Column picker with its dropdown menu
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                        long boxHash = c.compoundKeyHash;
                        int boxKey = (int) (boxHash ^ boxHash >>> 32);
                        CompositionLocalMap boxLocals = c.currentCompositionLocalMap();
                        Modifier boxModifier = Materializers.materializeModifier(c, base);
                        c.startReusableNode();
                        if (c.inserting) {
                            c.createNode(factory);
                        } else {
                            c.useNode();
                        }
                        ComposeUtils.set(c, boxPolicy, setPolicy);
                        ComposeUtils.set(c, boxLocals, setLocals);
                        if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), boxKey)) {
                            LayoutHelpers.updateCompositeKeyHash(boxKey, c, boxKey, setKeyHash);
                        }
                        ComposeUtils.set(c, boxModifier, setModifier);
                        // The open-menu action is created once over dropdownOpen. It never needs
                        // rebuilding because that state object is stable.
                        c.startReplaceGroup(5004770);
                        Object openSlot = c.rememberedValue();
                        EmptyType empty = Empties.EMPTY;
                        if (openSlot == empty) {
                            openSlot = new ProxyAction(12, dropdownOpen);
                            c.updateRememberedValue(openSlot);
                        }
                        Action openMenu = (Action) openSlot;
                        c.end(false);
                        // Computed once for the picker button. While saving, the column cannot be
                        // changed.
                        boolean enabled = !_access$ExclusionDialog$lambda$15(saving);
                        ComposableLambda columnLabel = ComposableLambdas.composableLambda(-1660755717, new Function3() {
                            @Override
                            public final Object invoke(Object scope, Object o, Object o2) {
                                Composer c2 = (Composer) o;
                                int bits = ((Number) o2).intValue();
                                if ((bits & 0x11) == 16 && c2.getSkipping()) {
                                    c2.skipToGroupEnd();
                                } else {
                                    // Column letters come from the index plus 65, the code for
                                    // 'A': index 0 shows A and index 2 shows C. The label is then
                                    // taken from getFieldLabels at the same index, so the index
                                    // must lie within that list.
                                    Texts.text("C\u1ed9t " + (char) (column.getIntValue() + 65) + " \u00b7 "
                                            + String.valueOf(WorkspaceKt.getFieldLabels().get(column.getIntValue())),
                                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c2, 0, 0, 262142);
                                }
                                return Unit.INSTANCE;
                            }
                        }, c);
                        Material.outlinedButton(openMenu, null, enabled, null, null, null, null, columnLabel, c,
                                805306374, 506);
                        // Reading dropdownOpen here subscribes the body to it, so opening or
                        // closing the menu recomposes this part.
                        boolean expanded = (Boolean) dropdownOpen.getValue();
                        c.startReplaceGroup(5004770);
                        Object closeSlot = c.rememberedValue();
                        if (closeSlot == empty) {
                            closeSlot = new ProxyAction(13, dropdownOpen);
                            c.updateRememberedValue(closeSlot);
                        }
                        Action closeMenu = (Action) closeSlot;
                        c.end(false);
                        // The dropdown menu's height is capped at 300. Its items are emitted only
                        // when the menu lambda runs.
                        Controls.dropdownMenu(expanded, closeMenu, SizeKt.heightIn(base, 0.0F, 300, 1), 0L, null, null,
                                null, 0L, 0.0F, 0.0F, ComposableLambdas.composableLambda(-614832664, new Function3() {
                                    @Override
                                    public final Object invoke(Object scope, Object o, Object o2) {
                                        Composer c2 = (Composer) o;
                                        int bits = ((Number) o2).intValue();
                                        if ((bits & 0x11) == 16 && c2.getSkipping()) {
                                            c2.skipToGroupEnd();
                                        } else {
                                            Iterator<String> iterator = WorkspaceKt.getFieldLabels().iterator();
                                            int index = 0;
                                            while (iterator.hasNext()) {
                                                Object item = iterator.next();
                                                // Tracks the item position by hand. If the index
                                                // ever became negative from overflow, it throws
                                                // instead of pairing a label with a wrong column.
                                                int next = index + 1;
                                                if (index < 0) {
                                                    Ops.throwIndexOverflow();
                                                    throw null;
                                                }
                                                final String finalName = (String) item;
                                                final int finalIndex = index;
                                                // Each item's text uses the same letter scheme as
                                                // the picker, built from the captured index and
                                                // label name.
                                                ComposableLambda itemText = ComposableLambdas.composableLambda(412700062,
                                                        new Function2() {
                                                            @Override
                                                            public final Object invoke(Object o4, Object o5) {
                                                                Composer c3 = (Composer) o4;
                                                                if ((((Number) o5).intValue() & 3) == 2
                                                                        && c3.getSkipping()) {
                                                                    c3.skipToGroupEnd();
                                                                } else {
                                                                    Texts.text((char) (finalIndex + 65) + " \u00b7 "
                                                                            + finalName, null, 0L, 0L, null, 0L, null,
                                                                            0L, 0, false, 0, 0, null, c3, 0, 0, 262142);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }
                                                        }, c2);
                                                c2.startReplaceGroup(-1746271574);
                                                // Each item's select action is keyed on the column
                                                // state and its own index, so every item keeps a
                                                // separate ColumnSelectAction.
                                                boolean z = c2.changed(column) | c2.changed(finalIndex);
                                                Object selectSlot = c2.rememberedValue();
                                                if (z || selectSlot == Empties.EMPTY) {
                                                    // The select action gets both the column state and
                                                    // dropdownOpen, so choosing an item can update the
                                                    // column and the menu flag together.
                                                    selectSlot = new ColumnSelectAction(finalIndex, column,
                                                            dropdownOpen);
                                                    c2.updateRememberedValue(selectSlot);
                                                }
                                                Action select = (Action) selectSlot;
                                                c2.end(false);
                                                Controls.dropdownMenuItem(itemText, select, null, null, false, null,
                                                        null, c2, 6, 508);
                                                index = next;
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                }, c), c, 432, 2040);
                        // Closes the box node around the picker button and its dropdown.
                        c.end(true);

                        String textValue = (String) text.getValue();
                        // Reads saving directly rather than through the accessor. The effect is
                        // the same: the field is locked during a save.
                        boolean fieldEnabled = !(Boolean) saving.getValue();
                        FillElement fillWidth = SizeKt.FillWholeMaxWidth;
                        c.startReplaceGroup(-1633490746);
                        // The change handler is rebuilt only when the text state object changes,
                        // and it is given both text and error so an edit can touch either state.
                        boolean c4 = c.changed(text);
                        Object changeSlot = c.rememberedValue();
                        if (c4 || changeSlot == empty) {
                            changeSlot = new TextChangeHandler(2, text, error);
                            c.updateRememberedValue(changeSlot);
                        }
                        Function1 onValueChange = (Function1) changeSlot;
                        c.end(false);
                        ComposableLambda label = ComposableSingletons$ExclusionDialogKt.getLambda$_1115863527$app_release();
                        // The field is full width and bound to the saveable text. Each edit
                        // changes text, which invalidates the cached rule and then the cached
                        // count.
                        TextFields.textField(textValue, onValueChange, fillWidth, fieldEnabled, null, label, null, null,
                                null, null, false, null, null, null, false, 8, 4, null, null, c, 1573248, 905969664,
                                7602096);

                        // Paste and clear buttons
                        RowMeasure rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spacedBy(8),
                                Alignments.centerVertically, c, 6);
                        long rowHash = c.compoundKeyHash;
                        int rowKey = (int) (rowHash ^ rowHash >>> 32);
                        CompositionLocalMap rowLocals = c.currentCompositionLocalMap();
                        Modifier rowModifier = Materializers.materializeModifier(c, fillWidth);
                        c.startReusableNode();
                        if (c.inserting) {
                            c.createNode(factory);
                        } else {
                            c.useNode();
                        }
                        ComposeUtils.set(c, rowPolicy, setPolicy);
                        ComposeUtils.set(c, rowLocals, setLocals);
                        if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), rowKey)) {
                            LayoutHelpers.updateCompositeKeyHash(rowKey, c, rowKey, setKeyHash);
                        }
                        ComposeUtils.set(c, rowModifier, setModifier);
                        boolean pasteEnabled = !(Boolean) saving.getValue();
                        RowScope row = RowScope.INSTANCE;
                        Modifier pasteModifier = TestTagKt.testTag(LayoutHelpers.weight(row, 1.0F), "exclusion-paste");
                        c.startReplaceGroup(-1746271574);
                        // The paste action depends on the clipboard instance and the text state,
                        // and it also receives error. A new clipboard manager rebuilds it.
                        boolean c0 = c.changedInstance(clipboard) | c.changed(text);
                        Object pasteSlot = c.rememberedValue();
                        if (c0 || pasteSlot == empty) {
                            pasteSlot = new DispatchAction(clipboard, error, text, 1);
                            c.updateRememberedValue(pasteSlot);
                        }
                        Action paste = (Action) pasteSlot;
                        c.end(false);
                        // The paste button has a test tag and takes half the row through weight 1,
                        // sharing the row with the clear button.
                        Material.outlinedButton(paste, pasteModifier, pasteEnabled, null, null, null, null,
                                ComposableSingletons$ExclusionDialogKt.getLambda$650126173$app_release(), c, 805306368,
                                504);
                        // Clearing needs a running save to be absent and text that is not blank.
                        // Text holding only whitespace counts as blank, so the button stays
                        // disabled for it.
                        boolean clearEnabled = !(Boolean) saving.getValue()
                                && !StringUtils.isBlank((String) text.getValue());
                        Modifier clearModifier = TestTagKt.testTag(LayoutHelpers.weight(row, 1.0F), "exclusion-clear");
                        c.startReplaceGroup(5004770);
                        Object clearSlot = c.rememberedValue();
                        // The clear button does not clear anything itself. It acts on
                        // confirmReset, and the confirmation dialog at the end of this method does
                        // the reset.
                        if (clearSlot == empty) {
                            clearSlot = new ProxyAction(14, confirmReset);
                            c.updateRememberedValue(clearSlot);
                        }
                        Action askClear = (Action) clearSlot;
                        c.end(false);
                        Material.textButton(askClear, clearModifier, clearEnabled, null, null, null,
                                ComposableSingletons$ExclusionDialogKt.getLambda$_1082444366$app_release(), c,
                                805306374, 504);
                        // Closes the row node.
                        c.end(true);

                        // Summary, hint and error message
                        SendExclusion exclusion = (SendExclusion) (rule instanceof Failure ? null : rule);
                        List<String> values;
                        int size;
                        // The value count comes from the parsed rule's list. It falls back to 0
                        // when parsing failed or the list is null.
                        if (exclusion != null && (values = exclusion.getValues()) != null) {
                            size = values.size();
                        } else {
                            size = 0;
                        }
                        // The summary shows the value count and the match count over all
                        // customers. For example, 3 values, 5 excluded customers and 20 customers
                        // in total appear as 3 and 5/20.
                        int total = customers.size();
                        Texts.text(size + " gi\u00e1 tr\u1ecb \u00b7 kh\u1edbp " + count + "/" + total + " kh\u00e1ch",
                                null, ThemeKt.getBrand(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0,
                                262138);
                        // The hint text uses the theme's bodySmall style, read from the typography
                        // local.
                        TextStyle small = ((Typography) c.consume(ThemeLocals.LocalTypography)).bodySmall;
                        Texts.text("Kh\u1edbp to\u00e0n b\u1ed9 gi\u00e1 tr\u1ecb, kh\u00f4ng ph\u00e2n bi\u1ec7t hoa/th\u01b0\u1eddng. C\u1ed9t C t\u1ef1 chu\u1ea9n h\u00f3a S\u0110T. Kh\u00f4ng thay \u0111\u1ed5i phi\u00ean/l\u1ecbch \u0111\u00e3 t\u1ea1o.",
                                null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, small, c, 6, 0,
                                131066);
                        // A message in the error state wins. Only when it is null is the parse
                        // failure's message used. A failure with no message shows nothing.
                        String message = (String) error.getValue();
                        if (message == null) {
                            Throwable failure = Result.exceptionOrNull(rule);
                            message = failure != null ? failure.getMessage() : null;
                        }
                        // The optional error text sits in its own replace group, so the group
                        // structure stays stable whether or not a message is present.
                        c.startReplaceGroup(-375718741);
                        if (message != null) {
                            Texts.text(message, null, ThemeKt.getPink(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    c, 0, 0, 262138);
                        }
                        c.end(false);
                        // Closes the scrolling column node opened at the start of the body.
                        c.end(true);
                    }
                    return Unit.INSTANCE;
                }
            }, composer);

            // Shows the main dialog with the dismiss handler, the two button slots, a title lambda
            // and the body.
            Material.alertDialog(onDismissRequest, content, null, confirmButton, null,
                    ComposableSingletons$ExclusionDialogKt.getLambda$693367370$app_release(), body, null, 0L, 0L, 0L,
                    0L, 0.0F, null, composer, 1772592, 16276);

            // Confirmation before clearing the entered values
            if ((Boolean) confirmReset.getValue()) {
                composer.startReplaceGroup(5004770);
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    // The close action is created once over confirmReset and is used as the
                    // confirmation dialog's dismiss request.
                    closeSlot = new ProxyAction(11, confirmReset);
                    composer.updateRememberedValue(closeSlot);
                }
                Action closeConfirm = (Action) closeSlot;
                composer.end(false);
                Material.alertDialog(closeConfirm, ComposableLambdas.composableLambda(-2112855895, new Function2() {
                    @Override
                    public final Object invoke(Object o1, Object o3) {
                        Composer c = (Composer) o1;
                        if ((((Number) o3).intValue() & 3) == 2 && c.getSkipping()) {
                            c.skipToGroupEnd();
                        } else {
                            c.startReplaceGroup(-1746271574);
                            boolean f = c.changed(text);
                            Object resetSlot = c.rememberedValue();
                            if (f || resetSlot == Empties.EMPTY) {
                                // The reset action is keyed on the text state and receives text,
                                // error and confirmReset, so one action can clear the input, the
                                // error and the dialog flag.
                                resetSlot = new ResetDialogAction(text, error, confirmReset, 0);
                                c.updateRememberedValue(resetSlot);
                            }
                            Action reset = (Action) resetSlot;
                            c.end(false);
                            // Tagged so tests can find the confirm-clear button.
                            Material.textButton(reset,
                                    TestTagKt.testTag(ModifierCompanion.INSTANCE, "exclusion-confirm-clear"), false,
                                    null, null, null,
                                    ComposableSingletons$ExclusionDialogKt.getLambda$1276964940$app_release(), c,
                                    805306416, 508);
                        }
                        return Unit.INSTANCE;
                    }
                }, composer), null, ComposableLambdas.composableLambda(1641681895, new Function2() {
                    @Override
                    public final Object invoke(Object o, Object o1) {
                        Composer c = (Composer) o;
                        if ((((Number) o1).intValue() & 3) == 2 && c.getSkipping()) {
                            c.skipToGroupEnd();
                        } else {
                            c.startReplaceGroup(5004770);
                            Object cancelSlot = c.rememberedValue();
                            if (cancelSlot == Empties.EMPTY) {
                                // The cancel action is created once over confirmReset, as a
                                // separate variant from the dismiss-request action.
                                cancelSlot = new ProxyAction(15, confirmReset);
                                c.updateRememberedValue(cancelSlot);
                            }
                            Action cancel = (Action) cancelSlot;
                            c.end(false);
                            Material.textButton(cancel, null, false, null, null, null,
                                    ComposableSingletons$ExclusionDialogKt.getLambda$736535434$app_release(), c,
                                    805306374, 510);
                        }
                        return Unit.INSTANCE;
                    }
                }, composer), null, ComposableSingletons$ExclusionDialogKt.getLambda$1101252389$app_release(),
                        ComposableSingletons$ExclusionDialogKt.getLambda$_1316446012$app_release(), null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1772598, 16276);
            }
        }
        // endRestartGroup returns a scope only when this composition may need to re-run. The
        // scope's block then re-invokes the function with the original arguments and flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ExclusionDialogRestart(initial, customers, dismiss, save, changed);
        }
    }

    /**
     * Reads a boolean state. The dialog lambdas use it to test whether a save is in progress.
     */
    public static final boolean _access$ExclusionDialog$lambda$15(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writes a boolean into the given state. Its value is boxed by setValue.
     */
    public static final void _access$ExclusionDialog$lambda$2(MutableState state, boolean value) {
        state.setValue(value);
    }
}
