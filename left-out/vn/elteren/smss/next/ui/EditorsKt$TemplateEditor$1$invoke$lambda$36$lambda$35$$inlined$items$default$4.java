/*
 * Emits one selectable chip for each index of $items, where each item is a Number read as a slot.
 * The chip is selected when the shared counter equals the slot, and disabled while the shared
 * saving flag is set. It has a 10-unit rounded shape. Its semantics description, click action and
 * label come from TemplateEditor$1$2$1$1$1$1, $2$1 and $3. The semantics and click objects are
 * remembered and rebuilt only when their keys change.
 */
package vn.elteren.smss.next.ui;

import R.W_2;

import U.Z_2;
import U.e0_2;
import U.n_2;
import U.s_2;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import c0.i_2;

import d2.m_2;

import java.util.List;

import r2.g_2;

public final class EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$4 implements g_2 {
    final List $items;
    final e0_2 $index$delegate$inlined;
    final Z_2 $saving$delegate$inlined;

    public EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$4(List list, e0_2 counter, Z_2 mutableState) {
        this.$items = list;
        this.$index$delegate$inlined = counter;
        this.$saving$delegate$inlined = mutableState;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        w.b_2 lazyItemScope = (w.b_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        s_2 composer = (s_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int dirty;
        // The bits 4 and 2 record whether the scope changed, and the bits 32 and 16 record whether
        // the index changed. Each pair is computed only when the caller left its mask, 6 or 48, at
        // zero.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The chip is emitted only when S accepts the dirty flags; otherwise V() is called and the
        // method returns unit.
        if (composer.S(dirty & 1, (dirty & 147) != 146)) {
            // Each item must be a Number; any other element type makes this cast throw.
            int slot = ((Number) this.$items.get(index)).intValue();
            composer.a0(885451366);
            e0_2 counter = this.$index$delegate$inlined;
            // For example, a counter value of 2 marks the chip for slot 2 as selected, and the
            // chips for all other slots as not selected.
            boolean selected = counter.g() == slot;
            Z_2 mutableState = this.$saving$delegate$inlined;
            boolean enabled = !EditorsKt._access$TemplateEditor$lambda$42(mutableState);
            B.d_2 shapes = B.e_2.a(10);
            composer.a0(5004770);
            boolean changed = composer.d(slot);
            Object objRememberedValue = composer.P();
            // The semantics lambda is rebuilt only when d(slot) reports a change or the stored
            // value is the n_2.a sentinel.
            if (changed || objRememberedValue == n_2.a) {
                objRememberedValue = new EditorsKt$TemplateEditor$1$2$1$1$1$1(slot);
                composer.k0(objRememberedValue);
            }
            composer.p(false);
            AppendedSemanticsElement appendedSemanticsElement = new AppendedSemanticsElement((r2.c_2) objRememberedValue, false);
            composer.a0(-1633490746);
            // The single | evaluates both f(counter) and d(slot) on every pass; with || a true
            // first result would skip d(slot).
            boolean counterOrSlotChanged = composer.f(counter) | composer.d(slot);
            Object objRememberedValue2 = composer.P();
            if (counterOrSlotChanged || objRememberedValue2 == n_2.a) {
                objRememberedValue2 = new EditorsKt$TemplateEditor$1$2$1$1$2$1(slot, counter);
                composer.k0(objRememberedValue2);
            }
            composer.p(false);
            W_2.d(selected, (r2.a_2) objRememberedValue2, i_2.d(-126253754, new EditorsKt$TemplateEditor$1$2$1$1$3(slot), composer),
                    appendedSemanticsElement, enabled, null, shapes, null, null, null, composer, 384, 3936);
            // Closes the group opened by a0(885451366), so that every path that emits a chip
            // leaves the group balanced.
            composer.p(false);
            return m_2.a;
        }
        composer.V();
        return m_2.a;
    }
}
