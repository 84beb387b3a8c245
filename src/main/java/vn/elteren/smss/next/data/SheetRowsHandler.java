/*
 * Turns a worksheet's XML into SourceRow objects and keeps only columns 0 to 9. startElement
 * tracks the current row number, column and cell type, and switches text capture on for t and v
 * inside those columns. endElement converts the captured text by type into the cells map and, at
 * each row end, pads the map into a list. A formula in a kept column, or an error cell, sets the
 * row's problem text. Cell text is capped at 32,767 characters and the sheet at 20,001 rows.
 */
package vn.elteren.smss.next.data;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

import kotlin.Result;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.xml.sax.Attributes;

import kotlin.jvm.internal.Intrinsics;

public final class SheetRowsHandler extends BaseXmlHandler {

    private final ArrayList sharedStrings;
    private final ArrayList rows;
    private int rowNo;
    /**
     * Maps column index to converted text for the current row; it is replaced at each row start,
     * so cells never carry over between rows.
     */
    private LinkedHashMap cells = new LinkedHashMap();
    /**
     * Zero-based column of the current cell; it is -1 after a row starts, so a first cell without
     * a reference becomes column 0.
     */
    private int col = -1;
    private String type = "";
    private StringBuilder value = new StringBuilder();
    private String problem;
    /**
     * True only while inside a t or v of a kept column.
     */
    private boolean capture;

    public SheetRowsHandler(ArrayList sharedStrings, ArrayList rows) {
        this.sharedStrings = sharedStrings;
        this.rows = rows;
    }

    @Override
    public final void characters(char[] ch, int start, int len) {
        Intrinsics.checkNotNullParameter(ch, "ch");
        if (capture) {
            value.append(ch, start, len);
            if (value.length() > 32_767) {
                throw new IllegalArgumentException("Ô dữ liệu quá dài");
            }
        }
    }

    @Override
    public final void endElement(String uri, String local, String qName) {
        String text;
        Intrinsics.checkNotNullParameter(local, "local");
        // The cases are String hash codes of the element names, each confirmed with equals.
        switch (local.hashCode()) {
            case 116:
            case 118:
                if ((local.equals("t") || local.equals("v"))) {
                    capture = false;
                }
                break;
            case 99:
                if (local.equals("c")) {
                    // Cells outside columns 0 to 9 are dropped entirely, including their error
                    // codes.
                    if (col >= 0 && col < 10) {
                        String raw = value.toString();
                        Intrinsics.checkNotNullExpressionValue(raw, "toString(...)");
                        String cellType = this.type;
                        String cv = raw;
                        switch (cellType.hashCode()) {
                            case 101:
                                if (cellType.equals("e")) {
                                    // An error cell stores "" and marks the row with its code.
                                    text = "Ô Excel chứa mã lỗi " + raw;
                                    this.problem = text;
                                    cv = "";
                                }
                                break;
                            case 110:
                                // Numbers are normalized: "1.50" becomes "1.5", "1E3" becomes
                                // "1000", and any zero such as "0.00" becomes "0"; blank text
                                // stays "".
                                if (cellType.equals("n")) {
                                    cv = "";
                                    if (!StringsKt.isBlank(raw)) {
                                        Object parsed;
                                        try {
                                            BigDecimal number = new BigDecimal(raw);
                                            if (number.signum() == 0) {
                                                number = new BigDecimal(BigInteger.ZERO, 0);
                                            } else {
                                                number = number.stripTrailingZeros();
                                            }
                                            parsed = number.toPlainString();
                                        } catch (Throwable throwable) {
                                            parsed = ResultKt.createFailure(throwable);
                                        }
                                        // unparsable numbers keep their raw text
                                        cv = (String) (!(parsed instanceof Result.Failure) ? parsed : raw);
                                    }
                                }
                                break;
                            case 115:
                                if (cellType.equals("s")) {
                                    // Shared string indexes must parse and fall inside the list;
                                    // "7" with five strings, or "x", throws IllegalStateException.
                                    Integer i = StringsKt.toIntOrNull(raw);
                                    int index = i != null ? i : -1;
                                    text = (index >= 0 && index < sharedStrings.size()) ? ((String) sharedStrings.get(index)) : null;
                                    cv = text;
                                    if (cv == null) {
                                        throw new IllegalStateException("Chỉ mục shared string không hợp lệ");
                                    }
                                }
                                break;
                            case 98:
                                if (cellType.equals("b")) {
                                    // Only "1" is true; "0" and any other text become "false".
                                    cv = Intrinsics.areEqual(raw, "1") ? "true" : "false";
                                }
                                break;
                        }
                        // Types not matched above, such as "str", keep the captured text as it is.
                        cells.put(this.col, cv);
                    }
                }
                break;
            case 113114:
                if (!local.equals("row")) {
                    break;
                }
                // A row with no kept cells adds nothing.
                if (!this.cells.isEmpty()) {
                    Iterable columns = this.cells.keySet();
                    Intrinsics.checkNotNullParameter(columns, "<this>");
                    Iterator it = columns.iterator();
                    Integer lastColumn = null;
                    if (it.hasNext()) {
                        Comparable max = (Comparable) it.next();
                        while (it.hasNext()) {
                            Comparable column = (Comparable) it.next();
                            if (max.compareTo(column) < 0) {
                                max = column;
                            }
                        }
                        lastColumn = (Integer) max;
                    }
                    // The list runs up to the highest stored column and fills gaps with "": cells
                    // at columns 0 and 3 give ["a", "", "", "d"].
                    int size = (lastColumn != null ? lastColumn : -1) + 1;
                    ArrayList fields = new ArrayList(size);
                    for (int j = 0; j < size; j++) {
                        String cell = (String) this.cells.get(j);
                        if (cell == null) {
                            cell = "";
                        }
                        fields.add(cell);
                    }
                    rows.add(new SourceRow(this.rowNo, problem, fields));
                }
                // The limit is checked at each row end, so the 20,002nd stored row throws.
                if (rows.size() > 20001) {
                    throw new IllegalArgumentException("Sheet vượt quá 20.000 dòng dữ liệu");
                }
                break;
        }
    }

