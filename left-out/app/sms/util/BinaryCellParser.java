/*
 * Turns one formula record into a concrete cell and stores it in `delegate`, which callers read in
 * place of this object. The constructor reads a flag bit from bytes 14–15 of the record data, then
 * branches on the type byte at offset 6 together with bytes 12–13. When the flag is set, it builds
 * a value cell: string, empty string, error, boolean or number. For a string result it reads ahead
 * in the stream to a STRING record, joins any CONTINUE records, decodes the text and then rewinds
 * the stream. When the flag is clear, the same type byte picks among formula, blank, shared-string
 * and raw cells.
 */
package app.sms.util;

import java.text.NumberFormat;

import common.Assertions;
import loader.LibraryLoader;
import biff.BiffRecordType;
import biff.ByteReader;
import biff.FormatCatalog;
import biff.PermissionChecker;
import biff.StringRecords;
import cell.CellType;
import cell.SharedStrings;

/**
 * Formula record that picks the concrete cell it delegates to from the
 * result type stored in the record data.
 */
public final class BinaryCellParser extends BaseCell
{
    /**
     * Set by every branch of the main constructor; the two-argument constructor leaves it null.
     */
    public BaseCell delegate;
    public boolean extended;

    static {
        // Runs once, when the class is first initialised, before any instance is built.
        LibraryLoader.load();
    }

    public BinaryCellParser(BiffRecord cell,
                     BiffStreamReader stream,
                     FormatCatalog fr,
                     Workbook excelSheet,
                     Workbook xlSheet,
                     SheetContext ci,
                     SharedStrings si) {

        super(cell, ci);
        extended = false;
        byte[] data = cell.getData();
        // Only bit 0x08 of the little two-byte value matters; every other bit is masked away.
        int xfIndex = (PermissionChecker.readShort(data[14], data[15])) & 0x08;
        if(xfIndex != 0) {
            extended = true;

            int cellType = data[6];
            if(cellType == 0x00 && data[12] == -1 && data[13] == -1) {
                StringCell sc = new StringCell(cell, excelSheet, xlSheet, ci, stream.index);

                int indx = stream.index;
                BiffRecord streamBiffRecord = null;
                streamBiffRecord = stream.next();
                int i = 0;
                // the string value follows in a later record
                while(streamBiffRecord.type != BiffRecordType.STRING && i < 4) {
                    streamBiffRecord = stream.next();
                    i++;
                }
                // Fails when no STRING record was reached within four records.
                Assertions.require(" @ " + indx, i < 4);

                byte[] data1 = streamBiffRecord.getData();

                streamBiffRecord = stream.peek();
                // Each CONTINUE record is appended without its first byte, so `data1` grows by
                // length − 1 per record.
                while(streamBiffRecord.type == BiffRecordType.CONTINUE) {
                    streamBiffRecord = stream.next();
                    byte data2[] = new byte[(data1.length + streamBiffRecord.length) - 1];
                    System.arraycopy(data1, 0, data2, 0, data1.length);
                    System.arraycopy(streamBiffRecord.getData(), 1, data2, data1.length, streamBiffRecord.length - 1);
                    streamBiffRecord = stream.peek();
                    data1 = data2;
                }
                int len = PermissionChecker.readShort(data1[0], data1[1]);
                boolean wideChars = false;
                int headerSize = 2;

                // With no option byte, the text is compressed after a 2-byte header. For example,
                // len 5 and data length 7 give header 2. With data length 8 and data[2] == 1, the
                // text is read as wide characters after a 3-byte header.
                if(data1.length == len + 2)
                    wideChars = false;
                else if(data1[2] == 1) {
                    wideChars = true;
                    headerSize = 3;
                } else {
                    wideChars = false;
                    headerSize = 3;
                }
                if(!wideChars)
                    sc.value = StringRecords.parseCompressed(data1, len, headerSize, si);
                else
                    sc.value = StringRecords.parseUncompressed(data1, len, headerSize);

                // Keeps the read-ahead position in `previousIndex`, then restores the original
                // index so the caller's walk through the stream is unchanged.
                stream.previousIndex =stream.index;
                stream.index = indx;
                delegate = sc;
                return;

            } else if(cellType == 3 && data[12] == -1 && data[13] == -1) {
                StringCell sc = new StringCell(cell, excelSheet, xlSheet, ci, stream.index);
                sc.value = "";
                delegate = sc;
                return;
            } else if(cellType == 2 && data[12] == -1 && data[13] == -1) {
                byte errorCode = data[8];
                ErrorCell bec = new ErrorCell(cell, excelSheet, xlSheet, ci, stream.index);
                bec.value = errorCode;
                delegate = bec;
                return;
            } else if(cellType == 1 && data[12] == -1 && data[13] == -1) {
                boolean b = false;
                b = data[8] == 1;
                BooleanCell bc = new BooleanCell(cell, excelSheet, xlSheet, ci, stream.index);
                bc.value = b;
                delegate = bc;
                return;
            } else {
                // Reads the eight bytes starting at offset 6 as a double.
                double num = ByteReader.readDouble(6, data);
                NumberCell nc = new NumberCell(cell, excelSheet, xlSheet, ci, stream.index);
                nc.value = num;
                nc.format = NumberCell.DEFAULT_FORMAT;
                // Uses the catalog's format for `kind` when there is one; when the lookup returns
                // null, the default is kept.
                NumberFormat numberFormat = fr.numberFormat(kind);
                if(numberFormat != null)
                    nc.format = numberFormat;
                delegate = nc;
                return;
            }

        }

        // Same type-byte tests as above, but without the flag the record maps to formula-style
        // cells and does not read ahead.
        int cellType = data[6];
        if(cellType == 0x00 && data[12] == -1 && data[13] == -1) {
            delegate = new FormulaCell(cell, stream, ci, si);
            return;
        } else if(cellType == 1 && data[12] == -1 && data[13] == -1) {
            delegate = new BlankCell(cell, ci);
            return;
        } else if(cellType == 2 && data[12] == -1 && data[13] == -1) {
            delegate = new SharedStringCell(cell, ci);
            return;
        } else if(cellType == 3 && data[12] == -1 && data[13] == -1) {
            FormulaCell fc = new FormulaCell(cell, ci);
            String val = "";
            cell.getData();
            fc.text = val;
            delegate = fc;
            return;
        } else {
            delegate = new RawCell(cell, fr, ci);
            return;
        }
    }

    @Override
    public CellType getType() {
        // Always fails the assertion; the type and text must be taken from `delegate`.
        Assertions.check(false);
        return CellType.EMPTY;
    }

    @Override
    public String getText() {
        Assertions.check(false);
        return "";
    }

    /**
     * Builds a bare instance without inspecting the data, so `delegate` stays null.
     */
    public BinaryCellParser(BiffRecord cell, SheetContext ci) {
        super(cell, ci);
    }
}
