/*
 * Click handler for one issue row. It stores the issue's row number in editingState and sets
 * editErrorState to null, so an error stored for an earlier edit is not kept once a new row is
 * chosen.
 */
package vn.elteren.smss.next.ui;

import U.Z_2;

import d2.m_2;

import vn.elteren.smss.next.data.ImportIssue;

final class IssueEditAction implements r2.a_2 {
    final ImportIssue issue;
    final Z_2 editingState;
    final Z_2 editErrorState;

    public IssueEditAction(ImportIssue issue, Z_2 editingState, Z_2 editErrorState) {
        this.issue = issue;
        this.editingState = editingState;
        this.editErrorState = editErrorState;
    }

    @Override
    public final Object invoke() {
        Integer num = this.issue.getRow();
        this.editingState.setValue(num);
        this.editErrorState.setValue(null);
        return m_2.a;
    }
}