    @Override
    public final void startElement(String uri, String local,
            String qName, Attributes a) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(a, "a");
        switch (local.hashCode()) {
            case 113114: {
                if (!local.equals("row")) {
                    return;
                }
                // The r attribute gives the row number; when it is absent or not an integer, the
                // row follows the previous one, starting from 1.
                String ref = a.getValue("r");
                Integer parsed = ref != null ? StringsKt.toIntOrNull(ref) : null;
                rowNo = parsed != null ? parsed : rowNo + 1;
                cells = new LinkedHashMap();
                problem = null;
                this.col = -1;
                break;
            }
            case 116:
            case 118:
                if (local.equals("t") || local.equals("v")) {
                    capture = col >= 0 && col < 10;
                }
                break;
            case 102:
                if (local.equals("f")) {
                    // A formula in a kept column flags the row, and the cached value in v is still
                    // stored.
                    if (col >= 0 && col < 10) {
                        problem = "Có ô công thức; hãy dán giá trị trước khi nhập";
                    }
                }
                break;
            case 99:
                if (local.equals("c")) {
                    String ref = a.getValue("r");
                    if (ref != null) {
                        // keep only the column letters of a reference such as "AB12"
                        int end = ref.length();
                        int i = 0;
                        while (i < end) {
                            if (!Character.isLetter(ref.charAt(i))) {
                                ref = ref.substring(0, i);
                                Intrinsics.checkNotNullExpressionValue(ref, "substring(...)");
                                break;
                            }
                            i++;
                        }
                        String letters = ref.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(letters, "toUpperCase(...)");
                        // Letters are read as base 26 with A = 1: "AB" gives 1, then 1 * 26 + 2 =
                        // 28, and the decrement makes it zero-based 27; a reference with no
                        // letters ends at -1 and the cell is ignored.
                        int col = 0;
                        int index = 0;
                        while (index < letters.length()) {
                            int letterIndex = index;
                            index++;
                            char letter = letters.charAt(letterIndex);
                            col = (col * 26 + letter) - 64;
                        }
                        col--;
                        this.col = col;
                    } else {
                        // Without a reference, the cell takes the next column after the previous
                        // one.
                        this.col = this.col + 1;
                    }
                    String type = a.getValue("t");
                    this.type = type == null ? "n" : type;
                    // The text buffer is reset for each cell, so each cell converts only its own
                    // text.
                    value = new StringBuilder();
                }
                break;
        }
    }
}
