/*
 * Fills the send history list with fixed-key items "summary" and "filters", then an "empty" item
 * when itemsState holds no entries. Next comes one row per entry, with keys derived through an
 * L2.e_2 mapper, and finally a "more" item when the filter matches more sessions than the current
 * page size. The item blocks read the summary, filter, items and page-size states passed in. The
 * more block receives pageSizeState, filter, itemsState and summaryState together.
 */
package vn.elteren.smss.next.ui;

import U.P0_2;
import U.Z_2;
import U.e0_2;

import d2.m_2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.collect.j_2;

import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.HistoryFilter;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SendSummary;

import app.poll.g_2;

public final class SendHistoryContent implements r2.c_2 {
    public final HistoryFilter filter;
    public final SendSession session;
    public final WorkspaceModel workspace;

    public final Z_2 summaryState;
    public final Z_2 filtersState;
    public final P0_2 itemsState;
    public final SimpleDateFormat dateFormat;
    public final e0_2 pageSizeState;

    public SendHistoryContent(HistoryFilter filter, SendSession session, WorkspaceModel workspace,
                              Z_2 summaryState, Z_2 filtersState,
                              Z_2 itemsState, SimpleDateFormat dateFormat,
                              e0_2 pageSizeState) {
        this.filter = filter;
        this.session = session;
        this.workspace = workspace;
        this.summaryState = summaryState;
        this.filtersState = filtersState;
        this.itemsState = itemsState;
        this.dateFormat = dateFormat;
        this.pageSizeState = pageSizeState;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        g_2 scope = (g_2) scopeObj;
        j_2.e(scope, "$this$LazyColumn");

        SendHistoryKt$SendHistoryScreen$1$4$1$1 summaryBlock =
                new SendHistoryKt$SendHistoryScreen$1$4$1$1(summaryState, workspace, session);
        // Each fixed item gets a string key and the argument 2 for l.a_2.o, whereas
        // ImportReviewContent passes null and 3.
        l.a_2.o(scope, "summary", new c0.d_2(367778078, true, summaryBlock), 2);

        SendHistoryKt$SendHistoryScreen$1$4$1$2 filtersBlock =
                new SendHistoryKt$SendHistoryScreen$1$4$1$2(filter, filtersState, summaryState);
        l.a_2.o(scope, "filters", new c0.d_2(1321021575, true, filtersBlock), 2);

        // The empty item is added alongside the rows, not instead of them. With an empty list, the
        // scope.n call below adds zero rows, so only the placeholder appears.
        if (((List) itemsState.getValue()).isEmpty()) {
            l.a_2.o(scope, "empty", ComposableSingletons$SendHistoryKt.getLambda$714267619$app_release(), 2);
        }

        // itemsState is read again here. Its size is captured once so scope.n gets a fixed row
        // count, while keyBlock, typeBlock and itemBlock all share this same items list.
        List items = (List) itemsState.getValue();
        L2.e_2 mapper = new L2.e_2(17);
        int size = items.size();
        SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$2 keyBlock =
                new SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$2(mapper, items);
        SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$3 typeBlock =
                new SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$3(items);
        SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$4 itemBlock =
                new SendHistoryKt$SendHistoryScreen$lambda$55$lambda$54$lambda$53$$inlined$items$default$4(
                        items, dateFormat);
        scope.n(size, keyBlock, typeBlock, new c0.d_2(802480018, true, itemBlock));

        // offer "more" only when a full page is shown and the filter matches further sessions
        int shownCount = ((List) itemsState.getValue()).size();
        int pageSize = pageSizeState.g();
        // Example: with pageSize 50 and 50 rows shown, "more" appears only if filter.count on the
        // current summary exceeds 50. Showing 30 rows, or a count of exactly 50, leaves it out.
        if (shownCount >= pageSize && filter.count((SendSummary) summaryState.getValue()) > pageSizeState.g()) {
            SendHistoryKt$SendHistoryScreen$1$4$1$5 moreBlock =
                    new SendHistoryKt$SendHistoryScreen$1$4$1$5(pageSizeState, filter, itemsState, summaryState);
            l.a_2.o(scope, "more", new c0.d_2(-709978612, true, moreBlock), 2);
        }

        return m_2.a;
    }
}
