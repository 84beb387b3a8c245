/*
 * Holds the outcome of reading an import: the source and sheet, the row count, the customer list,
 * the issue list and the phones already stored. It also keeps counters for duplicates and for
 * skipped header and template rows. acceptedCount works out how many customers qualify under the
 * chosen duplicate rules. rejectedCsv turns the issues into CSV text. The other members are
 * getters, equality, hashing and a text form over all eleven fields.
 */
package vn.elteren.smss.next.data;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ImportReview {
    private final String source;
    private final String sheet;
    private final int rowCount;
    /**
     * Kept as the ArrayList that was passed in. getCustomers hands out this same list, so changes
     * made through it show up in acceptedCount and in equality.
     */
    private final ArrayList customers;
    private final ArrayList issues;
    /**
     * Phones already stored; acceptedCount leaves these out when includeExisting is false.
     */
    private final Set<String> existingPhones;
    private final int duplicateInFile;
    private final int duplicateExisting;
    private final int skippedHeaderRows;
    private final int skippedTemplateRows;
    /**
     * May be null, and equals and hashCode treat null as a value of its own.
     */
    private final ImportTable sourceTable;

    public ImportReview(String source, String sheet, int rowCount, ArrayList customers, ArrayList issues, Set existingPhones, int duplicateInFile, int duplicateExisting, int skippedHeaderRows, int skippedTemplateRows, ImportTable sourceTable) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(existingPhones, "existingPhones");
        this.source = source;
        this.sheet = sheet;
        this.rowCount = rowCount;
        this.customers = customers;
        this.issues = issues;
        this.existingPhones = existingPhones;
        this.duplicateInFile = duplicateInFile;
        this.duplicateExisting = duplicateExisting;
        this.skippedHeaderRows = skippedHeaderRows;
        this.skippedTemplateRows = skippedTemplateRows;
        this.sourceTable = sourceTable;
    }

    // Counts distinct phones, leaving out already stored ones unless includeExisting is set.
    public final int acceptedCount(boolean includeExisting, boolean uniqueOnly) {
        // Without uniqueOnly the count is every customer, duplicates and stored phones included,
        // and includeExisting has no effect.
        if (!uniqueOnly) {
            return this.customers.size();
        }
        ArrayList phones = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.customers, 10));
        Iterator iterator = this.customers.iterator();
        while (iterator.hasNext()) {
            phones.add(((Customer) iterator.next()).getPhone());
        }
        // distinct keeps first-seen order. Example: phones A, B, A, C with C stored give A, B, C.
        // With includeExisting false, A and B are counted for 2; with it true, all three are
        // counted for 3.
        List unique = CollectionsKt.distinct(phones);
        if (unique.isEmpty()) {
            return 0;
        }
        Iterator phoneIterator = unique.iterator();
        int count = 0;
        while (phoneIterator.hasNext()) {
            String phone = (String) phoneIterator.next();
            // count is bumped inside the condition only when the phone is kept. If the count wraps
            // past Integer.MAX_VALUE to a negative number, throwIndexOverflow throws.
            if ((includeExisting || !this.existingPhones.contains(phone)) && (count = count + 1) < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return count;
    }

    // The rejected rows as CSV: a header, then one row per issue with its row number, value and
    // reason.
    public final String rejectedCsv() {
        ArrayList rows = new ArrayList();
        // The header row is always the first entry, so with no issues the list given to csvRows
        // holds just that row.
        rows.add(CollectionsKt.listOf("Dòng", "Giá trị", "Lý do"));
        for (Object issue : this.issues) {
            ImportIssue importIssue = (ImportIssue) issue;
            // The row number is turned into text, and the value and reason are passed as stored.
            rows.add(CollectionsKt.listOf(String.valueOf(importIssue.getRow()), importIssue.getValue(), importIssue.getReason()));
        }
        return CustomerImportKt.csvRows(rows);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportReview)) {
            return false;
        }
        ImportReview importReview = (ImportReview) obj;
        // Compares all eleven fields, and the two lists compare element by element in order.
        return Intrinsics.areEqual(this.source, importReview.source) && Intrinsics.areEqual(this.sheet, importReview.sheet) && this.rowCount == importReview.rowCount && this.customers.equals(importReview.customers) && this.issues.equals(importReview.issues) && Intrinsics.areEqual(this.existingPhones, importReview.existingPhones) && this.duplicateInFile == importReview.duplicateInFile && this.duplicateExisting == importReview.duplicateExisting && this.skippedHeaderRows == importReview.skippedHeaderRows && this.skippedTemplateRows == importReview.skippedTemplateRows && Intrinsics.areEqual(this.sourceTable, importReview.sourceTable);
    }

    public final List<Customer> getCustomers() {
        return this.customers;
    }

    public final int getDuplicateExisting() {
        return this.duplicateExisting;
    }

    public final int getDuplicateInFile() {
        return this.duplicateInFile;
    }

    public final Set<String> getExistingPhones() {
        return this.existingPhones;
    }

    public final List<ImportIssue> getIssues() {
        return this.issues;
    }

    public final int getRowCount() {
        return this.rowCount;
    }

    public final String getSheet() {
        return this.sheet;
    }

    public final int getSkippedHeaderRows() {
        return this.skippedHeaderRows;
    }

    public final int getSkippedTemplateRows() {
        return this.skippedTemplateRows;
    }

    public final String getSource() {
        return this.source;
    }

    public final ImportTable getSourceTable() {
        return this.sourceTable;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the usual 31 multiplier, in the same order as equals. A null
        // sheet or sourceTable counts as 0.
        int result = this.source.hashCode() * 31;
        String sheet = this.sheet;
        int hash = (((((((((this.existingPhones.hashCode() + ((this.issues.hashCode() + ((this.customers.hashCode() + ((((result + (sheet == null ? 0 : sheet.hashCode())) * 31) + this.rowCount) * 31)) * 31)) * 31)) * 31) + this.duplicateInFile) * 31) + this.duplicateExisting) * 31) + this.skippedHeaderRows) * 31) + this.skippedTemplateRows) * 31;
        ImportTable sourceTable = this.sourceTable;
        return hash + (sourceTable != null ? sourceTable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImportReview(source=" + this.source + ", sheet=" + this.sheet + ", rowCount=" + this.rowCount + ", customers=" + this.customers + ", issues=" + this.issues + ", existingPhones=" + this.existingPhones + ", duplicateInFile=" + this.duplicateInFile + ", duplicateExisting=" + this.duplicateExisting + ", skippedHeaderRows=" + this.skippedHeaderRows + ", skippedTemplateRows=" + this.skippedTemplateRows + ", sourceTable=" + this.sourceTable + ")";
    }
}
