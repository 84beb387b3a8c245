/*
 * Builds a template editor as Compose content. A vertically scrolling, padded column holds a
 * header with the template number and a character and SMS-part counter, the message field, an
 * optional warning built from the hints, a random-send switch that reveals slot chips, and a
 * scrolling row of customer-data token chips. A tab strip, an optional save-error banner and two
 * action buttons follow. Every piece of state comes from the delegates captured at construction.
 * Edits go back through callback objects that are stored once and rebuilt only when a value they
 * are keyed on reports a change.
 */
package vn.elteren.smss.next.ui;

import C.CaptureDispatcher;
import C.SlotDispatcher;
import C.DraftHandler;
import C.LambdaDispatcher;

import F0.E_2;

import G0.d1_2;

import L2.ValueMapper;

import N.SlotToggleAction;

import N0.m_2;

import P2.DraftSaveAction;
import P2.RandomSampleAction;
import P2.TokenReplaceAction;

import Q0.N_2;

import R.J3;
import R.K3;
import R.W_2;
import R.X1_2;
import R.Z2;
import R.a0_2;
import R.g3;
import R.o2;
import R.p1_2;
import R.z2_2;

import U.Z_2;
import U.e0_2;
import U.n0_2;

import V0.x_2;

import W1.A_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import g0.h_2;
import g0.i_2;
import g0.o_2;
import g0.r_2;

import java.util.Iterator;
import java.util.List;

import l0.n_2;

import n0.H_2;

import o.b0_2;

import app.collect.j_2;

import app.layout.T_2;
import app.layout.U_2;
import app.layout.V_2;
import app.layout.g_2;
import app.layout.q_2;
import app.layout.s_2;

import vn.elteren.smss.next.data.WorkspaceKt;

/**
 * Keeps every input of one editor render in a final field, so the three-argument invoke can be
 * passed around as a value and still reach the shared state.
 */
final class TemplateEditorContent implements r2.f_2 {
    /**
     * Read with g() for the header number, and used as a cache key for the draft handler,
     * token-insert, save and tab callbacks.
     */
    final e0_2 $index$delegate;
    /**
     * Attached to the message field's modifier and also handed to every token-insert action, so
     * both work on the same object.
     */
    final n_2 $messageFocus;
    /**
     * Used in two ways: wrapped in ContentHintTransformation for the field, and tested with
     * isEmpty to decide whether the warning surface is emitted.
     */
    final List<ContentHint> $hints;
    /**
     * Its value is cast to x_2 and shown in the text field; the draft handler, token inserts and
     * save action all receive this same delegate.
     */
    final Z_2 $fieldValue$delegate;
    /**
     * Never read in this class; it is only handed to the draft, token and save actions and counted
     * in their cache keys.
     */
    final Z_2 $drafts$delegate;
    /**
     * Only its length and its WorkspaceKt.smsParts result are shown; the field itself displays the
     * field-value delegate.
     */
    final String $draft;
    /**
     * Disables nearly every control through EditorsKt._access$TemplateEditor$lambda$42, while the
     * random switch reads its Boolean value directly.
     */
    final Z_2 $saving$delegate;
    /**
     * Boolean delegate that drives the switch and decides whether the whole slot-selection block
     * is emitted.
     */
    final Z_2 $randomDraft$delegate;
    /**
     * Holds a List; whether a slot number is in it decides that chip's checked state and its
     * leading icon.
     */
    final Z_2 $selectedSlots$delegate;
    /**
     * Only forwarded to TokenReplaceAction and counted in that action's cache key.
     */
    final d1_2 $keyboard;
    /**
     * Read as a nullable String for the error banner; DraftSaveAction also receives the delegate
     * itself.
     */
    final Z_2 $saveError$delegate;
    /**
     * Given unchanged as the click callback of the second action button; it is neither cached nor
     * wrapped.
     */
    final r2.a_2 $persist;

    /**
     * Stores the arguments without checks; a null hints list fails at isEmpty and a null draft
     * fails at length() inside invoke.
     */
    public TemplateEditorContent(final e0_2 index$delegate,
                                 final n_2 messageFocus,
                                 final List<ContentHint> hints,
                                 final Z_2 fieldValue$delegate,
                                 final Z_2 drafts$delegate,
                                 final String draft,
                                 final Z_2 saving$delegate,
                                 final Z_2 randomDraft$delegate,
                                 final Z_2 selectedSlots$delegate,
                                 final d1_2 keyboard,
                                 final Z_2 saveError$delegate,
                                 final r2.a_2 persist) {
        this.$index$delegate = index$delegate;
        this.$messageFocus = messageFocus;
        this.$hints = hints;
        this.$fieldValue$delegate = fieldValue$delegate;
        this.$drafts$delegate = drafts$delegate;
        this.$draft = draft;
        this.$saving$delegate = saving$delegate;
        this.$randomDraft$delegate = randomDraft$delegate;
        this.$selectedSlots$delegate = selectedSlots$delegate;
        this.$keyboard = keyboard;
        this.$saveError$delegate = saveError$delegate;
        this.$persist = persist;
    }

