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
import java.util.Map;

import org.xml.sax.Attributes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one SourceRow per non-empty row element and keeps only columns 0 to 9 (A to J). Each row
 * carries its own problem text.
 */
public final class SheetRowsHandler extends BaseXmlHandler {

    private final ArrayList sharedStrings;
    private final ArrayList rows;
    private int rowNo;
    private LinkedHashMap cells = new LinkedHashMap();
    private int col = -1;
    private String type = "";
    private StringBuilder value = new StringBuilder();
    private String problem;
    private boolean capture;

    public SheetRowsHandler(ArrayList sharedStrings, ArrayList rows) {
        this.sharedStrings = sharedStrings;
        this.rows = rows;
    }

    @Override
    public final void characters(char[] ch, int start, int len) {
        Intrinsics.checkNotNullParameter(ch, "ch");
        // capture is true only inside t or v of a kept cell, so text from other elements or from
        // columns past J is ignored.
        if (capture) {
            value.append(ch, start, len);
            if (value.length() > 32_767) {
                throw new IllegalArgumentException("Ô dữ liệu quá dài");
            }
        }
    }

    @Override
    public final void endElement(String uri, String local, String qName) {
        String value2;
        Intrinsics.checkNotNullParameter(local, "local");
        // The cases are String.hashCode values: 116 for "t", 118 for "v", 99 for "c" and 113114
        // for "row". The equals checks guard against collisions.
        switch (local.hashCode()) {
            case 116:
            case 118:
                if ((local.equals("t") || local.equals("v"))) {
                    capture = false;
                }
                break;
            case 99:
                if (local.equals("c")) {
                    // A cell whose column lies outside 0 to 9 is dropped here.
                    if (col >= 0 && col < 10) {
                        String raw = value.toString();
                        Intrinsics.checkNotNullExpressionValue(raw, "toString(...)");
                        Map map = (Map) cells;
                        int col = this.col;
                        String string = this.type;
                        String cv = raw;
                        // "e" records the error as the row's problem and stores "". "n" is
                        // normalized, "s" is looked up as a shared string, and "b" maps "1" to
                        // "true" and anything else to "false". Other types, such as str or
                        // inlineStr, keep their captured text.
                        switch (string.hashCode()) {
                            case 101:
                                if (string.equals("e")) {
                                    value2 = "Ô Excel chứa mã lỗi " + raw;
                                    this.problem = value2;
                                    cv = "";
                                }
                                break;
                            case 110:
                                if (string.equals("n")) {
                                    cv = "";
                                    if (!StringsKt.isBlank(raw)) {
                                        Object parsed;
                                        try {
                                            // Same normalization as the XLS path: "150.0" becomes
                                            // "150", "1E+2" becomes "100", and zero always prints
                                            // "0". Blank text stays "".
                                            BigDecimal numbers = new BigDecimal(raw);
                                            if (numbers.signum() == 0) {
                                                BigInteger ZERO = BigInteger.ZERO;
                                                numbers = new BigDecimal(ZERO, 0);
                                            } else {
                                                numbers = numbers.stripTrailingZeros();
                                            }
                                            parsed = numbers.toPlainString();
                                        } catch (Throwable throwable) {
                                            parsed = ResultKt.createFailure(throwable);
                                        }
                                        // unparsable numbers keep their raw text
                                        cv = (String) (!(parsed instanceof Result.Failure) ? parsed : raw);
                                    }
                                }
                                break;
                            case 115:
                                if (string.equals("s")) {
                                    // An index that is non-numeric or outside the shared list
                                    // aborts the whole import rather than storing an empty cell.
                                    Integer i = StringsKt.toIntOrNull(raw);
                                    int index = i != null ? i : -1;
                                    value2 = (index >= 0 && index < sharedStrings.size()) ? ((String) sharedStrings.get(index)) : null;
                                    cv = value2;
                                    if (cv == null) {
                                        throw new IllegalStateException("Chỉ mục shared string không hợp lệ");
                                    }
                                }
                                break;
                            case 98:
                                if (string.equals("b")) {
                                    boolean b = Intrinsics.areEqual(raw, "1");
                                    cv = b ? "true" : "false";
                                }
                                break;
                        }
                        map.put(col, cv);
                    }
                }
                break;
            case 113114:
                if (!local.equals("row")) {
                    break;
                }
                // A row with no kept cell produces no SourceRow. Otherwise gaps are filled with
                // "": cells in columns 0 and 3 give four fields, with the middle two empty.
                if (!this.cells.isEmpty()) {
                    int rowNo = this.rowNo;
                    Iterable box = (Iterable) this.cells.keySet();
                    Intrinsics.checkNotNullParameter(box, "<this>");
                    Iterator it = box.iterator();
                    Integer n = null;
                    if (it.hasNext()) {
                        Comparable max = (Comparable) it.next();
                        while (it.hasNext()) {
                            Comparable nextInt = (Comparable) it.next();
                            if (max.compareTo(nextInt) < 0) {
                                max = nextInt;
                            }
                        }
                        n = (Integer) max;
                    }
                    int size = (n != null ? n : -1) + 1;
                    ArrayList fn = new ArrayList(size);
                    for (int j = 0; j < size; j++) {
                        ArrayList buffer = fn;
                        String date = (String) this.cells.get(j);
                        if (date == null) {
                            date = "";
                        }
                        String next = date;
                        buffer.add(next);
                    }
                    SourceRow onSuccess = new SourceRow(rowNo, problem, fn);
                    rows.add(onSuccess);
                }
                // This is checked at the end of every row element, so collecting a 20,002nd row
                // throws, matching the XLS limit.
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
                String ref = a.getValue("r");
                Integer parsed = ref != null ? StringsKt.toIntOrNull(ref) : null;
                // A row without r is numbered previous plus one, so the first such row is 1. The
                // cells, problem and column are reset for each row, so a problem never carries
                // into the next row.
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
                    // A formula in a kept column marks the row, but the cached value in v is still
                    // imported.
                    if (col >= 0 && col < 10) {
                        problem = "Có ô công thức; hãy dán giá trị trước khi nhập";
                    }
                }
                break;
            case 99:
                if (local.equals("c")) {
                    // Column letters are read in base 26 with A as 1. "AB12" keeps "AB", which
                    // gives 1*26 + 2 = 28, minus 1 for the 0-based column 27. A reference with no
                    // leading letters yields column -1, and the cell is dropped.
                    String ref = a.getValue("r");
                    if (ref != null) {
                        // keep only the column letters of a reference such as "AB12"
                        int end = ref.length();
                        int i = 0;
                        while (i < end) {
                            boolean ready = !Character.isLetter(ref.charAt(i));
                            if (ready) {
                                ref = ref.substring(0, i);
                                Intrinsics.checkNotNullExpressionValue(ref, "substring(...)");
                                break;
                            }
                            i++;
                        }
                        String upperCase = ref.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        int col = 0;
                        String value2 = upperCase;
                        int index = 0;
                        while (index < value2.length()) {
                            int col2 = index;
                            index++;
                            char letter = value2.charAt(col2);
                            col = (col * 26 + letter) - 64;
                        }
                        col--;
                        this.col = col;
                    } else {
                        // Without r, the cell takes the column after the previous cell. col is -1
                        // at row start, so the first such cell is column 0.
                        this.col = this.col + 1;
                    }
                    String type = a.getValue("t");
                    // A cell without a t attribute is treated as numeric.
                    this.type = type == null ? "n" : type;
                    value = new StringBuilder();
                }
                break;
        }
    }
}
