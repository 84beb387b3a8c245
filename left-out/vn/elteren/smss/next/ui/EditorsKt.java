/*
 * Builds two editing dialogs. One edits the bank of message templates and the other adds or edits
 * a customer, and both draw through the shared EditorFrame with a title, subtitle, dismiss
 * callback and content lambda. Each editor keeps its working values in holders made by one
 * cache-or-create pattern: read the cached slot with P(), rebuild only when a watched input
 * changed or the slot still holds the empty marker n_2.a, then store it with k0. Close and save
 * callbacks are cached the same way and capture those holders, so they act on the current edits.
 * After drawing, each function stores on the scope from t(), when one is returned, an object built
 * from all of its own arguments.
 */
package vn.elteren.smss.next.ui;

import C.D_2;
import C.X0_2;
import C.j0_2;

import F0.E_2;

import G0.E0_2;
import G0.d1_2;

import H.l_2;

import N.I_2;

import P2.m_2;
import P2.o_2;

import Q0.N_2;

import R.J3;
import R.K3;
import R.X1_2;
import R.g3;
import R.o2;

import U.U_2;
import U.Z_2;
import U.e0_2;
import U.n0_2;
import U.n_2;
import U.s0_2;
import U.s_2;

import W1.A_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import c0.i_2;

import d0.k_2;

import e2.p_2;

import f1.t_2;

import g0.r_2;

import java.util.Iterator;
import java.util.List;

import r2.h_2;

import app.collect.j_2;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.WorkspaceKt;

/**
 * Holds only static members and is abstract, so it is never instantiated directly.
 */