    /**
     * Takes the layout scope, the composer and an Int of change bits, and returns d2.m_2.a on both
     * the emitting and the skipping path.
     */
    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final s_2 editorFrame = (s_2) scopeArg;
        final U.s_2 composer = (U.s_2) composerArg;
        final int intValue = ((Number) changedArg).intValue();
        final i_2 center = g0.c_2.m;
        // If the bits under mask 6 are clear, it ORs in 4 when composer.f(editorFrame) returns
        // true and 2 when it returns false. The result masked with 0x13 is then compared to 18.
        // For example, changed = 0 with f false gives 2, and 2 & 0x13 = 2, so the body runs. Only
        // a masked value of exactly 18 lets composer.E() decide whether to skip.
        if ((((intValue & 6) == 0 ? intValue | (composer.f(editorFrame) ? 4 : 2) : intValue) & 0x13) != 18 || !composer.E()) {
            final b0_2 rememberScrollState = A_2.E(composer);
            final o_2 fillMaxSize = o_2.a;
            final r_2 clipToBounds = editorFrame.a(A_2.H(fillMaxSize, rememberScrollState, true));
            // This same 20 is reused for the outer padding, for the padding of the "Chọn mẫu để
            // soạn" label and for the tab strip's content padding.
            final float edgePadding = 20;
            final r_2 padding = b_2.i(clipToBounds, edgePadding);
            final u.c_2 top = u.i_2.c;
            final h_2 top2 = g0.c_2.p;
            // The outer column's arrangement and alignment objects, top and top2, are reused for
            // the weighted column beside the switch.
            final u.r_2 columnMeasurePolicy = q_2.a(top, top2, composer, 0);
            final long compositeKey = composer.T;
            // Folds the 64-bit value from composer.T into an int by XORing its high half into its
            // low half. For example, 0x0000000100000002 becomes 2 ^ 1 = 3. The same fold is
            // repeated before each of the first four nested layouts.
            final int keyHash = (int) (compositeKey ^ compositeKey >>> 32);
            final n0_2 currentCompositionLocalMap = composer.l();
            final r_2 composed = g0.a_2.c(composer, padding);
            final E_2 nodeFactory = F0.i_2.b;
            composer.d0();
            // Each layout node here follows the same order: composer.d0(), then
            // composer.k(nodeFactory) when composer.S is true or composer.n0() otherwise, then
            // measure policy, local map, hash and modifier. Later blocks close each node with
            // composer.p(true) or composer.r().
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.n0();
            }
            final F0.h_2 setMeasurePolicy = F0.i_2.e;
            U.b_2.x(composer, columnMeasurePolicy, setMeasurePolicy);
            final F0.h_2 setLocalMap = F0.i_2.d;
            U.b_2.x(composer, currentCompositionLocalMap, setLocalMap);
            final F0.h_2 setVirtualKeyboardVisible = F0.i_2.f;
            // The hash goes through l.a_2.t only when composer.S is true or j_2.a returns false
            // for composer.P() and keyHash, so an unchanged hash is not written again.
            if (composer.S || !j_2.a(composer.P(), keyHash)) {
                l.a_2.t(keyHash, composer, keyHash, setVirtualKeyboardVisible);
            }
            final F0.h_2 setModifier = F0.i_2.c;
            U.b_2.x(composer, composed, setModifier);
            final FillElement fillMaxWidth = c_2.a;
            final U_2 rowMeasurePolicy = T_2.a(u.i_2.f, center, composer, 6);
            final long compositeKey2 = composer.T;
            final int keyHash2 = (int) (compositeKey2 ^ compositeKey2 >>> 32);
            final n0_2 currentCompositionLocalMap2 = composer.l();
            final r_2 composed2 = g0.a_2.c(composer, fillMaxWidth);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.n0();
            }
            U.b_2.x(composer, rowMeasurePolicy, setMeasurePolicy);
            U.b_2.x(composer, currentCompositionLocalMap2, setLocalMap);
            if (composer.S || !j_2.a(composer.P(), keyHash2)) {
                l.a_2.t(keyHash2, composer, keyHash2, setVirtualKeyboardVisible);
            }
            U.b_2.x(composer, composed2, setModifier);
            final e0_2 $index$delegate = this.$index$delegate;
            // Passes index plus one, so an index of 0 is given to the header label as 1.
            final String format = C1.d_2.D("MẪU ", $index$delegate.g() + 1);
            final N_2 labelSmall = o2.o(composer).o;
            g3.b(format, null, ThemeKt.getBrand(), 0L, null, A_2.w(1), null, 0L, 0, false, 0, 0, labelSmall, composer, 100663296, 0, 130810);
            final String draft = this.$draft;
            final int length = draft.length();
            int smsParts = WorkspaceKt.smsParts(draft);
            // Clamped at 1, so even an empty draft reports one part: "" yields "0 ký tự · 1 trang
            // SMS (ước tính)".
            if (smsParts < 1) {
                smsParts = 1;
            }
            final String counterText = length + " ký tự · " + smsParts + " trang SMS (ước tính)";
            final N_2 labelSmall2 = o2.o(composer).l;
            g3.b(counterText, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall2, composer, 0, 0, 131066);
            // Closes the header row opened above, so the field that follows sits in the outer
            // column under the header.
            composer.p(true);
            final Z_2 $fieldValue$delegate = this.$fieldValue$delegate;
            // The field shows the delegate's value, while the counter above is computed from
            // $draft.
            final x_2 textFieldValue = (x_2) $fieldValue$delegate.getValue();
            final float mediumSpacing = 12;
            final r_2 modifier = androidx.compose.ui.focus.a_2.a(b_2.m(fillMaxWidth, 0.0F, mediumSpacing, 0.0F, 0.0F, 13), this.$messageFocus);
            final Z_2 $saving$delegate = this.$saving$delegate;
            // While the check on the saving delegate returns true, the field is not editable; the
            // same check disables the chips and buttons below.
            final boolean editable = !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate);
            final float cornerRadius = 14;
            final B.d_2 fieldShape = B.e_2.a(cornerRadius);
            composer.a0(5004770);
            final List<ContentHint> $hints = this.$hints;
            final boolean hintsChanged = composer.f($hints);
            Object cachedTransformation = composer.P();
            final U.U_2 empty = U.n_2.a;
            // Rebuilt when composer.f reports the hints list changed, or on first use when the
            // stored value is the one in empty; otherwise the same transformation instance is
            // reused.
            if (hintsChanged || cachedTransformation == empty) {
                cachedTransformation = new ContentHintTransformation($hints);
                composer.k0(cachedTransformation);
            }
            final ContentHintTransformation transformation = (ContentHintTransformation) cachedTransformation;
            composer.p(false);
            composer.a0(-1746271574);
            final boolean fieldValueChanged = composer.f($fieldValue$delegate);
            final Z_2 $drafts$delegate = this.$drafts$delegate;
            // Uses the non-short-circuit | so composer.f runs for all three delegates on every
            // render; a change in any one of them rebuilds the DraftHandler.
            final boolean draftKeysChanged = fieldValueChanged | composer.f($drafts$delegate) | composer.f($index$delegate);
            Object cachedHandler = composer.P();
            if (draftKeysChanged || cachedHandler == empty) {
                cachedHandler = new DraftHandler($fieldValue$delegate, $drafts$delegate, $index$delegate);
                composer.k0(cachedHandler);
            }
            final r2.c_2 onValueChange = (r2.c_2) cachedHandler;
            composer.p(false);
            // The cached handler, the focus-bound modifier, the editability flag, the hint
            // transformation and the rounded shape all meet in this one field call.
            X1_2.a(textFieldValue, onValueChange, modifier, editable, null, null, ComposableSingletons$EditorsKt.getLambda$1024298776$app_release(), null, false, transformation, null, null, false, 9, 5, fieldShape, null, composer, 12582912, 905969664, 5488496);
            composer.a0(-989566153);
            // The warning surface is emitted only for a non-empty hints list; it carries the test
            // tag content-risk-warning and passes the same list to its content lambda.
            if (!$hints.isEmpty()) {
                final long warningColor = o2.n(composer).y;
                final B.d_2 warningShape = B.e_2.a(mediumSpacing);
                Z2.a(androidx.compose.ui.platform.a_2.a(b_2.m(fillMaxWidth, 0.0F, 8, 0.0F, 0.0F, 13), "content-risk-warning"), warningShape, warningColor, 0L, 0.0F, 0.0F, null, c0.i_2.d(11962747, new EditorsKt$TemplateEditor$1$1$4($hints), composer), composer, 12582918, 120);
            }
            composer.p(false);
            final N_2 labelSmall3 = o2.o(composer).l;
            final long muted = ThemeKt.getMuted();
            final float smallSpacing = 8;
            final r_2 padding2 = b_2.m(fillMaxSize, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
            g3.b("Random nội dung: [Chào|Xin chào] sẽ chọn một cách viết cho mỗi khách.", padding2, muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall3, composer, 54, 0, 131064);
            final r_2 padding3 = b_2.m(fillMaxWidth, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
            final i_2 center2 = g0.c_2.n;
            final U_2 rowMeasurePolicy2 = T_2.a(u.i_2.a, center2, composer, 48);
            final long compositeKey3 = composer.T;
            final int keyHash3 = (int) (compositeKey3 ^ compositeKey3 >>> 32);
            final n0_2 currentCompositionLocalMap3 = composer.l();
            final r_2 composed3 = g0.a_2.c(composer, padding3);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.n0();
            }
            U.b_2.x(composer, rowMeasurePolicy2, setMeasurePolicy);
            U.b_2.x(composer, currentCompositionLocalMap3, setLocalMap);
            if (composer.S || !j_2.a(composer.P(), keyHash3)) {
                l.a_2.t(keyHash3, composer, keyHash3, setVirtualKeyboardVisible);
            }
            U.b_2.x(composer, composed3, setModifier);
            final double weight = 1.0f;
            if (weight <= 0.0) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight is the constant 1.0, so the guard above never calls v.a_2.a; the column
            // gets weight 1 with fill true and takes the row space the switch leaves free.
            final LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
            final u.r_2 columnMeasurePolicy2 = q_2.a(top, top2, composer, 0);
            final long compositeKey4 = composer.T;
            final int keyHash4 = (int) (compositeKey4 ^ compositeKey4 >>> 32);
            final n0_2 currentCompositionLocalMap4 = composer.l();
            final r_2 composed4 = g0.a_2.c(composer, layoutWeightElement);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            }
            else {
                composer.n0();
            }
            U.b_2.x(composer, columnMeasurePolicy2, setMeasurePolicy);
            U.b_2.x(composer, currentCompositionLocalMap4, setLocalMap);
            if (composer.S || !j_2.a(composer.P(), keyHash4)) {
                l.a_2.t(keyHash4, composer, keyHash4, setVirtualKeyboardVisible);
            }
            U.b_2.x(composer, composed4, setModifier);
            g3.b("Gửi ngẫu nhiên các mẫu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, o2.o(composer).k, composer, 6, 0, 131070);
            final N_2 labelSmall4 = o2.o(composer).l;
            g3.b("Bật random: chỉ dùng nhóm bên dưới, bỏ qua mẫu chỉ định ở cột J.", null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall4, composer, 6, 0, 131066);
            // Closes the weighted text column; the switch that follows lands beside it in the same
            // row.
            composer.p(true);
            final Z_2 $randomDraft$delegate = this.$randomDraft$delegate;
            // The Boolean cast is unboxed here, so a null value in the delegate would throw a
            // NullPointerException.
            final boolean randomEnabled = (Boolean) $randomDraft$delegate.getValue();
            // Unlike the other controls, the switch reads the saving value directly instead of
            // going through the lambda$42 helper.
            final boolean switchEnabled = !(Boolean) $saving$delegate.getValue();
            composer.a0(1849434622);
            Object cachedSemantics = composer.P();
            // Compared only with empty and given no change key, so the ValueMapper(12) created on
            // the first render is kept for every later render.
            if (cachedSemantics == empty) {
                cachedSemantics = new ValueMapper(12);
                composer.k0(cachedSemantics);
            }
            final r2.c_2 switchSemantics = (r2.c_2) cachedSemantics;
            composer.p(false);
            final r_2 switchModifier = m_2.a(fillMaxSize, false, switchSemantics);
            composer.a0(5004770);
            final boolean randomChanged = composer.f($randomDraft$delegate);
            Object cachedToggle = composer.P();
            // Keyed only on the random delegate object, so flipping its value reuses the same
            // CaptureDispatcher.
            if (randomChanged || cachedToggle == empty) {
                cachedToggle = new CaptureDispatcher(9, $randomDraft$delegate);
                composer.k0(cachedToggle);
            }
            final r2.c_2 onRandomChange = (r2.c_2) cachedToggle;
            composer.p(false);
            androidx.compose.material3.a_2.a(randomEnabled, onRandomChange, switchModifier, switchEnabled, null, composer, 0, 104);
            // Closes the row that holds the text column and the switch.
            composer.p(true);
            composer.a0(-989515630);
            // Re-reads the delegate instead of reusing randomEnabled, and gates the title,
            // selection text, action buttons and every slot chip.
            if ((Boolean) $randomDraft$delegate.getValue()) {
                final N_2 labelLarge = o2.o(composer).n;
                g3.b("Nhóm mẫu random", b_2.m(fillMaxSize, 0.0F, smallSpacing, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer, 54, 0, 131068);
                composer.a0(-989512146);
                final Z_2 selectedSlots = this.$selectedSlots$delegate;
                String selectionText;
                // An empty selection shows a fixed placeholder. Otherwise the list goes through
                // e2.o_2.v0, and the result is joined with ", " using the cached ValueMapper(13)
                // and placed after "Đang chọn: ".
                if (((List) selectedSlots.getValue()).isEmpty()) {
                    selectionText = "Chưa chọn mẫu nào";
                }
                else {
                    final List sortedSlots = e2.o_2.v0((List) selectedSlots.getValue());
                    composer.a0(1849434622);
                    Object cachedLabel = composer.P();
                    if (cachedLabel == empty) {
                        cachedLabel = new ValueMapper(13);
                        composer.k0(cachedLabel);
                    }
                    final r2.c_2 slotLabel = (r2.c_2) cachedLabel;
                    composer.p(false);
                    selectionText = C1.d_2.E("Đang chọn: ", e2.o_2.o0(sortedSlots, ", ", null, null, slotLabel, 30));
                }
                composer.p(false);
                final N_2 labelSmall5 = o2.o(composer).l;
                final long brand = ThemeKt.getBrand();
                final float tinySpacing = 4;
                g3.b(selectionText, b_2.k(fillMaxSize, 0.0F, tinySpacing, 1), brand, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall5, composer, 48, 0, 131064);
                final N_2 labelSmall6 = o2.o(composer).l;
                g3.b("Chỉ các mẫu có dấu tích mới tham gia random.", null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall6, composer, 6, 0, 131066);
                final U_2 rowMeasurePolicy3 = T_2.a(u.i_2.g(smallSpacing), center, composer, 6);
                final long compositeKey5 = composer.T;
                final int keyHash5 = (int) (compositeKey5 ^ compositeKey5 >>> 32);
                final n0_2 currentCompositionLocalMap5 = composer.l();
                final r_2 composed5 = g0.a_2.c(composer, fillMaxSize);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                }
                else {
                    composer.n0();
                }
                U.b_2.x(composer, rowMeasurePolicy3, setMeasurePolicy);
                U.b_2.x(composer, currentCompositionLocalMap5, setLocalMap);
                if (composer.S || !j_2.a(composer.P(), keyHash5)) {
                    l.a_2.t(keyHash5, composer, keyHash5, setVirtualKeyboardVisible);
                }
                U.b_2.x(composer, composed5, F0.i_2.d());
                composer.a0(5004770);
                final boolean slotsChanged = composer.f(selectedSlots);
                Object cachedSelectAll = composer.P();
                if (slotsChanged || cachedSelectAll == empty) {
                    // Both row callbacks are SlotDispatcher instances keyed on the selection
                    // delegate; they differ only in the code passed, 10 here and 9 for the second
                    // button.
                    cachedSelectAll = new SlotDispatcher(10, selectedSlots);
                    composer.k0(cachedSelectAll);
                }
                final r2.a_2 onSelectAll = (r2.a_2) cachedSelectAll;
                composer.s();
                // The button's enabled flag uses the same saving check as the field, so neither
                // bulk action can be used while that check returns true.
                o2.l(onSelectAll, null, !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate), null, null, null, ComposableSingletons$EditorsKt.getLambda$1715679326$app_release(), composer, 805306368, 506);
                composer.a0(5004770);
                final boolean slotsChanged2 = composer.f(selectedSlots);
                Object cachedClearAll = composer.P();
                if (slotsChanged2 || cachedClearAll == empty) {
                    cachedClearAll = new SlotDispatcher(9, selectedSlots);
                    composer.k0(cachedClearAll);
                }
                final r2.a_2 onClearAll = (r2.a_2) cachedClearAll;
                composer.s();
                o2.l(onClearAll, null, !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate), null, null, null, ComposableSingletons$EditorsKt.getLambda$_526308665$app_release(), composer, 805306368, 506);
                composer.r();
                final u.r_2 columnMeasurePolicy3 = q_2.a(u.i_2.g(tinySpacing), top2, composer, 6);
                final int keyHash6 = C1.d_2.x(U.b_2.p(composer));
                final n0_2 currentCompositionLocalMap6 = composer.z();
                final r_2 composed6 = g0.a_2.c(composer, fillMaxSize);
                final E_2 nodeFactory2 = F0.i_2.a();
                // Nodes from here on first test C1.d_2.I on composer.y() and call U.b_2.r() when
                // it fails; if that call returns, throw null raises a NullPointerException. They
                // then branch on composer.D() where the earlier nodes used composer.S.
                if (!C1.d_2.I(composer.y())) {
                    U.b_2.r();
                    throw null;
                }
                composer.d0();
                if (composer.D()) {
                    composer.k(nodeFactory2);
                }
                else {
                    composer.n0();
                }
                U.b_2.x(composer, columnMeasurePolicy3, F0.i_2.c());
                U.b_2.x(composer, currentCompositionLocalMap6, F0.i_2.e());
                final F0.h_2 setKeyHash = F0.i_2.b();
                if (composer.D() || !j_2.a(composer.P(), keyHash6)) {
                    l.a_2.t(keyHash6, composer, keyHash6, setKeyHash);
                }
                U.b_2.x(composer, composed6, F0.i_2.d());
                composer.a0(-104679727);
                // Slot chips 1..9, three per row
                for (final Object slotRow : e2.o_2.g0(new x2.d_2(1, 9), 3)) {
                    // Each chunk becomes its own row with spacing 8, and every chip in it gets
                    // weight 1, so the chips in a row split its width evenly.
                    final r_2 modifier2 = c_2.c(fillMaxSize);
                    final U_2 rowMeasurePolicy4 = T_2.a(u.i_2.g(smallSpacing), center, composer, 6);
                    final int keyHash7 = C1.d_2.x(U.b_2.p(composer));
                    final n0_2 currentCompositionLocalMap7 = composer.z();
                    final r_2 composed7 = g0.a_2.c(composer, modifier2);
                    final E_2 nodeFactory3 = F0.i_2.a();
                    if (!C1.d_2.I(composer.y())) {
                        U.b_2.r();
                        throw null;
                    }
                    composer.d0();
                    if (composer.D()) {
                        composer.k(nodeFactory3);
                    }
                    else {
                        composer.n0();
                    }
                    U.b_2.x(composer, rowMeasurePolicy4, F0.i_2.c());
                    U.b_2.x(composer, currentCompositionLocalMap7, F0.i_2.e());
                    final F0.h_2 setKeyHash2 = F0.i_2.b();
                    if (composer.D() || !j_2.a(composer.P(), keyHash7)) {
                        l.a_2.t(keyHash7, composer, keyHash7, setKeyHash2);
                    }
                    U.b_2.x(composer, composed7, F0.i_2.d());
                    composer.a0(-1901210644);
                    // The chunk is cast to Iterable<Number> and each element is read with
                    // intValue().
                    for (final Number number : (Iterable<Number>) slotRow) {
                        final int slot = number.intValue();
                        final boolean contains = ((List) selectedSlots.getValue()).contains(slot);
                        final boolean chipEnabled = !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate);
                        // Same membership test as contains above, because autoboxing the int in
                        // contains(slot) also goes through Integer.valueOf; the check icon
                        // therefore appears exactly when the chip is checked.
                        final c0.d_2 leadingIcon = ((List) selectedSlots.getValue()).contains(Integer.valueOf(slot))
                                ? ComposableSingletons$EditorsKt.getLambda$_388163198$app_release() : null;
                        final float chipDefaultValue = p1_2.a;
                        long selectedContainerColor = H_2.d(4293389311L);
                        final long brand2 = ThemeKt.getBrand();
                        final long brand3 = ThemeKt.getBrand();
                        final long unspecified = n0.r_2.g;
                        final z2_2 defaults = p1_2.a((R.Z_2) composer.j(a0_2.a));
                        // Every colour takes unspecified unless it equals 16L, in which case it
                        // takes the matching field of defaults. The selected container keeps its
                        // fixed H_2.d colour, and the selected label and leading icon take the
                        // brand colour under the same 16L rule.
                        final long containerColor = unspecified != 16L ? unspecified : defaults.a;
                        final long labelColor = unspecified != 16L ? unspecified : defaults.b;
                        final long leadingIconColor;
                        if (unspecified != 16L) {
                            leadingIconColor = unspecified;
                        }
                        else {
                            leadingIconColor = defaults.c;
                        }
                        final long trailingIconColor = unspecified != 16L ? unspecified : defaults.d;
                        final long disabledContainerColor = unspecified != 16L ? unspecified : defaults.e;
                        final long disabledLabelColor = unspecified != 16L ? unspecified : defaults.f;
                        final long disabledLeadingIconColor = unspecified != 16L ? unspecified : defaults.g;
                        final long disabledTrailingIconColor = unspecified != 16L ? unspecified : defaults.h;
                        if (selectedContainerColor == 16L) {
                            selectedContainerColor = defaults.i;
                        }
                        final long disabledSelectedContainerColor = unspecified != 16L ? unspecified : defaults.j;
                        final long selectedLabelColor = brand2 != 16L ? brand2 : defaults.k;
                        final long selectedLeadingIconColor = brand3 != 16L ? brand3 : defaults.l_3;
                        final long selectedTrailingIconColor = unspecified != 16L ? unspecified : defaults.m;
                        // The thirteen colours are passed in the same order as the defaults fields
                        // they fall back to, a through m, so swapping two arguments would move
                        // colours between chip states.
                        final z2_2 chipColors = new z2_2(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor, disabledLabelColor, disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
                        if (weight <= 0.0) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        final LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0f, true);
                        composer.a0(5004770);
                        // The semantics callback is keyed on the slot number alone, checked with
                        // composer.d on the int, so each chip keeps its own RandomSampleAction.
                        final boolean slotChanged = composer.d(slot);
                        Object cachedChipSemantics = composer.P();
                        if (slotChanged || cachedChipSemantics == empty) {
                            cachedChipSemantics = new RandomSampleAction(slot, 0);
                            composer.k0(cachedChipSemantics);
                        }
                        final r2.c_2 chipSemantics = (r2.c_2) cachedChipSemantics;
                        composer.s();
                        final r_2 modifier3 = m_2.a(layoutWeightElement2, false, chipSemantics);
                        composer.a0(-1633490746);
                        // Keyed on both the selection delegate and the slot, so a SlotToggleAction
                        // never captures a stale slot after the chips are rearranged.
                        final boolean toggleKeysChanged = composer.f(selectedSlots) | composer.d(slot);
                        Object cachedSlotToggle = composer.P();
                        if (toggleKeysChanged || cachedSlotToggle == empty) {
                            cachedSlotToggle = new SlotToggleAction(slot, selectedSlots, 1);
                            composer.k0(cachedSlotToggle);
                        }
                        final r2.a_2 onToggle = (r2.a_2) cachedSlotToggle;
                        composer.s();
                        // The chip label lambda receives only the slot number; the checked state
                        // comes from contains.
                        W_2.d(contains, onToggle, c0.i_2.d(-295778789, new EditorsKt$TemplateEditor$1$1$8$1$1$1$3(slot), composer), modifier3, chipEnabled, leadingIcon, null, chipColors, null, null, composer, 384, 3776);
                    }
                    composer.s();
                    // Closes this chip row; composer.r() at 479 then closes the column that holds
                    // all the rows.
                    composer.r();
                }
                composer.s();
                composer.r();
            }
            composer.s();
            final N_2 labelSmall7 = ((J3) composer.j(K3.a)).o;
            final long muted2 = ThemeKt.getMuted();
            final float sectionSpacing = 16;
            final r_2 padding4 = b_2.m(fillMaxSize, 0.0F, sectionSpacing, 0.0F, smallSpacing, 5);
            g3.b("CHÈN DỮ LIỆU KHÁCH HÀNG", padding4, muted2, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall7, composer, 54, 0, 131064);
            final b0_2 rememberScrollState2 = A_2.E(composer);
            final o_2 tokenRowModifier = o_2.a;
            // Counts every token, empty ones included, so the index handed to a chip label is the
            // token's position in WorkspaceKt.getTokens().
            int tokenIndex = 0;
            final r_2 horizontalScroll = A_2.H(tokenRowModifier, rememberScrollState2, false);
            final U_2 rowMeasurePolicy5 = T_2.a(u.i_2.g(6), center, composer, 6);
            final int keyHash8 = C1.d_2.x(U.b_2.p(composer));
            final n0_2 currentCompositionLocalMap8 = composer.z();
            final r_2 composed8 = g0.a_2.c(composer, horizontalScroll);
            final E_2 nodeFactory4 = F0.i_2.a();
            if (!C1.d_2.I(composer.y())) {
                U.b_2.r();
                throw null;
            }
            composer.d0();
            if (composer.D()) {
                composer.k(nodeFactory4);
            }
            else {
                composer.n0();
            }
            U.b_2.x(composer, rowMeasurePolicy5, F0.i_2.c());
            U.b_2.x(composer, currentCompositionLocalMap8, F0.i_2.e());
            final F0.h_2 setKeyHash3 = F0.i_2.b();
            if (composer.D() || !j_2.a(composer.P(), keyHash8)) {
                l.a_2.t(keyHash8, composer, keyHash8, setKeyHash3);
            }
            U.b_2.x(composer, composed8, F0.i_2.d());
            composer.a0(622870873);
            // Chips that insert customer-data tokens into the message
            final Iterator<String> iterator = WorkspaceKt.getTokens().iterator();
            while (iterator.hasNext()) {
                final int index = tokenIndex;
                final String token = iterator.next();
                tokenIndex = index + 1;
                // The index starts at 0 and only increments, so this branch can run only after the
                // counter wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    e2.p_2.b0();
                    throw null;
                }
                composer.a0(622871646);
                // An empty token produces no chip but still advances the index and still opens and
                // closes its own group.
                if (token.length() > 0) {
                    final boolean tokenEnabled = !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate);
                    final B.d_2 tokenShape = B.e_2.a(smallSpacing);
                    composer.a0(-1224400529);
                    // All five keys are combined with |, so composer.f runs for each one; a change
                    // in any of them rebuilds the TokenReplaceAction with the token, focus,
                    // keyboard and the three editing delegates.
                    final boolean tokenKeysChanged = composer.f($fieldValue$delegate) | composer.f(token) | composer.f($drafts$delegate) | composer.f($index$delegate);
                    final d1_2 $keyboard = this.$keyboard;
                    final boolean insertKeysChanged = tokenKeysChanged | composer.f($keyboard);
                    Object cachedInsert = composer.P();
                    if (insertKeysChanged || cachedInsert == empty) {
                        cachedInsert = new TokenReplaceAction(token, this.$messageFocus, $keyboard, $fieldValue$delegate, $drafts$delegate, $index$delegate);
                        composer.k0(cachedInsert);
                    }
                    final r2.a_2 onInsert = (r2.a_2) cachedInsert;
                    composer.s();
                    W_2.f(onInsert, c0.i_2.d(1776764854, new EditorsKt$TemplateEditor$1$1$9$1$2(token, index), composer), null, tokenEnabled, tokenShape, null, null, null, composer, 48);
                }
                composer.s();
            }
            composer.s();
            composer.r();
            // This second close matches the outer column opened first, so the label, tab strip,
            // error banner and action row below are emitted in the editorFrame scope, outside the
            // scrolling column.
            composer.r();
            final r_2 padding5 = b_2.j(fillMaxSize, edgePadding, 4);
            final N_2 labelSmall8 = ((J3) composer.j(K3.a)).o;
            g3.b("Chọn mẫu để soạn", padding5, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall8, composer, 54, 0, 131064);
            final r_2 testTag = androidx.compose.ui.platform.a_2.a(fillMaxSize, "template-edit-tabs");
            final u.N_2 contentPadding = b_2.a(edgePadding, 2);
            final g_2 tabSpacing = u.i_2.g(smallSpacing);
            composer.a0(-1633490746);
            final boolean indexChanged = composer.f($index$delegate);
            Object cachedTabs = composer.P();
            // Rebuilt only when the index delegate changes; the saving delegate that the tab
            // content also receives is not part of the key.
            if (indexChanged || cachedTabs == empty) {
                cachedTabs = new LambdaDispatcher(14, $index$delegate, $saving$delegate);
                composer.k0(cachedTabs);
            }
            final r2.c_2 tabsContent = (r2.c_2) cachedTabs;
            composer.s();
            v1.p_2.c(testTag, null, contentPadding, tabSpacing, null, null, false, null, tabsContent, composer, 24966, 490);
            final Z_2 saveError = this.$saveError$delegate;
            final String errorMessage = (String) saveError.getValue();
            composer.a0(2139756566);
            // Only a null message hides the banner; an empty string still shows it, with the error
            // colour read from the theme.
            if (errorMessage != null) {
                Z2.a(b_2.k(c_2.c(fillMaxSize), sectionSpacing, 0.0F, 2), B.e_2.a(mediumSpacing), ((R.Z_2) composer.j(a0_2.a)).y, 0L, 0.0F, 0.0F, null, c0.i_2.d(1037141632, new EditorsKt$TemplateEditor$1$3$1(errorMessage), composer), composer, 12582918, 120);
            }
            composer.s();
            final r_2 actionsModifier = b_2.i(c_2.c(fillMaxSize), sectionSpacing);
            final U_2 rowMeasurePolicy6 = T_2.a(u.i_2.g(mediumSpacing), center, composer, 6);
            final int keyHash9 = C1.d_2.x(U.b_2.p(composer));
            final n0_2 currentCompositionLocalMap9 = composer.z();
            final r_2 composed9 = g0.a_2.c(composer, actionsModifier);
            final E_2 nodeFactory5 = F0.i_2.a();
            if (!C1.d_2.I(composer.y())) {
                U.b_2.r();
                throw null;
            }
            composer.d0();
            if (composer.D()) {
                composer.k(nodeFactory5);
            }
            else {
                composer.n0();
            }
            U.b_2.x(composer, rowMeasurePolicy6, F0.i_2.c());
            U.b_2.x(composer, currentCompositionLocalMap9, F0.i_2.e());
            final F0.h_2 setKeyHash4 = F0.i_2.b();
            if (composer.D() || !j_2.a(composer.P(), keyHash9)) {
                l.a_2.t(keyHash9, composer, keyHash9, setKeyHash4);
            }
            U.b_2.x(composer, composed9, F0.i_2.d());
            final V_2 rowScope = V_2.a;
            final float buttonHeight = 48;
            // Both action buttons use this same construction with l.a_2.B(rowScope, 1.0F) and
            // height 48, so they are sized alike inside the row.
            final r_2 size = c_2.d(l.a_2.B(rowScope, 1.0F), buttonHeight);
            final B.d_2 buttonShape = B.e_2.a(cornerRadius);
            final u.N_2 buttonPadding = R.q_2.a;
            final R.p_2 pinkColors = R.q_2.c(ThemeKt.getPink(), composer);
            final boolean saveEnabled = !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate);
            composer.a0(-1224400529);
            final boolean saveKeysChanged = composer.f($fieldValue$delegate) | composer.f($drafts$delegate) | composer.f($index$delegate);
            Object cachedSave = composer.P();
            // The save action also receives saveError so it can report a failure, but that
            // delegate is not one of its cache keys.
            if (saveKeysChanged || cachedSave == empty) {
                cachedSave = new DraftSaveAction($fieldValue$delegate, $drafts$delegate, $index$delegate, saveError);
                composer.k0(cachedSave);
            }
            final r2.a_2 onSave = (r2.a_2) cachedSave;
            composer.s();
            o2.i(onSave, size, saveEnabled, buttonShape, pinkColors, null, null, ComposableSingletons$EditorsKt.getLambda$_280565871$app_release(), composer, 805306368, 480);
            final r_2 size2 = c_2.d(l.a_2.B(rowScope, 1.0F), buttonHeight);
            final boolean persistEnabled = !EditorsKt._access$TemplateEditor$lambda$42($saving$delegate);
            final B.d_2 persistShape = B.e_2.a(cornerRadius);
            final c0.d_2 persistLabel = c0.i_2.d(-1110030125, new EditorsKt$TemplateEditor$1$4$2($saving$delegate), composer);
            // The persist callback runs exactly as supplied by the caller; its label lambda
            // receives the saving delegate.
            o2.b($persist, size2, persistEnabled, persistShape, null, null, null, null, persistLabel, composer, 805306368, 496);
            composer.r();
        }
        else {
            // Reached only when the change test above says nothing needs emitting; composer.V() is
            // called and no content is added.
            composer.V();
        }
        return d2.m_2.a;
    }
}
