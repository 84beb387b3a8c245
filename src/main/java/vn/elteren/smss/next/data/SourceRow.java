/*
 * Value holder for one source row: its number, its cells as text and an optional problem message,
 * with equality, hashing and a text form over all three fields.
 */
package vn.elteren.smss.next.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SourceRow {
    private final int number;
    private final List<String> cells;
    private final String problem;

    /**
     * Arguments come as number, problem, cells, which differs from the field order. cells is
     * checked for null, and problem may be null.
     */
    public SourceRow(int number, String problem, List cells) {
        Intrinsics.checkNotNullParameter(cells, "cells");
        this.number = number;
        this.cells = cells;
        this.problem = problem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceRow)) {
            return false;
        }
        SourceRow sourceRow = (SourceRow) obj;
        return this.number == sourceRow.number && Intrinsics.areEqual(this.cells, sourceRow.cells) && Intrinsics.areEqual(this.problem, sourceRow.problem);
    }

    public final List<String> getCells() {
        return this.cells;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getProblem() {
        return this.problem;
    }

    @Override
    public final int hashCode() {
        // Folds in number first, then cells, then problem, with a null problem counting as 0.
        int hash = ((this.cells.hashCode() + (this.number * 31)) * 31) + 0;
        String problem = this.problem;
        return hash + (problem != null ? problem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SourceRow(number=" + this.number + ", cells=" + this.cells + ", problem=" + this.problem + ")";
    }
}