public abstract class EditorsKt {
    /**
     * Trình soạn thảo các mẫu tin nhắn; hỏi xác nhận trước khi đóng khi còn thay đổi chưa lưu.
     */
    public static final void TemplateEditor(List<String> templates, int bankStart, r2.a_2 dismiss, boolean slotsLabelled,
            List<String> customSlotLabels, h_2 save, s_2 composer, int changed) {
        j_2.e(templates, "templates");
        j_2.e(dismiss, "dismiss");
        j_2.e(save, "save");
        composer.b0(-2124647163);
        // Packs one bit pair per argument on top of changed: the higher bit when the composer
        // check returns true, the lower one otherwise. Templates use 4/2, bankStart 32/16, dismiss
        // 256/128, slotsLabelled 2048/1024, customSlotLabels 16384/8192 and save 131072/65536.
        int param = changed | (composer.h(templates) ? 4 : 2) | (composer.d(bankStart) ? 32 : 16) | (composer.h(dismiss) ? 256 : 128) | (composer.g(slotsLabelled) ? 2048 : 1024) | (composer.h(customSlotLabels) ? 16384 : 8192) | (composer.h(save) ? 131072 : 65536);
        // 74899 is 65536+8192+1024+128+16+2+1, and 74898 is the same without bit 0. The short path
        // is taken only when every argument got its lower bit, bit 0 of changed is clear and E()
        // returns true.
        if ((param & 74899) == 74898 && composer.E()) {
            composer.V();
        } else {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            Object[] indexKeys = new Object[0];
            composer.a0(5004770);
            // Mask 0x70 covers bankStart's bits 16, 32 and 64. The value 32 means its check
            // returned true, and only then is the index initializer rebuilt from the new
            // bankStart.
            boolean indexChanged = (param & 0x70) == 32;
            Object cachedIndex = composer.P();
            U_2 empty = n_2.a;
            if (indexChanged || cachedIndex == empty) {
                cachedIndex = new P2.h_2(bankStart, 0);
                composer.k0(cachedIndex);
            }
            r2.a_2 indexInit = (r2.a_2) cachedIndex;
            composer.p(false);
            e0_2 selectedIndex = (e0_2) k_2.f(indexKeys, indexInit, composer, 0);
            Object[] templateKeys = new Object[0];
            composer.a0(5004770);
            boolean templatesChanged = composer.h(templates);
            Object cachedTemplates = composer.P();
            if (templatesChanged || cachedTemplates == empty) {
                cachedTemplates = new P2.j_2(0, templates);
                composer.k0(cachedTemplates);
            }
            r2.a_2 templatesInit = (r2.a_2) cachedTemplates;
            composer.p(false);
            Z_2 templatesState = (Z_2) k_2.f(templateKeys, templatesInit, composer, 0);
            // The template under the selected index. The index must stay within the template list,
            // because List.get throws outside it.
            String currentTemplate = (String) ((List) templatesState.getValue()).get(selectedIndex.g());
            composer.a0(5004770);
            boolean templateChanged = composer.f(currentTemplate);
            Object cachedHints = composer.P();
            if (templateChanged || cachedHints == empty) {
                // The hints are recomputed only when the current template text differs, so typing
                // into another field does not rebuild them.
                cachedHints = ContentHintsKt.contentHints(currentTemplate);
                composer.k0(cachedHints);
            }
            List contentHints = (List) cachedHints;
            Object cachedRequester = C1.d_2.A(composer, false, 1849434622);
            if (cachedRequester == empty) {
                cachedRequester = new l0.n_2();
                composer.k0(cachedRequester);
            }
            l0.n_2 focusRequester = (l0.n_2) cachedRequester;
            composer.p(false);
            d1_2 keyboardController = (d1_2) composer.j(E0_2.p);
            // The editor text is reset whenever another template is selected.
            Object[] editorKeys = {selectedIndex.g()};
            composer.a0(5004770);
            // The text initializer is also rebuilt when the current template text itself changes,
            // not only when the key index changes.
            boolean editorTemplateChanged = composer.f(currentTemplate);
            Object cachedText = composer.P();
            if (editorTemplateChanged || cachedText == empty) {
                cachedText = new A.d_2(14, currentTemplate);
                composer.k0(cachedText);
            }
            r2.a_2 textInit = (r2.a_2) cachedText;
            composer.p(false);
            Z_2 editorText = k_2.c(editorKeys, textInit, composer, 0);
            composer.a0(1849434622);
            Object cachedDialog = composer.P();
            if (cachedDialog == empty) {
                // The unsaved-changes dialog flag starts false and is created once, because only
                // the empty marker triggers creation.
                cachedDialog = U.b_2.t(Boolean.FALSE);
                composer.k0(cachedDialog);
            }
            Z_2 showUnsavedDialog = (Z_2) cachedDialog;
            composer.p(false);
            Object[] labelledKeys = new Object[0];
            composer.a0(5004770);
            // Mask 0x1c00 is 1024+2048+4096, the bits for slotsLabelled. The value 2048 means its
            // check returned true.
            int labelledBits = param & 0x1c00;
            boolean labelledChanged = labelledBits == 2048;
            Object cachedLabelled = composer.P();
            if (labelledChanged || cachedLabelled == empty) {
                cachedLabelled = new P2.k_2(slotsLabelled);
                composer.k0(cachedLabelled);
            }
            r2.a_2 labelledInit = (r2.a_2) cachedLabelled;
            composer.p(false);
            Z_2 labelledState = (Z_2) k_2.f(labelledKeys, labelledInit, composer, 0);
            Object[] slotLabelKeys = new Object[0];
            composer.a0(5004770);
            boolean slotLabelsChanged = composer.h(customSlotLabels);
            Object cachedSlotLabels = composer.P();
            if (slotLabelsChanged || cachedSlotLabels == empty) {
                cachedSlotLabels = new P2.j_2(1, customSlotLabels);
                composer.k0(cachedSlotLabels);
            }
            r2.a_2 slotLabelsInit = (r2.a_2) cachedSlotLabels;
            composer.p(false);
            Z_2 slotLabelsState = (Z_2) k_2.f(slotLabelKeys, slotLabelsInit, composer, 0);
            composer.a0(1849434622);
            Object cachedChanged = composer.P();
            if (cachedChanged == empty) {
                cachedChanged = U.b_2.t(Boolean.FALSE);
                composer.k0(cachedChanged);
            }
            Z_2 changedState = (Z_2) cachedChanged;
            Object cachedError = C1.d_2.A(composer, false, 1849434622);
            if (cachedError == empty) {
                cachedError = U.b_2.t(null);
                composer.k0(cachedError);
            }
            Z_2 errorState = (Z_2) cachedError;
            composer.p(false);
            composer.a0(-1224400529);
            // Rebuilding the close callback also depends on the state holders and raw inputs it
            // captures, so it never keeps stale references.
            boolean closeInvalid = composer.f(templatesState) | composer.h(templates) | composer.f(labelledState) | labelledBits == 2048 | composer.f(slotLabelsState) | composer.h(customSlotLabels);
            // Mask 0x380 is 128+256+512, the bits for dismiss. The value 256 marks a changed
            // dismiss and is reused by the save check below.
            int dismissBits = param & 0x380;
            closeInvalid = closeInvalid | dismissBits == 256;
            Object cachedClose = composer.P();
            if (closeInvalid || cachedClose == empty) {
                // The callback keeps the original templates and labels next to their editable
                // state holders, plus changedState and showUnsavedDialog, which lets it tell
                // whether edits are pending before calling dismiss.
                cachedClose = new P2.l_2(templates, slotsLabelled, customSlotLabels, dismiss, changedState, templatesState, labelledState, slotLabelsState, showUnsavedDialog);
                composer.k0(cachedClose);
            }
            r2.a_2 onClose = (r2.a_2) cachedClose;
            composer.p(false);
            composer.a0(-1224400529);
            // The test (param & 0x70000) == 131072 marks a changed save callback. The save action
            // also captures selectedIndex and errorState, so it depends on them too.
            boolean saveInvalid = composer.f(labelledState) | composer.f(slotLabelsState) | composer.f(templatesState) | composer.h(templates) | (param & 0x70000) == 131072 | composer.f(selectedIndex)
                    | dismissBits == 256;
            Object cachedSave = composer.P();
            if (saveInvalid || cachedSave == empty) {
                m_2 saveAction = new m_2(save, changedState, showUnsavedDialog, labelledState, slotLabelsState, errorState, templatesState, templates, selectedIndex, dismiss);
                composer.k0(saveAction);
                cachedSave = saveAction;
            }
            r2.a_2 onSave = (r2.a_2) cachedSave;
            composer.p(false);
            // 3126 is 3072+48+6, so EditorFrame treats content, title and subtitle as already
            // settled and checks only onClose, its dismiss. Its skip test 1171/1170 then hinges on
            // that single check.
            EditorFrame(3126, composer,
                    i_2.d(-1937436249,
                    new EditorsKt$TemplateEditor$1(selectedIndex, focusRequester, contentHints, editorText, templatesState, currentTemplate, changedState, labelledState, slotLabelsState, keyboardController, errorState, onSave), composer),
                    "Nhập tin nhắn mẫu",
                    "9 mẫu tin · Cá nhân hóa theo từng khách hàng", onClose);
            // The dialog is drawn only while the flag is true. Its content lambdas capture onSave
            // and dismiss, and D_2 captures the flag holder.
            if ((Boolean) showUnsavedDialog.getValue()) {
                composer.a0(5004770);
                Object cachedHide = composer.P();
                if (cachedHide == empty) {
                    cachedHide = new D_2(8, showUnsavedDialog);
                    composer.k0(cachedHide);
                }
                r2.a_2 hideDialog = (r2.a_2) cachedHide;
                composer.p(false);
                o2.a(hideDialog, i_2.d(2022566872, new EditorsKt$TemplateEditor$3(onSave), composer), null,
                        i_2.d(-1854511722, new EditorsKt$TemplateEditor$4(dismiss), composer), null,
                        ComposableSingletons$EditorsKt.getLambda$_1436623020$app_release(),
                        ComposableSingletons$EditorsKt.getLambda$919804979$app_release(), null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772598, 16276);
            }
        }
        // The scope is stored only when t() returns one. The stored object receives the unchanged
        // changed value, not the computed param.
        final s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new P2.n_2(templates, bankStart, dismiss, slotsLabelled, customSlotLabels, save, changed);
        }
    }

    /**
     * Trình soạn thảo để thêm hoặc sửa một khách hàng.
     */
    public static final void CustomerEditor(final Customer initial, r2.a_2 dismiss, final r2.c_2 save, s_2 composer, int changed) {
        j_2.e(dismiss, "dismiss");
        j_2.e(save, "save");
        composer.b0(-820872706);
        // Initial gets 4/2 and is compared with f() when bit 8 of changed is clear, otherwise with
        // h(). Dismiss gets 32/16 only when changed leaves mask 48 clear. Save always gets
        // 256/128.
        final int dirty = (((changed & 8) == 0 ? composer.f(initial) : composer.h(initial)) ? 4 : 2) | changed | ((changed & 48) == 0 ? (composer.h(dismiss) ? 32 : 16) : 0) | (composer.h(save) ? 256 : 128);
        // 147 = 128 + 16 + 2 + 1 and 146 drops bit 0. Bit 16 belongs to dismiss, which is
        // checked here unless changed already sets one of its bits.
        if ((dirty & 147) == 146 && composer.E()) {
            composer.V();
        } else {
            String title;
            // The key holds the customer's id, or null when adding, so the field list is tied to
            // which customer is being edited.
            final Object[] keys = {initial != null ? initial.getId() : null};
            composer.a0(5004770);
            // The fields are rebuilt when initial's check set bit 4, or when bit 8 is set and
            // h(initial) is true. For example, dirty & 14 equal to 4 means a changed initial.
            boolean invalid = (dirty & 14) == 4 || (dirty & 8) != 0 && composer.h(initial);
            Object cachedFields = composer.P();
            U_2 empty = n_2.a;
            if (invalid || cachedFields == empty) {
                cachedFields = new A.d_2(15, initial);
                composer.k0(cachedFields);
            }
            r2.a_2 fieldsInit = (r2.a_2) cachedFields;
            composer.p(false);
            final Z_2 fields = (Z_2) k_2.f(keys, fieldsInit, composer, 0);
            final Object[] errorKeys = new Object[0];
            composer.a0(1849434622);
            Object cachedError = composer.P();
            if (cachedError == empty) {
                // Both error holders are created once and later read as Booleans, for field 2 and
                // field 9 respectively.
                cachedError = new B1.a_2(22);
                composer.k0(cachedError);
            }
            r2.a_2 errorInit = (r2.a_2) cachedError;
            composer.p(false);
            final Z_2 error = (Z_2) k_2.f(errorKeys, errorInit, composer, 48);
            final Object[] slotErrorKeys = new Object[0];
            composer.a0(1849434622);
            Object cachedSlotError = composer.P();
            if (cachedSlotError == empty) {
                cachedSlotError = new B1.a_2(23);
                composer.k0(cachedSlotError);
            }
            r2.a_2 slotErrorInit = (r2.a_2) cachedSlotError;
            composer.p(false);
            final Z_2 slotError = (Z_2) k_2.f(slotErrorKeys, slotErrorInit, composer, 48);
            // A null initial means a new customer, which picks the add title; otherwise the edit
            // title is used.
            if (initial == null) {
                title = "Thêm khách hàng";
            } else {
                title = "Sửa khách hàng";
            }
            // 3120 = 3072 + 48 leaves title's bits clear, so EditorFrame compares the title,
            // which switches between add and edit; subtitle and content are passed as already
            // settled, and dismiss carries its own result from dirty.
            EditorsKt.EditorFrame(3120 | (dirty << 3 & 0x380), composer, i_2.d(96337436, new r2.f_2() {

                // Content lambda for the frame. It builds a weighted, padded column holding one
                // text field per field label, an optional note, a divider and a save button.
                @Override
                public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
                    u.s_2 column = (u.s_2) receiver;
                    s_2 innerComposer = (s_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    j_2.e(column, "$this$EditorFrame");
                    // When the caller left mask 6 clear, the column's check adds 4 or 2. Mask 0x13
                    // is 16+2+1, and drawing is skipped only when the result equals 18 and E()
                    // returns true.
                    if ((((flags & 6) == 0 ? flags | (innerComposer.f(column) ? 4 : 2) : flags) & 0x13) != 18 || !innerComposer.E()) {
                        if (!(1.0F > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        r_2 weighted = A_2.H(new LayoutWeightElement(1.0F, false), A_2.E(innerComposer), true);
                        // The same 12 sets the padding's second value here and the corner size of
                        // each field's shape below.
                        float spacing = 12;
                        r_2 padded = androidx.compose.foundation.layout.b_2.j(weighted, 20, spacing);
                        u.r_2 measurePolicy = u.q_2.a(u.i_2.g(10), g0.c_2.p, innerComposer, 6);
                        long keyHash = innerComposer.T;
                        // Folds the 64-bit value into an int by XORing its high and low halves.
                        // For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        n0_2 locals = innerComposer.l();
                        r_2 materialized = g0.a_2.c(innerComposer, padded);
                        F0.j_2.b.getClass();
                        E_2 factory = F0.i_2.b;
                        innerComposer.d0();
                        if (innerComposer.S) {
                            innerComposer.k(factory);
                        } else {
                            innerComposer.n0();
                        }
                        U.b_2.x(innerComposer, measurePolicy, F0.i_2.e);
                        U.b_2.x(innerComposer, locals, F0.i_2.d);
                        F0.h_2 setHash = F0.i_2.f;
                        // The key is written only when S is set or the cached value differs from
                        // compositeKey, which avoids repeated writes for an unchanged key.
                        if (innerComposer.S || !j_2.a(innerComposer.P(), compositeKey)) {
                            l.a_2.t(compositeKey, innerComposer, compositeKey, setHash);
                        }
                        U.b_2.x(innerComposer, materialized, F0.i_2.c);
                        innerComposer.a0(983418747);
                        final Iterator<String> labels = WorkspaceKt.getFieldLabels().iterator();
                        int index = 0;
                        U_2 emptyMarker = n_2.a;
                        // Walks the labels with a manual index. The fields list must have at least
                        // as many entries as there are labels, since get(index) is called for each
                        // one.
                        while (labels.hasNext()) {
                            final String label = labels.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                p_2.b0();
                                throw null;
                            }
                            // A final copy of this iteration's index lets the lambdas below
                            // capture their own field number.
                            final int fieldIndex = index;
                            String value = (String) ((List) fields.getValue()).get(index);
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                            innerComposer.a0(983427434);
                            // Fields that map to a message token show the token name.
                            c0.d_2 tokenHint = index < WorkspaceKt.getTokens().size()
                                    && ((CharSequence) WorkspaceKt.getTokens().get(index)).length() > 0
                                    ? i_2.d(630328102, new r2.e_2() {

                                        @Override
                                        public final Object invoke(Object hintComposerArg, Object hintFlagsArg) {
                                            s_2 hintComposer = (s_2) hintComposerArg;
                                            // Each slot lambda checks the same two bits: a value
                                            // of 2 with E() returning true takes the V() path
                                            // instead of drawing text.
                                            if ((((Number) hintFlagsArg).intValue() & 3) == 2 && hintComposer.E()) {
                                                hintComposer.V();
                                            } else {
                                                g3.b("Biến " + String.valueOf(WorkspaceKt.getTokens().get(fieldIndex)), null, 0L, 0L, null, 0L, null, 0L, 0,
                                                        false, 0, 0, null, hintComposer, 0, 0, 262142);
                                            }
                                            return d2.m_2.a;
                                        }
                                    }, innerComposer) : null;
                            innerComposer.p(false);
                            // Only field 2 and field 9 can show an error. Index 9 is column J,
                            // since 9+65 is 'J', the column the legacy note refers to.
                            boolean isError = index == 2 && (Boolean) error.getValue() || index == 9 && (Boolean) slotError.getValue();
                            innerComposer.a0(983433965);
                            // Field 2 shows a fixed text only while its error is set. Field 9
                            // always shows a text, which switches with slotError. Every other
                            // field gets none.
                            c0.d_2 supportingText = index == 2 && ((Boolean) error.getValue()).booleanValue()
                                    ? ComposableSingletons$EditorsKt.getLambda$_110909731$app_release()
                                    : index == 9 ? i_2.d(766590534, new r2.e_2() {

                                        @Override
                                        public final Object invoke(Object slotComposerArg, Object slotFlagsArg) {
                                            s_2 slotComposer = (s_2) slotComposerArg;
                                            if ((((Number) slotFlagsArg).intValue() & 3) == 2 && slotComposer.E()) {
                                                slotComposer.V();
                                            } else {
                                                // While slotError is set it asks for template 1–9 or
                                                // a blank; otherwise it says a blank uses the
                                                // currently selected template.
                                                g3.b(((Boolean) slotError.getValue()).booleanValue()
                                                        ? "Chọn mẫu 1–9 hoặc để trống"
                                                        : "Để trống để dùng mẫu đang chọn", null, 0L, 0L, null,
                                                        0L, null, 0L, 0, false, 0, 0, null, slotComposer, 0, 0, 262142);
                                            }
                                            return d2.m_2.a;
                                        }
                                    }, innerComposer) : null;
                            innerComposer.p(false);
                            // Fields 2 and 9, the same ones that carry error flags, each get their
                            // own first argument (4 and 3). All other fields share 1.
                            j0_2 keyboardOptions = new j0_2(index != 2 ? index != 9 ? 1 : 3 : 4, 0, 123);
                            B.d_2 shape = B.e_2.a(spacing);
                            innerComposer.a0(-1746271574);
                            // The change handler is rebuilt when fields, error or the index
                            // changes. X0_2 captures the index, so each field writes to its own
                            // slot.
                            boolean fieldInvalid = innerComposer.f(fields) | innerComposer.d(index) | innerComposer.f(error);
                            Object cachedChange = innerComposer.P();
                            if (fieldInvalid || cachedChange == emptyMarker) {
                                cachedChange = new X0_2(index, fields, error);
                                innerComposer.k0(cachedChange);
                            }
                            r2.c_2 onValueChange = (r2.c_2) cachedChange;
                            innerComposer.p(false);
                            X1_2.b(value, onValueChange, fillWidth, false, null, i_2.d(125594642, new r2.e_2() {

                                @Override
                                public final Object invoke(Object labelComposerArg, Object labelFlagsArg) {
                                    s_2 labelComposer = (s_2) labelComposerArg;
                                    if ((((Number) labelFlagsArg).intValue() & 3) == 2 && labelComposer.E()) {
                                        labelComposer.V();
                                    } else {
                                        // Column letter (A, B, ...) followed by the field label.
                                        g3.b((char) (fieldIndex + 65) + " · " + label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelComposer, 0,
                                                0, 262142);
                                    }
                                    return d2.m_2.a;
                                }
                            }, innerComposer),
                                    tokenHint, null, null, supportingText, isError, null, keyboardOptions, null, true, 0, 0, shape, null, innerComposer, 1573248, 12582912, 6115128);
                            index = nextIndex;
                        }
                        innerComposer.p(false);
                        innerComposer.a0(983448407);
                        String legacyMessage;
                        // The note appears only when editing a customer whose legacy message is
                        // non-null and non-empty, and it points to column J, field index 9.
                        if (initial != null) {
                            legacyMessage = initial.getLegacyMessage();
                        } else {
                            legacyMessage = null;
                        }
                        if (legacyMessage != null && legacyMessage.length() != 0) {
                            N_2 textStyle = ((J3) innerComposer.j(K3.a)).l;
                            g3.b("Nội dung riêng từ bản 0.2 đã được bảo toàn. Chọn số mẫu ở cột J để dùng mẫu thay thế.",
                                    null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, innerComposer, 6, 0, 131066);
                        }
                        innerComposer.p(false);
                        innerComposer.p(true);
                        o2.f(null, 0.0F, ThemeKt.getLine(), innerComposer, 0, 3);
                        innerComposer.a0(-1224400529);
                        // The save action is rebuilt when any captured holder changes, when save
                        // changes, or when h(initial) reports a different initial.
                        boolean saveInvalid = innerComposer.f(fields) | innerComposer.f(error) | innerComposer.f(slotError) | innerComposer.f(save) | innerComposer.h(initial);
                        Object cachedSave = innerComposer.P();
                        if (saveInvalid || cachedSave == emptyMarker) {
                            // Captures save, initial, fields and both error holders, so one
                            // callback can read the edits and set either error flag.
                            o_2 saveAction = new o_2((Object) save, (Object) initial, (Object) fields, (Object) error,
                                    (Object) slotError, 0);
                            innerComposer.k0(saveAction);
                            cachedSave = saveAction;
                        }
                        r2.a_2 onSave = (r2.a_2) cachedSave;
                        innerComposer.p(false);
                        o2.b(onSave, androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a,
                                16), 48), false, B.e_2.a(14), null, null, null, null,
                                ComposableSingletons$EditorsKt.getLambda$_1621868020$app_release(), innerComposer, 805306416, 500);
                    } else {
                        innerComposer.V();
                    }
                    return d2.m_2.a;
                }
            }, composer), title, "Thông tin và dữ liệu cá nhân hóa tin nhắn", dismiss);
        }
        final s0_2 scope = composer.t();
        if (scope != null) {
            // Stores the original arguments, including the unchanged changed value, and not the
            // computed dirty mask.
            scope.d = new l_2(initial, dismiss, save, changed);
        }
    }

    /**
     * Khung chung của các trình soạn thảo: tiêu đề, mô tả và nội dung.
     */
    private static final void EditorFrame(int changed, s_2 composer, c0.d_2 content, String title, String subtitle, r2.a_2 dismiss) {
        int dirty;
        composer.b0(-1743530430);
        // Each argument is checked only when the caller left its bit pair at zero; a non-zero pair
        // is taken as given. Title uses 6, subtitle 48, dismiss 384 and content 3072. With changed
        // 3126, only dismiss is checked here.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.f(subtitle) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.h(dismiss) ? 256 : 128);
        }
        if ((changed & 3072) == 0) {
            dirty |= (composer.h(content) ? 2048 : 1024);
        }
        // 1171 is 1024+128+16+2+1. Skipping needs the lower bit for title, subtitle, dismiss and
        // content, bit 0 clear, and E() returning true.
        if ((dirty & 1171) == 1170 && composer.E()) {
            composer.V();
        } else {
            // Shifting by 6 moves dismiss's bits 128 and 256 down to 2 and 4, and 0x1b0 adds 432.
            // For example, dirty holding 256 gives 4 | 432 = 436.
            A_2.b(dismiss, new t_2(3), i_2.d(-1518644981, new EditorsKt$EditorFrame$1(content, dismiss, title, subtitle), composer), composer,
                    dirty >> 6 & 0xe | 0x1b0);
        }
        final s0_2 scope = composer.t();
        if (scope != null) {
            // The stored object gets the original changed value and a trailing 1, together with
            // all four arguments.
            scope.d = new I_2(title, subtitle, dismiss, content, changed, 1);
        }
    }

    /**
     * Gọi lại EditorFrame khi cần vẽ lại.
     */
    public static void EditorFrameForced(int changed, s_2 composer, c0.d_2 content, String title, String subtitle, r2.a_2 dismiss) {
        // Sets bit 0 of changed and passes it through U.b_2.A before forwarding all other
        // arguments unchanged.
        EditorsKt.EditorFrame(U.b_2.A(changed | 1), composer, content, title, subtitle, dismiss);
    }

    /**
     * Unboxes the holder's value. A null value would throw NullPointerException on unboxing.
     */
    public static final boolean _access$TemplateEditor$lambda$42(Z_2 state) {
        return (Boolean) state.getValue();
    }
}
