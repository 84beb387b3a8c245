/*
 * Button label that shows "Đang lưu…" while the saving flag is set and "Lưu mẫu tin" when it is
 * clear. The flag is read from the shared saving state on each composition.
 */
package vn.elteren.smss.next.ui;

import R.g3;

import U.Z_2;
import U.s_2;

import d2.m_2;

import app.collect.j_2;

import app.layout.V_2;

final class EditorsKt$TemplateEditor$1$4$2 implements r2.f_2 {
    final Z_2 $saving$delegate;

    public EditorsKt$TemplateEditor$1$4$2(Z_2 mutableState) {
        this.$saving$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object rowScopeArg, Object composerArg, Object changedArg) {
        V_2 rowScope = (V_2) rowScopeArg;
        s_2 composer = (s_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        j_2.e(rowScope, "$this$Button");
        // Unlike the two-argument lambdas, which mask with 3, this one masks the flags with 17.
        // Output is skipped only when the result equals 16 and E() is true.
        if ((changed & 17) == 16 && composer.E()) {
            composer.V();
        } else {
            // The saving flag is read through _access$TemplateEditor$lambda$42 on the state object
            // shared with the items lambda, which uses the same flag to disable the chips.
            g3.b(EditorsKt._access$TemplateEditor$lambda$42(this.$saving$delegate) ? "Đang lưu…" : "Lưu mẫu tin", null,
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return m_2.a;
    }
}
