/*
 * One problem found while reviewing an import: the source row number, the text that caused it and
 * a reason message. reviewImport creates these for rows with a problem, wrong column counts, bad
 * column J values and invalid or missing phone numbers. It passes the raw or split cell text as
 * the value.
 */
package vn.elteren.smss.next.data;

import kotlin.jvm.internal.Intrinsics;

public final class ImportIssue {
    private final int row;
    private final String value;
    private final String reason;

    /**
     * value and reason must be non-null; reviewImport may pass an empty string as value when a
     * phone candidate is blank.
     */
    public ImportIssue(int row, String value, String reason) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.row = row;
        this.value = value;
        this.reason = reason;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportIssue)) {
            return false;
        }
        ImportIssue that = (ImportIssue) other;
        if (this.row != that.row) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        }
        return true;
    }

    public final String getReason() {
        return this.reason;
    }

    public final int getRow() {
        return this.row;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Computes (31 * row + hash of value) * 31 + hash of reason, using the same three fields as
     * equals.
     */
    public int hashCode() {
        int result = (this.row * 31 + this.value.hashCode()) * 31;
        return this.reason.hashCode() + result;
    }

    public String toString() {
        return "ImportIssue(row=" + this.row + ", value=" + this.value + ", reason=" + this.reason + ')';
    }
}
