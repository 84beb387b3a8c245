/*
 * Converts customers to and from CSV and turns imported rows into customers ready to save.
 * customerCsv writes the field labels and every customer through csvRows as CSV with a leading
 * byte order mark and CRLF line ends. readCsv parses such text into an ImportTable of numbered
 * SourceRows. reviewImport then walks those rows: it skips header and template-only rows, maps
 * cells onto ten fields, checks column J, splits the phone cell and checks each number with
 * validMobile. The customers, issues and duplicate counts it collects go into an ImportReview.
 * readCsv and reviewImport throw IllegalArgumentException when a size limit is passed, so a caller
 * gets either a whole result or none.
 */
package vn.elteren.smss.next.data;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CustomerImportKt {
    public static final int startIndex = 0;
    /**
     * Header texts of the phone column in headerKey form (lowercase, NFC, no whitespace); a row
     * whose phone cell maps to one of these is counted as a header, not as data.
     */
    private static final Set<String> phoneHeaders;
    /**
     * Header texts of column J in headerKey form; reviewImport checks them only on the first data
     * row, and only when it has ten cells and blank columns A to E.
     */
    private static final Set<String> templateHeaders;

    static {
        phoneHeaders = SetsKt.setOf(new String[]{"sốđiệnthoại", "sđt", "sdt", "phone", "phonenumber"});
        templateHeaders = SetsKt.setOf(new String[]{"mẫutinnhắn", "mẫutin", "sốmẫu", "mẫu"});
    }


    /**
     * Joins rows with CRLF after a leading byte order mark, which readCsv strips again; a limit of
     * -1 means no row is cut off and replaced by the ellipsis.
     */
    public static final String csvRows(List rows) {
        return "\ufeff" + CollectionsKt.joinToString(rows, "\r\n", "", "", -1, "...", row -> csvLine((List<String>) row));
    }

    // One CSV line: cells joined by commas; a cell holding a quote, comma, semicolon or line break
    // is quoted, with its quotes doubled, so readCsv reads it back unchanged.
    private static String csvLine(List<String> cells) {
        // (?s) lets the dot cross line breaks, so a break anywhere in the cell forces quoting; for
        // example a"b is written as "a""b".
        return CollectionsKt.joinToString(cells, ",", "", "", -1, "...", cell -> cell.matches("(?s).*[\",;\r\n].*") ? "\"" + cell.replace("\"", "\"\"") + "\"" : cell);
    }

    /**
     * Writes all customers as CSV: the field labels as the first row, then each customer's field
     * list as one row, in the given order.
     */
    public static final String customerCsv(List<Customer> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        // header holds a single row, the label list, so plus places it ahead of the data rows.
        List header = CollectionsKt.listOf(WorkspaceKt.getFieldLabels());
        ArrayList dataRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
        Iterator it = rows.iterator();
        while (it.hasNext()) {
            dataRows.add(((Customer) it.next()).getFields());
        }
        return csvRows(CollectionsKt.plus((Collection) header, (Iterable) dataRows));
    }

    /**
     * Reduces a header cell to a comparison key. NFC makes precomposed and decomposed accented
     * letters match, and root-locale lowercasing keeps the device language from changing the
     * result. All whitespace and BOM characters are removed: " Phone Number" becomes phonenumber,
     * which is in phoneHeaders.
     */
    private static final String headerKey(String value) {
        String normalized = Normalizer.normalize(value, Normalizer.Form.NFC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowercase = normalized.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, "toLowerCase(...)");
        Pattern pattern = Pattern.compile("[\\s\\uFEFF]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(lowercase);
        String replaceWhitespace = matcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceWhitespace, "replaceAll(...)");
        return replaceWhitespace;
    }


    /**
     * Parses in two passes: the first picks the separator, the second splits cells, honouring
     * quotes and doubled quotes, and records the line where each kept row starts. Cell text is
     * kept as read, without trimming.
     */
    public static final ImportTable readCsv(String text, String source) {
        String noBomStrip = StringsKt.removePrefix(text, "\ufeff");
        // The separator is picked from the first line, counting only unquoted characters
        boolean inQuotes = false;
        int commaCount = 0;
        int semicolonCount = 0;
        int i = 0;
        while (i < noBomStrip.length()) {
            char ch = noBomStrip.charAt(i);
            if (ch == '\"') {
                inQuotes = !inQuotes;
            }
            if (!inQuotes && (ch == '\n' || ch == '\r')) {
                break;
            }
            if (!inQuotes && ch == ',') {
                commaCount++;
            }
            if (!inQuotes && ch == ';') {
                semicolonCount++;
            }
            i++;
        }
        // Semicolon wins only with strictly more hits; a tie, including a first line with neither,
        // falls back to comma, so a;b,c is split on commas.
        char separator = semicolonCount > commaCount ? ';' : ',';
        boolean inQuotedCell = false;
        ArrayList rows = new ArrayList();
        // cells and startNumber are boxed so finishRow can swap in a fresh cell list and read the
        // line the current row began on.
        ObjectRef cells = new ObjectRef();
        cells.element = new ArrayList();
        StringBuilder cell = new StringBuilder();
        IntRef startNumber = new IntRef();
        startNumber.element = 1;
        // number counts physical lines, so a row that follows a quoted multi-line cell still
        // reports the line it really starts on.
        int number = 1;
        int index = 0;
        while (index < noBomStrip.length()) {
            char ch = noBomStrip.charAt(index);
            int next = index + 1;
            if (ch == '\"' && inQuotedCell && next < noBomStrip.length() && noBomStrip.charAt(next) == '\"') {
                // A doubled quote inside a quoted cell stands for one quote
                cell.append('\"');
                index = next;
            } else if (ch == '\"') {
                // Any quote not doubled inside a quoted cell toggles quoting, wherever it appears
                // in the cell, and is not kept in the text.
                inQuotedCell = !inQuotedCell;
            } else if (ch == separator && !inQuotedCell) {
                ((List) cells.element).add(cell.toString());
                cell.setLength(0);
            } else if ((ch != '\n' && ch != '\r') || inQuotedCell) {
                cell.append(ch);
                if (ch == '\n') {
                    number++;
                }
            } else {
                // An unquoted CR, LF or CRLF ends the row; for CRLF the LF is skipped so the pair
                // counts as a single line break.
                finishRow(cells, cell, rows, startNumber);
                if (ch == '\r') {
                    if (next < noBomStrip.length() && noBomStrip.charAt(next) == '\n') {
                        index = next;
                    }
                }
                number++;
                startNumber.element = number;
            }
            // Both limits are checked after every character and throw before any row is returned.
            if (cell.length() > 32767) {
                throw new IllegalArgumentException("Ô dữ liệu vượt quá 32.767 ký tự");
            }
            // Only cells closed by a separator are in this list, so the throw comes at the
            // eleventh separator; a row of exactly eleven cells passes here and is reported by
            // reviewImport.
            if (((List) cells.element).size() > 10) {
                throw new IllegalArgumentException("CSV có hơn 10 cột");
            }
            index++;
        }
        // An open quote at the end means the rest of the text was taken into one cell, so the
        // whole parse is refused.
        if (inQuotedCell) {
            throw new IllegalArgumentException("CSV có dấu ngoặc kép chưa đóng; chưa thay đổi dữ liệu");
        }
        // The last row needs no trailing line break; if one is present, the empty row after it is
        // dropped by finishRow.
        finishRow(cells, cell, rows, startNumber);
        return new ImportTable(source, null, rows);
    }

    /**
     * Closes the pending cell and the row. The kept SourceRow holds the cell list itself, which is
     * why a new list is assigned afterwards rather than the old one cleared.
     */
    private static final void finishRow(ObjectRef cells, StringBuilder cell, ArrayList rows, IntRef startNumber) {
        ((List) cells.element).add(cell.toString());
        cell.setLength(0);
        // Rows whose cells are all blank are dropped
        Iterable rowCells = (Iterable) cells.element;
        boolean empty = (rowCells instanceof Collection) && ((Collection) rowCells).isEmpty();
        if (!empty) {
            Iterator iterator = rowCells.iterator();
            while (iterator.hasNext()) {
                String text = (String) iterator.next();
                if (!StringsKt.isBlank(text)) {
                    rows.add(new SourceRow(startNumber.element, null, (List) cells.element));
                    break;
                }
            }
        }
        cells.element = new ArrayList();
        // Up to 20,001 kept rows are allowed; the 20,002nd throws.
        if (rows.size() > 20001) {
            throw new IllegalArgumentException("Tệp vượt quá 20.000 dòng dữ liệu");
        }
    }

    /**
     * Builds the import preview without storing anything. Each valid phone number becomes its own
     * Customer. existing is matched against normalized numbers, so it must hold numbers in that
     * same form.
     */
    public static final ImportReview reviewImport(ImportTable table, Set<String> existing) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(existing, "existing");
        ArrayList customers = new ArrayList();
        ArrayList issues = new ArrayList();
        LinkedHashSet inFileSeen = new LinkedHashSet();
        int duplicateInFile = 0;
        int duplicateInDb = 0;
        int rowCount = 0;
        int headerRows = 0;
        int emptyTemplates = 0;
        boolean firstDataRow = true;
        for (SourceRow row : table.getRows()) {
            boolean hasValue = false;
            for (String cellValue : row.getCells()) {
                if (!StringsKt.isBlank(cellValue)) {
                    hasValue = true;
                    break;
                }
            }
            // Rows carrying a problem are kept even when blank, so their problem is still
            // reported.
            if (!hasValue && row.getProblem() == null) {
                continue;
            }
            // A row holding only a template number in column J
            if (row.getProblem() == null && row.getCells().size() == 10) {
                boolean leadingBlank = true;
                for (String leading : CollectionsKt.take(row.getCells(), 9)) {
                    if (!StringsKt.isBlank(leading)) {
                        leadingBlank = false;
                        break;
                    }
                }
                if (leadingBlank) {
                    IntRange templateRange = new IntRange(1, 9);
                    Integer templateNumber = StringsKt.toIntOrNull(StringsKt.trim(row.getCells().get(9)).toString());
                    if (templateNumber != null && templateRange.contains(templateNumber)) {
                        emptyTemplates++;
                        firstDataRow = false;
                        continue;
                    }
                }
            }
            // Index of the phone cell: column A for one cell, B for two, C otherwise; this text
            // drives header detection and is the value shown for problem rows.
            int offset = row.getCells().size() == 1 ? 0 : row.getCells().size() == 2 ? 1 : 2;
            List rowCells = row.getCells();
            String rawPhone = StringsKt.removePrefix(StringsKt.trim(offset >= rowCells.size() ? "" : (String) rowCells.get(offset)).toString(), "\ufeff");
            // Checked on every row, so a repeated header line later in the file is also skipped.
            boolean legacyHeader = phoneHeaders.contains(headerKey(rawPhone));
            boolean importedTemplateHeader = false;
            if (firstDataRow && row.getCells().size() == 10) {
                boolean leadingBlank = true;
                for (String leading : CollectionsKt.take(row.getCells(), 5)) {
                    if (!StringsKt.isBlank(leading)) {
                        leadingBlank = false;
                        break;
                    }
                }
                if (leadingBlank) {
                    List headerCells = row.getCells();
                    importedTemplateHeader = templateHeaders.contains(headerKey(9 >= headerCells.size() ? "" : (String) headerCells.get(9)));
                }
            }
            // Header rows go to headerRows; every other row, including rejected ones, is counted
            // in rowCount.
            if (row.getProblem() != null || !legacyHeader && !importedTemplateHeader) {
                rowCount++;
                if (row.getProblem() != null) {
                    issues.add(new ImportIssue(row.getNumber(), rawPhone, row.getProblem()));
                } else if (row.getCells().size() >= 1 && row.getCells().size() < 11) {
                    ArrayList values = new ArrayList(10);
                    int i = 0;
                    while (i < 10) {
                        values.add("");
                        i++;
                    }
                    // One cell is the phone, two cells are name and phone, more cells follow the column layout
                    int cellCount = row.getCells().size();
                    if (cellCount == 1) {
                        values.set(2, row.getCells().get(0));
                    } else if (cellCount == 2) {
                        values.set(0, row.getCells().get(0));
                        values.set(2, row.getCells().get(1));
                    } else {
                        int cellIndex = 0;
                        Iterator<String> cellIterator = row.getCells().iterator();
                        while (cellIterator.hasNext()) {
                            String item = cellIterator.next();
                            int nextIndex = cellIndex + 1;
                            if (cellIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            String cleanedItem = StringsKt.removePrefix(StringsKt.trim(item).toString(), "\ufeff");
                            values.set(cellIndex, cleanedItem);
                            cellIndex = nextIndex;
                        }
                    }
                    // A non-blank J that is not a whole number from 1 to 9 rejects the entire row,
                    // every phone in it included; J = 12 gives one issue and no customers.
                    if (!StringsKt.isBlank((CharSequence) values.get(9))) {
                        IntRange templateRange = new IntRange(1, 9);
                        Integer templateNumber = StringsKt.toIntOrNull((String) values.get(9));
                        if (templateNumber == null || !templateRange.contains(templateNumber)) {
                            issues.add(new ImportIssue(row.getNumber(), (String) values.get(9), "Cột J phải là số mẫu từ 1 đến 9 hoặc để trống"));
                            firstDataRow = false;
                            continue;
                        }
                    }
                    // The phone cell may hold several numbers
                    CharSequence sequence = (CharSequence) values.get(2);
                    // Splits on runs of comma, semicolon, pipe or line breaks:
                    // 0912345678;0987654321 gives two candidates, and a trailing separator leaves
                    // an empty last candidate, reported as a missing number.
                    Pattern pattern = Pattern.compile("[,;|\r\n]+");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(sequence, "input");
                    Matcher matcher = pattern.matcher(sequence);
                    List candidates;
                    if (!matcher.find()) {
                        candidates = CollectionsKt.listOf(sequence.toString());
                    } else {
                        ArrayList parts = new ArrayList(10);
                        int start = 0;
                        do {
                            parts.add(sequence.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts.add(sequence.subSequence(start, sequence.length()).toString());
                        candidates = parts;
                    }
                    for (Object element : candidates) {
                        String candidate = (String) element;
                        String normalizedPhone = WorkspaceKt.normalizedPhone(candidate);
                        if (!validMobile(normalizedPhone)) {
                            issues.add(new ImportIssue(row.getNumber(), candidate, StringsKt.isBlank(candidate) ? "Thiếu số điện thoại" : "Số di động không hợp lệ"));
                        } else {
                            // Duplicates are only counted here, not dropped: each later copy of a
                            // number in the file adds one to duplicateInFile and still becomes a
                            // customer.
                            if (!inFileSeen.add(normalizedPhone)) {
                                duplicateInFile++;
                            }
                            if (existing.contains(normalizedPhone)) {
                                duplicateInDb++;
                            }
                            // Each number gets its own copy of the row's fields with a trimmed
                            // name, the normalized phone, a new random id and an empty legacy
                            // message.
                            List fields = CollectionsKt.toMutableList((Collection) values);
                            fields.set(0, StringsKt.trim((CharSequence) fields.get(0)).toString());
                            fields.set(2, normalizedPhone);
                            customers.add(new Customer(UUID.randomUUID().toString(), "", fields));
                            // The cap counts customers created, so a row listing many numbers can
                            // reach it before the row limit does.
                            if (customers.size() > 20000) {
                                throw new IllegalArgumentException("Tệp tạo quá 20.000 khách hàng; hãy chia nhỏ tệp");
                            }
                        }
                    }
                    firstDataRow = false;
                } else {
                    issues.add(new ImportIssue(row.getNumber(), rawPhone, "Dòng phải có từ 1 đến 10 cột"));
                }
            } else {
                headerRows++;
            }
            firstDataRow = false;
        }

        return new ImportReview(table.getSource(), table.getSheet(), rowCount, customers, issues, existing, duplicateInFile, duplicateInDb, headerRows, emptyTemplates, table);
    }

    /**
     * True only for exactly ten digits: 0, then 3, 5, 7, 8 or 9, then eight more. matches() needs
     * the whole string, so 0912345678 passes while 0212345678 and 09123456789 fail.
     */
    public static final boolean validMobile(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Pattern pattern = Pattern.compile("0[35789][0-9]{8}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }
}
