/*
 * Runs onMatch only when the busy state reads false and all three live states match the values
 * captured at construction. When it is not busy but a check fails, it sets resultFlag to true
 * instead. When it is busy it does nothing. Every call returns d2.m_2.a.
 */
package app.actions;

import java.util.List;

import app.collect.j_2;

public final class ConditionalSubmitAction implements r2.a_2 {
    public final List expectedFirst;
    public final boolean expectedFlag;
    public final List expectedSecond;
    public final r2.a_2 onMatch;
    public final U.Z_2 busy;
    public final U.Z_2 listState;
    public final U.Z_2 flagState;
    public final U.Z_2 secondListState;
    public final U.Z_2 resultFlag;

    public ConditionalSubmitAction(List expectedFirst, boolean expectedFlag, List expectedSecond, r2.a_2 onMatch, U.Z_2 busy, U.Z_2 listState, U.Z_2 flagState, U.Z_2 secondListState, U.Z_2 resultFlag) {
        this.expectedFirst = expectedFirst;
        this.expectedFlag = expectedFlag;
        this.expectedSecond = expectedSecond;
        this.onMatch = onMatch;
        this.busy = busy;
        this.listState = listState;
        this.flagState = flagState;
        this.secondListState = secondListState;
        this.resultFlag = resultFlag;
    }

    @Override
    public final Object invoke() {
        if (!((Boolean) this.busy.getValue()).booleanValue()) {
            // Both lists are compared with j_2.a, against expectedFirst and expectedSecond, and
            // the flag state must equal expectedFlag exactly. The checks run left to right and
            // stop at the first failure, so a failed first-list check skips reading the later
            // states.
            if (j_2.a((List) this.listState.getValue(), this.expectedFirst) && ((Boolean) this.flagState.getValue()).booleanValue() == this.expectedFlag && j_2.a((List) this.secondListState.getValue(), this.expectedSecond)) {
                this.onMatch.invoke();
            } else {
                this.resultFlag.setValue(Boolean.TRUE);
            }
        }
        return d2.m_2.a;
    }
}
