package vn.elteren.smss.next.data;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The CSV reading part of CustomerImportKt. reviewImport, validMobile and the CSV writers are
 * still in left-out/ (they need WorkspaceKt).
 */
public abstract class CustomerImportKt {

    /**
     * Splits CSV text into SourceRows numbered by the line on which each row begins. Throws on an
     * unclosed quote, a cell over 32,767 characters, too many columns or too many rows.
     */
    public static final ImportTable readCsv(String text, String source) {
        String noBomStrip = StringsKt.removePrefix(text, "\ufeff");
        // The separator is picked from the first line, counting only unquoted characters
        boolean inQuotes = false;
        int commaCount = 0;
        int semicolonCount = 0;
        int i = 0;
        while (i < noBomStrip.length()) {
            char char1 = noBomStrip.charAt(i);
            // Every quote toggles, so a doubled quote leaves the state unchanged.
            if (char1 == '\"') {
                inQuotes = !inQuotes;
            }
            if (!inQuotes && (char1 == '\n' || char1 == '\r')) {
                break;
            }
            if (!inQuotes && char1 == ',') {
                commaCount++;
            }
            if (!inQuotes && char1 == ';') {
                semicolonCount++;
            }
            i++;
        }
        // A tie, or a first line with neither character, falls back to comma.
        char separator = semicolonCount > commaCount ? ';' : ',';
        boolean inQuotes2 = false;
        ArrayList rows = new ArrayList();
        ObjectRef cells = new ObjectRef();
        cells.element = new ArrayList();
        StringBuilder cell = new StringBuilder();
        IntRef startNumber = new IntRef();
        startNumber.element = 1;
        int number = 1;
        int index = 0;
        while (index < noBomStrip.length()) {
            char char2 = noBomStrip.charAt(index);
            int next = index + 1;
            if (char2 == '\"' && inQuotes2 && next < noBomStrip.length() && noBomStrip.charAt(next) == '\"') {
                // A doubled quote inside a quoted cell stands for one quote
                cell.append('\"');
                index = next;
            } else if (char2 == '\"') {
                inQuotes2 = !inQuotes2;
            } else if (char2 == separator && !inQuotes2) {
                ((List) cells.element).add(cell.toString());
                cell.setLength(0);
            } else if ((char2 != '\n' && char2 != '\r') || inQuotes2) {
                cell.append(char2);
                if (char2 == '\n') {
                    number++;
                }
            } else {
                // An unquoted CR, LF or CRLF ends the row; CRLF is consumed as a single break.
                finishRow(cells, cell, rows, startNumber);
                if (char2 == '\r') {
                    if (next < noBomStrip.length() && noBomStrip.charAt(next) == '\n') {
                        index = next;
                    }
                }
                number++;
                startNumber.element = number;
            }
            // Checked after every character, so the error comes as soon as a cell reaches 32,768
            // characters.
            if (cell.length() > 32767) {
                throw new IllegalArgumentException("Ô dữ liệu vượt quá 32.767 ký tự");
            }
            // Counts closed cells only, so this fires at a row's eleventh separator; a row of
            // exactly 11 columns still parses and is reported per row by reviewImport.
            if (((List) cells.element).size() > 10) {
                throw new IllegalArgumentException("CSV có hơn 10 cột");
            }
            index++;
        }
        // Throws instead of returning the rows read so far.
        if (inQuotes2) {
            throw new IllegalArgumentException("CSV có dấu ngoặc kép chưa đóng; chưa thay đổi dữ liệu");
        }
        // Flushes the last row. Input ending in a line break leaves a blank row here that
        // finishRow drops, and empty text yields no rows.
        finishRow(cells, cell, rows, startNumber);
        return new ImportTable(source, null, rows);
    }

    /**
     * Closes the current cell and row. The limit is checked after the row is kept, so the 20,002nd
     * non-blank row throws.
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
                    // The row keeps this list; cells gets a new list below so later cells never
                    // land in a stored row.
                    rows.add(new SourceRow(startNumber.element, null, (List) cells.element));
                    break;
                }
            }
        }
        cells.element = new ArrayList();
        if (rows.size() > 20001) {
            throw new IllegalArgumentException("Tệp vượt quá 20.000 dòng dữ liệu");
        }
    }
}
