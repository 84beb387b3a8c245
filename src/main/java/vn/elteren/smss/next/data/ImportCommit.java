/*
 * Immutable pair of counts, added and skippedDuplicates, that compares, hashes and prints by both
 * values.
 */
package vn.elteren.smss.next.data;

public final class ImportCommit {
    private final int added;
    private final int skippedDuplicates;

    public ImportCommit(int added, int skippedDuplicates) {
        this.added = added;
        this.skippedDuplicates = skippedDuplicates;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportCommit)) {
            return false;
        }
        ImportCommit that = (ImportCommit) other;
        if (this.added != that.added) {
            return false;
        }
        if (this.skippedDuplicates != that.skippedDuplicates) {
            return false;
        }
        return true;
    }

    public final int getAdded() {
        return this.added;
    }

    public final int getSkippedDuplicates() {
        return this.skippedDuplicates;
    }

    /**
     * Integer.hashCode returns the value itself, so this is 31 times added plus skippedDuplicates;
     * 3 added and 2 skipped give 95.
     */
    public int hashCode() {
        return (Integer.hashCode(this.added) * 31) + Integer.hashCode(this.skippedDuplicates);
    }

    public String toString() {
        return "ImportCommit(added=" + this.added + ", skippedDuplicates=" + this.skippedDuplicates + ')';
    }
}
