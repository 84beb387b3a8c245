/*
 * Fills a lazy column with one entry per element of a captured list. invoke builds three helpers
 * over the same list, used as the key, type and view parts of each item. It hands them to the
 * scope's n method together with the list's size. The selection flag, the selected-key set and the
 * four state holders go only to the view helper.
 */
package app.actions;

import java.util.HashSet;
import java.util.List;

import app.sending.mapper.ValueMapper;

import vn.elteren.smss.next.ui.HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$2;
import vn.elteren.smss.next.ui.HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$3;
import vn.elteren.smss.next.ui.HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$4;

public final class LazyListBuilder implements r2.c_2 {
    public final List items;
    public final boolean enabled;
    public final HashSet selected;
    public final U.Z_2 stateA;
    public final U.Z_2 stateB;
    public final U.Z_2 stateC;
    public final U.Z_2 stateD;

    public LazyListBuilder(List items, boolean selectable, HashSet selectedKeys, U.Z_2 history, U.Z_2 isPreview, U.Z_2 credential, U.Z_2 isInputMode) {
        this.items = items;
        this.enabled = selectable;
        this.selected = selectedKeys;
        this.stateA = history;
        this.stateB = isPreview;
        this.stateC = credential;
        this.stateD = isInputMode;
    }

    public final Object invoke(Object obj) {
        w.g_2 lazyScope = (w.g_2) obj;
        s2.j_2.e(lazyScope, "$this$LazyColumn");

        // A new ValueMapper(15) is made on every call and given only to the key helper.
        ValueMapper valueMapper = new ValueMapper(15);
        List list = this.items;

        // The item count is read once, at the time of this call, and passed alongside the helpers,
        // which keep the list itself.
        int lazyItems_size = list.size();
        HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$2 lazyItems_key = new HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$2(valueMapper, list);
        HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$3 lazyItems_type = new HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$3(list);
        HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$4 lazyItems_view = new HomeKt$SMSSApp$7$invoke$lambda$47$lambda$43$lambda$42$lambda$41$lambda$40$$inlined$items$default$4(list, this.enabled, this.selected, this.stateA, this.stateB, this.stateC, this.stateD);

        // The view helper is wrapped in a c0.d_2 together with a fixed int and true before it is
        // passed in.
        lazyScope.n(lazyItems_size, lazyItems_key, lazyItems_type, new c0.d_2(802480018, true, lazyItems_view));

        return d2.m_2.a;
    }
}
