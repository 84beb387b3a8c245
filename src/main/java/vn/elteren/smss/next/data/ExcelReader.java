/*
 * Turns an uploaded spreadsheet into an ImportTable and restores a Workspace from a JSON backup.
 * read sniffs the first bytes of the file. A zip is read through workbook.xml, its relationships,
 * the shared strings and one sheet part, each parsed by parse with a BaseXmlHandler subclass under
 * size and count caps. An XLS signature is read through jxl from the last sheet, and any other
 * content is read as UTF-8 CSV only when the name allows it. Both spreadsheet paths keep at most
 * ten columns per row and flag formula cells. decode checks the backup's format marker, counts,
 * lengths and preferences before building the Workspace, and fails with IllegalArgumentException
 * or JSONException.
 */
package vn.elteren.smss.next.data;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import jxl.Cell;
import jxl.FormulaCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import core.IndexedItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public abstract class ExcelReader {

    /**
     * Reads one named part of an open zip into a SAX handler, so the handler's own collections
     * hold the result when this returns; a missing part throws IllegalStateException.
     */
    private static void parse(ZipFile zf, String path,
            BaseXmlHandler h) throws IOException, ParserConfigurationException,
            SAXException {
        ZipEntry e = zf.getEntry(path);
        if (e == null) {
            throw new IllegalStateException(("Thiếu thành phần Excel: " + path));
        }
        // getSize is -1 when the zip records no uncompressed size, so unknown sizes are refused
        // along with anything over 16,777,216 bytes; e.g. 16,777,216 passes and 16,777,217 throws.
        // The declared size can differ from the content, which is why LimitedInputStream also
        // counts the bytes actually inflated.
        long size = e.getSize();
        if (0 > size || size >= 16_777_217) {
            throw new IllegalArgumentException("Thành phần Excel quá lớn");
        }
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness makes the handlers receive local names such as "sheet" and "c", and
        // lets SheetMapHandler look up the relationship id by namespace URI.
        factory.setNamespaceAware(true);
        XMLReader xr = factory.newSAXParser().getXMLReader();
        // External entities and external DTD loading are switched off. If a parser does not know a
        // feature, setFeature throws; ResultKt.createFailure takes it and the loop goes on.
        // BaseXmlHandler refuses entities and DTDs on its own either way.
        for (String k : CollectionsKt.listOf(
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd")) {
            try {
                xr.setFeature(k, false);
            } catch (Throwable ex) {
                ResultKt.createFailure(ex);
            }
        }
        // The handler is registered for content, entity resolution and, through the
        // lexical-handler property, lexical events; that last registration is what routes startDTD
        // to BaseXmlHandler, which refuses it.
        xr.setContentHandler(h);
        xr.setEntityResolver(h);
        xr.setProperty("http://xml.org/sax/properties/lexical-handler", h);
        InputStream in = zf.getInputStream(e);
        try {
            Intrinsics.checkNotNull(in);
            // LimitedInputStream throws IllegalArgumentException after 16,777,216 inflated bytes,
            // which ends the parse even when the entry's size header understated the content.
            xr.parse(new InputSource(new LimitedInputStream(in)));
        } catch (Throwable ex) {
            // On failure the stream is closed through CloseableKt.closeFinally before the exception
            // leaves. On success it is closed below.
            try {
                throw ex;
            } finally {
                CloseableKt.closeFinally(in, ex);
            }
        }
        in.close();
    }

    /**
     * Picks the reader by content rather than by extension: the first bytes decide between the
     * XLSX, XLS and CSV paths, and name serves only as the table name and as permission for CSV.
     */
    public static ImportTable read(File source,
            String name) throws BiffException, IOException, URISyntaxException,
            ParserConfigurationException, SAXException {
        // 20,971,520 bytes is 20 MiB; the on-disk length is checked before anything is opened.
        long size = source.length();
        if (size > 20971520L) {
            throw new IllegalArgumentException("Tệp vượt quá 20 MB");
        }
        FileInputStream in = new FileInputStream(source);
        byte[] b;
        try {
            // Only the first eight bytes are sniffed; read may fill fewer for a short file,
            // leaving the rest zero, so a tiny file simply fails both signature checks.
            b = new byte[8];
            in.read(b);
        } catch (Throwable ex) {
            try {
                throw ex;
            } finally {
                CloseableKt.closeFinally(in, ex);
            }
        }
        in.close();
        // 80 and 75 are the ASCII codes of "PK", the start of a zip local header, as in an XLSX
        // package.
        boolean isZip = (b[0] == 80) && (b[1] == 75);
        if (isZip) {
            ZipFile zf = new ZipFile(source);
            ImportTable importTable;
            // The labeled block is left by break only after the ImportTable is built; every
            // refused limit falls through to the throw at the end of the try, and the catch closes
            // the zip before rethrowing any failure, including that one.
            unpack: {
                try {
                    Enumeration<? extends ZipEntry> en = zf.entries();
                    Intrinsics.checkNotNullExpressionValue(en, "entries(...)");
                    List<ZipEntry> entryList = SequencesKt.toList(
                            SequencesKt.asSequence(CollectionsKt.iterator(en)));
                    // More than 2,000 entries goes straight to the limit error.
                    if (entryList.size() > 2000) {
                    } else {
                        boolean ready = true;
                        Iterator<ZipEntry> iterator = entryList.iterator();
                        while (iterator.hasNext()) {
                            ZipEntry item = iterator.next();
                            // An entry of unknown size (-1) would undercount the total below, so
                            // the whole file is refused.
                            if (item.getSize() < 0L) {
                                ready = false;
                                break;
                            }
                        }
                        if (ready) {
                            long total = 0L;
                            Iterator<ZipEntry> totalIt = entryList.iterator();
                            while (totalIt.hasNext()) {
                                total += totalIt.next().getSize();
                            }
                            // The declared uncompressed sizes of all entries together may not
                            // exceed 67,108,864 bytes (64 MiB); e.g. four entries of 16 MiB each
                            // pass, and one more byte does not.
                            if (total > 67_108_864L) {
                            } else {
                                List<IndexedItem> sheets = new ArrayList<IndexedItem>();
                                // Mode 0 collects each sheet element of workbook.xml as a name and
                                // relationship id, in document order.
                                parse(zf, "xl/workbook.xml", new SheetMapHandler(0, sheets));
                                if (sheets.isEmpty()) {
                                    throw new IllegalArgumentException("Excel không có sheet");
                                }
                                LinkedHashMap<String, String> rels = new LinkedHashMap<String, String>();
                                // Mode 1 maps relationship Id to Target and leaves out external
                                // targets, so a sheet whose id points outside the package is not
                                // found here.
                                parse(zf, "xl/_rels/workbook.xml.rels", new SheetMapHandler(
                                        1, rels
                                ));
                                // The first sheet listed in workbook.xml is the one imported; if
                                // its id has no internal relationship, the import stops.
                                IndexedItem first = CollectionsKt.first(sheets);
                                String target = rels.get(first.relId);
                                if (target == null) {
                                    throw new IllegalStateException("Không tìm thấy sheet cuối");
                                }
                                // Targets resolve against xl/workbook.xml: "worksheets/sheet1.xml"
                                // becomes "xl/worksheets/sheet1.xml", and an absolute
                                // "/xl/worksheets/sheet1.xml" keeps its leading slash until
                                // trimStart removes it.
                                String path = new URI(
                                        "xl/workbook.xml"
                                ).resolve(
                                        target
                                ).normalize().getPath();

                                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");

                                String sheetPath = StringsKt.trimStart(path, '/');
                                // After normalizing, a target such as "../x.xml" resolves to
                                // "x.xml" and fails the prefix test; any ".." that normalize could
                                // not remove fails the contains test.
                                if (!sheetPath.startsWith("xl/") || StringsKt.contains(
                                        sheetPath,
                                        "..",
                                        false
                                )) {
                                    throw new IllegalArgumentException("Đường dẫn sheet không hợp lệ");
                                }
                                // The shared strings part is optional; without it the list stays
                                // empty, and any cell of type "s" then makes SheetRowsHandler
                                // throw.
                                ArrayList<String> shared = new ArrayList<String>();
                                if (zf.getEntry("xl/sharedStrings.xml") != null) {
                                    parse(zf, "xl/sharedStrings.xml", new SharedStringsHandler(shared));
                                }
                                ArrayList<SourceRow> rowsList = new ArrayList<SourceRow>();
                                // The sheet is parsed last because its "s" cells index into the
                                // list just filled.
                                parse(zf,sheetPath,new SheetRowsHandler(shared, rowsList));
                                String sheetName = first.name;
                                // name is the caller's file name, and sheetName is the name
                                // attribute from workbook.xml, or "Sheet" when that attribute was
                                // absent.
                                importTable = new ImportTable(
                                        name,
                                        sheetName,
                                        rowsList);
                                break unpack;
                            }
                        }
                    }
                    throw new IllegalArgumentException("Excel vượt giới hạn giải nén");
                } catch (Throwable ex) {
                    try {
                        throw ex;
                    } finally {
                        CloseableKt.closeFinally(zf, ex);
                    }
                }
            }
            zf.close();
            return importTable;
        }
        // The first four sniffed bytes are boxed into a list so that List.equals can compare them
        // with xlsMagic element by element.
        ArrayList<Byte> signature = new ArrayList<Byte>(4);
        int copied = 0;
        for (int i = 0; i < 8; i++) {
            signature.add(b[i]);
            if (++copied == 4) {
                break;
            }
        }
        List<Byte> xlsMagic = CollectionsKt.listOf((byte) 208, (byte) 207, (byte) 17, (byte) -32);
        boolean hasMagic = signature.equals(xlsMagic);
        if (!hasMagic) {
            // A file that is neither zip nor XLS is accepted only when the name's extension is
            // csv. The comparison uses Locale.ROOT, so no locale-specific case rules apply, and
            // the text is read with Charsets.UTF_8.
            String ext = StringsKt.substringAfterLast(name, '.', "csv");
            Locale locale = Locale.ROOT;
            String lowerExt = ext.toLowerCase(locale);

            Intrinsics.checkNotNullExpressionValue(lowerExt, "toLowerCase(...)");
            if (!lowerExt.equals("csv")) {
                throw new IllegalArgumentException(
                        "Nội dung không phải XLS/XLSX; tệp có thể bị mã hóa hoặc hỏng"
                );
            } else {
                return CustomerImportKt.readCsv(FilesKt.readText(source, Charsets.UTF_8), name);
            }
        }
        WorkbookSettings ws = new WorkbookSettings();
        // This is set after WorkbookSettings' constructor reads the system properties, so neither
        // file.encoding nor jxl.encoding takes effect here.
        ws.setEncoding("UTF-8");
        ws.setSuppressWarnings(true);
        Workbook wb = Workbook.getWorkbook(source, ws);
        try {
            if (wb.getNumberOfSheets() <= 0) {
                throw new IllegalArgumentException("Excel không có sheet");
            }
            // Unlike the XLSX path, which takes the first listed sheet, the XLS path reads the
            // last one.
            int index = wb.getNumberOfSheets() - 1;
            Sheet sheet = wb.getSheet(index);
            int row = 0;
            int rowCount = sheet.getRows();
            // At most 20,001 rows are accepted; 20,002 throws before any cell is read.
            if (rowCount > 20001) {
                throw new IllegalArgumentException("Sheet vượt quá 20.000 dòng dữ liệu");
            }
            IntRange until = RangesKt.until(row, sheet.getRows());
            ArrayList<SourceRow> rows = new ArrayList<SourceRow>(
                    CollectionsKt.collectionSizeOrDefault(until, 10)
            );
            IntIterator iterator = until.iterator();
            while (iterator.hasNext()) {
                int rowIndex = iterator.nextInt();
                String problem = null;
                Cell[] cells = sheet.getRow(rowIndex);
                Iterable rowCells;
                // Only the first ten cells of a row are kept, and later cells are dropped before
                // the formula check, so a formula beyond the tenth cell is not flagged.
                if (10 < cells.length) {
                    ArrayList<Cell> firstCells = new ArrayList<Cell>(10);
                    int taken = 0;
                    for (int k = 0; k < cells.length; k++) {
                        firstCells.add(cells[k]);
                        if (++taken == 10) {
                            break;
                        }
                    }
                    rowCells = firstCells;
                } else {
                    rowCells = ArraysKt.toList(cells);
                }
                ArrayList<String> fields = new ArrayList<String>(
                        CollectionsKt.collectionSizeOrDefault(rowCells, 10)
                );
                Iterator cellIterator = rowCells.iterator();
                while (cellIterator.hasNext()) {
                    Cell cell = (Cell) cellIterator.next();
                    // A formula cell still contributes its displayed contents; the row only
                    // carries the problem text.
                    if (cell instanceof FormulaCell) {
                        problem = "Có ô công thức; hãy dán giá trị trước khi nhập";
                    }
                    String value;
                    if (cell instanceof NumberCell) {
                        // BigDecimal.valueOf goes through Double.toString: 12.0 gives "12.0",
                        // which strips to "12"; 1500.0 strips to 1.5E+3, but toPlainString prints
                        // "1500".
                        BigDecimal decimal = BigDecimal.valueOf(((NumberCell) cell).getValue());
                        BigDecimal plain;
                        // Zero is given scale 0 directly, so it prints as "0" without going
                        // through stripTrailingZeros.
                        if (decimal.signum() == 0) {
                            plain = new BigDecimal(BigInteger.ZERO, 0);
                        } else {
                            plain = decimal.stripTrailingZeros();
                        }
                        value = plain.toPlainString();
                    } else {
                        // Non-numeric cells, formulas included, use jxl's displayed text.
                        value = cell.getContents();
                    }
                    fields.add(value);
                }
                // rowIndex is zero-based, so the SourceRow number is the 1-based sheet row; the
                // first row is 1.
                SourceRow sourceRow = new SourceRow(rowIndex + 1, problem, fields);
                rows.add(sourceRow);
            }
            return new ImportTable(name, sheet.getName(), rows);
        } finally {
            // The workbook is closed on every exit, including the limit errors above.
            wb.close();
        }
    }

    /**
     * Parses a backup JSON string, and every check throws, so a returned Workspace has passed all
     * of them; missing required keys surface as JSONException from the get methods.
     */
    public static Workspace decode(String raw) throws JSONException {
        JSONObject root = new JSONObject(raw);
        // optString and optInt give "" and 0 for missing keys, so a backup without format or
        // version fails here.
        boolean format = Intrinsics.areEqual(root.optString("format"), "smss-workspace");
        if (!format || root.optInt("version") != 1) {
            throw new IllegalArgumentException("Không phải bản sao lưu SMSS được hỗ trợ");
        }
        JSONArray customers = root.getJSONArray("customers");
        JSONArray templates = root.getJSONArray("templates");
        // Up to 20,000 customers are allowed, and exactly nine templates are required.
        if ((customers.length() > 20000) || templates.length() != 9) {
            throw new IllegalArgumentException("Bản sao vượt giới hạn hoặc thiếu 9 mẫu tin");
        }
        int customersIndex = 0;
        int customersLength = customers.length();
        ArrayList<Customer> customerList = new ArrayList<Customer>(customersLength);
        while (customersIndex < customersLength) {
            int customerIndex = customersIndex++;
            JSONObject item = customers.getJSONObject(customerIndex);
            JSONArray fields = item.getJSONArray("fields");

            String id = item.getString("id");
            int idLength = id.length();
            // Each id must be 1 to 100 characters long, and each customer must have exactly ten
            // fields.
            if (1 > idLength || idLength >= 101 || (fields.length() != 10)) {
                throw new IllegalArgumentException("Cấu trúc khách hàng không hợp lệ");
            }
            ArrayList<String> values = new ArrayList<String>(10);
            int valuesIndex = 0;
            int fieldIndex = 0;
            // Exactly ten fields are read, each at most 32,767 characters long; a field of 32,768
            // throws.
            while (valuesIndex < 10) {
                ++valuesIndex;
                String field = fields.getString(fieldIndex++);
                if (field.length() > 32_767) {
                    throw new IllegalArgumentException("Ô dữ liệu quá dài");
                }
                values.add(field);
            }
            // legacyMessage is optional and becomes "" when absent.
            String legacy = item.optString("legacyMessage");
            if (legacy.length() > 32_767) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            customerList.add(new Customer(id, legacy, values));
        }
        Collection<String> customerIds = new ArrayList<String>(CollectionsKt.
                collectionSizeOrDefault(customerList, 10));
        Iterator<Customer> customerIterator = customerList.iterator();
        while (customerIterator.hasNext()) {
            String id = customerIterator.next().getId();
            customerIds.add(id);
        }
        // Ids must be unique: ["a", "b", "a"] gives a set of 2 against 3 customers and throws.
        if (CollectionsKt.toSet(customerIds).size() != customerList.size()) {
            throw new IllegalArgumentException("ID khách hàng bị trùng");
        }
        int templatesIndex = 0;
        ArrayList templateList = new ArrayList(9);
        // All nine templates are read in order, and each must be at most 32,767 characters long.
        while (templatesIndex < 9) {
            int templateIndex = templatesIndex++;
            String template = templates.getString(templateIndex);
            if (template.length() > 32_767) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            templateList.add(template);
        }
        JSONObject preferencesJson = root.getJSONObject("preferences");
        JSONArray slotsJson = preferencesJson.optJSONArray("randomTemplateSlots");
        int rangeStart = 1;
        List<Integer> randomSlots;
        // Without randomTemplateSlots, the slots are 1 to 9. Any entries that
        // are given must be integers, or getInt throws JSONException.
        if (slotsJson == null) {
            randomSlots = CollectionsKt.toList(new IntRange(rangeStart, 9));
        } else {
            Collection<Integer> slotList = new ArrayList<Integer>(slotsJson.length());
            int slotIndex = -1;
            int slotCount = slotsJson.length();
            while (++slotIndex < slotCount) {
                Integer n = slotsJson.getInt(slotIndex);
                slotList.add(n);
            }
            randomSlots = (List) slotList;
        }
        // Duplicate slots skip to the final throw, which carries the same message as an
        // out-of-range slot; e.g. [1, 1] is refused.
        if (CollectionsKt.toSet(randomSlots).size() != randomSlots.size()) {
        } else {
            if (!randomSlots.isEmpty()) {
                Iterator it = randomSlots.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    int n = ((Number) element).intValue();
                    // Each slot must be 1 to 9; an empty list passes here but is refused below
                    // when random is on.
                    if (!(rangeStart <= n && n < 10)) {
                        throw new IllegalArgumentException("Nhóm mẫu random không hợp lệ");
                    }
                }
            }
            // All seven preference keys are required; getBoolean and getInt throw JSONException
            // when one is missing or of the wrong kind.
            boolean virtual = preferencesJson.getBoolean("virtual");
            boolean random = preferencesJson.getBoolean("random");
            boolean limited = preferencesJson.getBoolean("limited");
            int limit = preferencesJson.getInt("limit");
            int delay = preferencesJson.getInt("delay");
            int failures = preferencesJson.getInt("failures");
            boolean updates = preferencesJson.getBoolean("updates");
            Preferences preferences = new Preferences(virtual, random, limited, limit, delay, failures,
                    updates, randomSlots);
            // activeTemplate must be 0 to 8, while the slots run 1 to 9; limit, delay and failures
            // must each be at least 1.
            int active = root.getInt("activeTemplate");
            if (active < 0 || active >= 9 || preferences.getRandom() && randomSlots.isEmpty() ||
                    preferences.getLimit() <= 0 || preferences.getDelay() <= 0 || preferences.getFailures() <= 0) {
                throw new IllegalArgumentException("Cài đặt sao lưu không hợp lệ");
            }
            // An exclusion object is re-serialized to text for SendExclusion.decode; without the
            // key, null is passed.
            String exclusion = root.has("exclusion") ? root.getJSONObject("exclusion").toString() : null;
            return new Workspace(true, customerList, templateList, active, preferences, SendExclusion.decode(exclusion));
        }
        throw new IllegalArgumentException("Nhóm mẫu random không hợp lệ");
    }
}
