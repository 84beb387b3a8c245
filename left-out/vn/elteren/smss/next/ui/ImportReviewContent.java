/*
 * Fills a list scope for the import review dialog. It adds a header item from the review, then a
 * summary item from the ok and skip counts, the expanded flag and two edit states. After that it
 * adds either an issues header plus one row per ImportIssue, or a single shared placeholder item
 * when the review has no issues. Blocks built here are wrapped in c0.d_2 with a fixed integer and
 * added through l.a_2.o or scope.n.
 */
package vn.elteren.smss.next.ui;

import U.Z_2;

import d2.m_2;

import java.util.ArrayList;
import java.util.List;

import app.collect.j_2;

import vn.elteren.smss.next.data.ImportIssue;
import vn.elteren.smss.next.data.ImportReview;

import app.poll.g_2;

public final class ImportReviewContent implements r2.c_2 {
    public final ImportReview review;
    public final int okCount;
    public final int skipCount;
    public final boolean expanded;
    public final Z_2 editingState;
    public final Z_2 textState;
    public final r2.a_2 onConfirm;
    public final r2.f_2 issueRow;
    public final Z_2 filterState;
    public final Z_2 selectionState;

    public ImportReviewContent(ImportReview review, int okCount, int skipCount, boolean expanded,
            Z_2 editingState, Z_2 textState, r2.a_2 onConfirm,
            r2.f_2 issueRow, Z_2 filterState, Z_2 selectionState) {
        this.review = review;
        this.okCount = okCount;
        this.skipCount = skipCount;
        this.expanded = expanded;
        this.editingState = editingState;
        this.textState = textState;
        this.onConfirm = onConfirm;
        this.issueRow = issueRow;
        this.filterState = filterState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        final g_2 scope = (g_2) scopeObj;
        j_2.e(scope, "$this$LazyColumn");
        ImportReviewKt$ImportReviewDialog$2$1$1$2$1$1 headerBlock = new ImportReviewKt$ImportReviewDialog$2$1$1$2$1$1(review);
        l.a_2.o(scope, null, new c0.d_2(-1727990476, true, headerBlock), 3);

        boolean expanded = this.expanded;
        ImportReviewKt$ImportReviewDialog$2$1$1$2$1$2 summaryBlock = new ImportReviewKt$ImportReviewDialog$2$1$1$2$1$2(
                okCount, skipCount, expanded, editingState, textState);
        l.a_2.o(scope, null, new c0.d_2(-554362467, true, summaryBlock), 3);

        // getIssues is cast to ArrayList here and again below, so it must return an ArrayList or
        // the cast throws. An empty list takes the else branch.
        if (!((ArrayList) review.getIssues()).isEmpty()) {
            // Within this content, onConfirm is handed on only through this issues header, so it
            // is wired in only when at least one issue exists.
            ImportReviewKt$ImportReviewDialog$2$1$1$2$1$3 issuesHeaderBlock = new ImportReviewKt$ImportReviewDialog$2$1$1$2$1$3(
                    review, onConfirm, expanded);
            l.a_2.o(scope, null, new c0.d_2(-1825795847, true, issuesHeaderBlock), 3);

            final List<ImportIssue> issues = review.getIssues();
            // count is read once and fixes how many rows scope.n adds. For three issues it adds
            // three rows, each built by itemBlock from the same issues list, issueRow, review,
            // flag and states.
            final int count = ((ArrayList) issues).size();
            ImportReviewKt$ImportReviewDialog$2$1$invoke$lambda$11$lambda$7$lambda$6$$inlined$items$default$3 typeBlock =
                    new ImportReviewKt$ImportReviewDialog$2$1$invoke$lambda$11$lambda$7$lambda$6$$inlined$items$default$3(issues);
            ImportReviewKt$ImportReviewDialog$2$1$invoke$lambda$11$lambda$7$lambda$6$$inlined$items$default$4 itemBlock =
                    new ImportReviewKt$ImportReviewDialog$2$1$invoke$lambda$11$lambda$7$lambda$6$$inlined$items$default$4(
                            issues, issueRow, review, expanded, filterState, selectionState);
            // The key argument is null here, whereas the history list passes a key block.
            scope.n(count, null, typeBlock, new c0.d_2(802480018, true, itemBlock));
        } else {
            // With no issues, one prebuilt lambda from ComposableSingletons$ImportReviewKt
            // replaces both the issues header and the rows.
            l.a_2.o(scope, null, ComposableSingletons$ImportReviewKt.getLambda$514277392$app_release(), 3);
        }
        return m_2.a;
    }
}
