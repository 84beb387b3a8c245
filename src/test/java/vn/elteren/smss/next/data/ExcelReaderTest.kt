/*
 * Each test writes its input file by hand, reads it back and compares rows flattened by rows().
 * The expected values pin several rules. Row numbers are the source row numbers, and they survive
 * skipped blank rows. Missing cells before a filled one become "". Whole numbers lose their ".0".
 * Formula cells keep their value but carry the formula message as the row's problem.
 */
package vn.elteren.smss.next.data

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import jxl.Workbook
import jxl.write.Formula
import jxl.write.Label
import jxl.write.Number
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** ExcelReader.read on CSV, XLSX and XLS files the test writes, and on content it refuses. */
class ExcelReaderTest {
    @get:Rule val tmp = TemporaryFolder()

    private val formula = "Có ô công thức; hãy dán giá trị trước khi nhập"

    /**
     * One list per row: its number, its problem text (null when there is none), then the cell
     * strings, so a single equality checks all three.
     */
    private fun rows(t: ImportTable) = t.rows.map { listOf(it.number, it.problem) + it.cells }

    @Test fun csv() {
        val f = tmp.newFile("a.csv")
        f.writeText("\uFEFFTên;SĐT\r\n\"An; \"\"B\"\"\";0912345678\n\n;\nChi;84912345678")
        val t = ExcelReader.read(f, "a.csv")
        assertEquals(listOf(listOf(1, null, "Tên", "SĐT"),
            listOf(2, null, "An; \"B\"", "0912345678"),
            listOf(5, null, "Chi", "84912345678")), rows(t))
    }

    @Test fun xlsx() {
        val f = tmp.newFile("b.xlsx")
        val r = "xmlns:r='http://schemas.openxmlformats.org/officeDocument/2006/relationships'"
        // Two sheets are listed, but only rId1 has a relationship. The shared string is expected
        // as its runs joined ("Bình " + "An"), with the rPh text left out. B1 is absent, so it
        // becomes "", and the value in K1 (the eleventh column) is not in the expected row.
        ZipOutputStream(f.outputStream()).use { z ->
            mapOf(
                "xl/workbook.xml" to "<workbook $r><sheets><sheet name='KH' r:id='rId1'/>" +
                    "<sheet name='B' r:id='rId2'/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels" to "<Relationships>" +
                    "<Relationship Id='rId1' Target='worksheets/sheet1.xml'/></Relationships>",
                "xl/sharedStrings.xml" to
                    "<sst><si><r><t>Bình </t></r><r><t>An</t></r><rPh><t>x</t></rPh></si></sst>",
                "xl/worksheets/sheet1.xml" to "<worksheet><sheetData><row r='1'><c r='A1' t='s'>" +
                    "<v>0</v></c><c r='C1'><v>912345678.0</v></c><c r='K1'><v>1</v></c></row>" +
                    "<row r='3'><c r='B3' t='b'><v>1</v></c><c r='C3'><f>1+1</f><v>2</v></c>" +
                    "</row></sheetData></worksheet>",
            ).forEach { (name, xml) -> z.putNextEntry(ZipEntry(name)); z.write(xml.toByteArray()) }
        }
        val t = ExcelReader.read(f, "b.xlsx")
        assertEquals("KH", t.sheet)
        // Row 2 does not exist in the sheet, so it is not in the result. In row 3, A3 is empty
        // (""), the boolean 1 gives "true", and the formula keeps its cached value "2" while
        // flagging the row.
        assertEquals(listOf(listOf(1, null, "Bình An", "", "912345678"),
            listOf(3, formula, "", "true", "2")), rows(t))
    }

    @Test fun xls() {
        val f = tmp.newFile("c.xls")
        // The first sheet "A" is left empty, and the reader is expected to choose "KH".
        Workbook.createWorkbook(f).apply {
            createSheet("A", 0)
            createSheet("KH", 1).apply {
                addCell(Label(0, 0, "Bình"))
                addCell(Number(2, 0, 912345678.0))
                addCell(Formula(0, 1, "1+1"))
                // A cell in the eleventh column; the expected row still holds exactly 10 cells.
                addCell(Label(10, 1, "K"))
            }
            write()
            close()
        }
        val t = ExcelReader.read(f, "c.xls")
        assertEquals("KH", t.sheet)
        assertEquals(listOf(1, null, "Bình", "", "912345678"), rows(t)[0])
        assertEquals(formula, t.rows[1].problem)
        assertEquals(10, t.rows[1].cells.size)
    }

    @Test fun refusesOtherContentWithoutCsvName() {
        // The body looks like CSV, but the name does not end in .csv, so it is refused with the
        // XLS/XLSX content message.
        val f = File(tmp.root, "d.txt").apply { writeText("Tên,SĐT") }
        val e = assertThrows(IllegalArgumentException::class.java) { ExcelReader.read(f, "d.txt") }
        assertEquals("Nội dung không phải XLS/XLSX; tệp có thể bị mã hóa hoặc hỏng", e.message)
    }
}
