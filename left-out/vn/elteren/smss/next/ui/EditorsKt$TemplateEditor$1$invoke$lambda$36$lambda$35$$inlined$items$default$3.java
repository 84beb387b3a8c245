/*
 * For each list index, looks up the item at that index and returns null. Every index in range
 * therefore maps to the same null result.
 */
package vn.elteren.smss.next.ui;

import java.util.List;

public final class EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$3 implements r2.c_2 {
    final List $items;

    public EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$3(List list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // The looked-up value is not used. An index outside the list's range makes get throw.
        this.$items.get(index);
        return null;
    }
}
