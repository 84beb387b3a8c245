/*
 * Reads a BIFF workbook file into a Workbook object and also holds assorted static helpers for
 * text, database columns and statements, coroutine contexts, view menus and cached vector icons.
 * readWorkbook is the main path: it reads the globals substream record by record, building the
 * shared string table, names, fonts, formats, hyperlinks and the list of sheet entries. It then
 * reads one SheetReader per sheet substream, naming each sheet by its position in that list. Last,
 * it attaches local print names to their sheets. The two icon builders store their result in
 * companion fields, so each icon is built once and then reused.
 */
package biff.reader

import C.A0_2
import N0.r_2
import U.E0_2
import U.Z_2
import U.h0_2
import U.n_2
import U.q0_2
import W.e_2
import android.database.SQLException
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import checks.Assertion
import drawing.PropertyRecord
import drawing.Sheet2Stream
import kotlinx.coroutines.withContext
import records.BoundSheets
import records.BuiltinName
import records.ByteReader
import records.DummyRecord
import records.FontRecord
import records.FormatException
import records.FormatRecord
import records.RecordType
import records.SharedHelpers
import records.SheetList
import records.SheetRecord
import records.StringStub
import records.SupBookRecord
import settings.ReadOptions
import support.Preconditions
import workbook.BackupRecord
import workbook.BiffException
import workbook.BiffProtectedException
import workbook.BiffRecord
import workbook.BiffStreamReader
import workbook.BofRecord
import workbook.CalcModeRecord
import workbook.ColumnRecord
import workbook.ExternSheetRecord
import workbook.FilePassRecord
import workbook.FormulaRecord
import workbook.HyperlinkRecord
import workbook.MergedCellsRecord
import workbook.NameRange
import workbook.NameRecord
import workbook.ProtectRecord
import workbook.RefreshRecord
import workbook.SheetReader
import workbook.SstRecord
import workbook.TableRecord
import workbook.WindowRecord
import workbook.Workbook
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Abstract base that declares only matches and mapValue; every helper lives in the companion
 * object and needs no instance.
 */
abstract class BiffUtils {

    abstract fun matches(value: E0.h_2): Boolean

    abstract fun mapValue(value: E0.h_2): Any?

    companion object {
        // Set by the first call of chatBubbleOutline and returned as is by every later call.
        @JvmField
        var chatBubbleOutlineIcon: ImageVector? = null

        // Set by the first call of chevronRight and returned as is by every later call.
        @JvmField
        var chevronRightIcon: ImageVector? = null

        @JvmField
        var thirdCachedIcon: ImageVector? = null

        @JvmField
        var fourthCachedIcon: ImageVector? = null

        @JvmField
        var fifthCachedIcon: ImageVector? = null

        @JvmField
        var sixthCachedIcon: ImageVector? = null

        @JvmField
        var seventhCachedIcon: ImageVector? = null

        @JvmField
        var eighthCachedIcon: ImageVector? = null

        /**
         * Parses the workbook globals and the sheet substreams of a BIFF file.
         */
        @JvmStatic
        @Throws(BiffException::class, IOException::class)
        fun readWorkbook(file: File, options: ReadOptions): Workbook {
            // The stream is closed on every path out of the constructor below, including both
            // exception branches, so all later reads go through the BiffStreamReader.
            val fis = FileInputStream(file)

            val reader = try {
                BiffStreamReader(fis, options)
            } catch (e: IOException) {
                fis.close()
                throw e
            } catch (e: BiffException) {
                fis.close()
                throw e
            }

            // Reached only when the reader was built; closes the stream on the success path.
            fis.close()

            val workbook = Workbook()
            workbook.reader = reader
            // Keeps the sheet entries in the order their records appear. The sheet loop uses
            // workbook.sheets.size as an index into this list, so entries and sheet substreams
            // must line up one to one.
            val boundSheetRecords = ArrayList<ColumnRecord>(10)

            // The same SheetList is set as workbook.fonts and as boundSheets.fonts, so fonts added
            // by the FONT branch are also visible to the formatting records.
            val sheetList = SheetList()
            sheetList.entries = ArrayList()
            workbook.fonts = sheetList

            val boundSheets = BoundSheets()
            boundSheets.xfRecords = ArrayList(10)
            boundSheets.formatsByIndex = HashMap(10)
            boundSheets.formatList = ArrayList(10)
            boundSheets.fonts = sheetList
            boundSheets.nextCustomFormatIndex = 164
            workbook.formattingRecords = boundSheets

            workbook.sheets = ArrayList(10)
            workbook.hyperlinks = ArrayList(10)
            workbook.namedRecords = HashMap()
            workbook.currentIndex = -1

            workbook.settings = options
            workbook.supbooks = ArrayList(10)

            // The first record must be a BOF. Raising bofDepth to 1 is what keeps the globals loop
            // below running.
            val firstRecord = reader.next()
            val bof = BofRecord(firstRecord)
            workbook.workbookBof = bof
            workbook.bofDepth++

            if (!bof.isBiff8() && bof.version != 1280) {
                throw BiffException("Unrecognized biff version")
            }

            // The first substream must have type 5, or reading stops with "Expected globals".
            if (bof.substreamType != 5) throw BiffException("Expected globals")

            // One list, cleared at the start of each SST record, holds the CONTINUE records that
            // follow that SST.
            val continueRecords = ArrayList<BiffRecord>()
            // Collects names whose sheetRef is not 0; they can only be attached after the sheets
            // have been read.
            val localNamesColl = ArrayList<NameRecord>()
            workbook.nameRecords = ArrayList()
            workbook.mergedCells = ArrayList()

            var record = firstRecord
            // Each pass consumes one record. Only the EOF branch changes bofDepth, so the first
            // EOF ends the globals and leaves the next record for the sheet loop.
            while (workbook.bofDepth == 1) {
                record = reader.next()
                val recordType = record.type

                when {
                    recordType == RecordType.SST -> {
                        continueRecords.clear()

                        // peek is used so that the first record that is not a CONTINUE stays
                        // unread and is handled by the next pass of the loop.
                        var dummyRecord = reader.peek()
                        while (dummyRecord.type == RecordType.CONTINUE) {
                            continueRecords.add(reader.next())
                            dummyRecord = reader.peek()
                        }

                        val additionalRecArr = continueRecords.toTypedArray()
                        val sstRecord = SstRecord(record)
                        var continuedLength = 0
                        // Adds up the data lengths of the CONTINUE records; the buffer below holds
                        // the SST data followed by each of them in order.
                        for (i in additionalRecArr.indices) {
                            continuedLength += additionalRecArr[i].length
                        }
                        val sstHead = sstRecord.record as BiffRecord
                        val length = continuedLength + sstHead.length
                        // Strings start after an 8-byte header whose bytes 4 to 7 hold the string
                        // count.
                        var dataPos = 8

                        val contData = ByteArray(length)
                        // Copy the SST record and all its continue records into one buffer
                        System.arraycopy(sstHead.getData(), 0, contData, 0, (sstRecord.record as BiffRecord).length)
                        var pos = (sstRecord.record as BiffRecord).length
                        // Each entry is the offset in contData where a CONTINUE record's bytes
                        // begin. Example: an SST of 100 bytes followed by CONTINUEs of 50 and 30
                        // bytes gives a 180-byte buffer and breaks of 100 and 150.
                        sstRecord.continuationBreaks = IntArray(additionalRecArr.size)
                        for (additionalRecArrIdx in additionalRecArr.indices) {
                            val continueRecord = additionalRecArr[additionalRecArrIdx]
                            val arr = continueRecord.getData()
                            val currentLen = continueRecord.length
                            System.arraycopy(arr, 0, contData, pos, currentLen)
                            sstRecord.continuationBreaks[additionalRecArrIdx] = pos
                            pos += currentLen
                        }

                        // Checked only after the copy, but before the header bytes 4 to 7 are
                        // read.
                        if (length < 8) {
                            throw BiffException("SST record is too short")
                        }

                        sstRecord.stringCount = ByteReader.getInt(
                            contData[4],
                            contData[5],
                            contData[6],
                            contData[7]
                        )
                        // every string takes at least its length and option bytes
                        if (sstRecord.stringCount < 0 || sstRecord.stringCount > (length - 8) / 3) {
                            // Example: 38 bytes in total leave 30 after the header, so at most 10
                            // strings are allowed; a count of 11 or a negative count ends here.
                            throw BiffException("Invalid SST string count")
                        }
                        // Filled in string order, one entry per pass of the loop below.
                        sstRecord.strings = arrayOfNulls(sstRecord.stringCount)
                        // These two keep their values from earlier strings, but each is only read
                        // back when its own flag is set for the current string.
                        var formattingRuns = 0
                        var sizeOfExtRst = 0
                        for (i in 0 until sstRecord.stringCount) {
                            // The 2-byte character count and the option byte must fit before
                            // anything else of the string is read.
                            if (dataPos < 0 || dataPos + 3 > length) {
                                throw BiffException("SST string exceeds record length")
                            }
                            // strLen counts characters, not bytes; the byte size depends on bit
                            // 0x01 of the option byte.
                            val strLen = ByteReader.getShort(contData[dataPos], contData[dataPos + 1])
                            val grbit = contData[dataPos + 2].toInt()
                            var readPos = dataPos + 3
                            val asianPhonetics = (grbit and 0x04) != 0
                            val rtf = (grbit and 0x08) != 0

                            // With bit 0x08 set, a 2-byte run count sits at dataPos+3 and
                            // dataPos+4, and the characters move to dataPos+5.
                            if (rtf) {
                                if (dataPos + 5 > length) {
                                    throw BiffException("SST string exceeds record length")
                                }
                                formattingRuns = ByteReader.getShort(contData[readPos], contData[dataPos + 4])
                                readPos = dataPos + 5
                            }

                            // With bit 0x04 set, a 4-byte size follows, and the characters move 4
                            // bytes further on.
                            if (asianPhonetics) {
                                if (readPos + 4 > length) {
                                    throw BiffException("SST string exceeds record length")
                                }
                                sizeOfExtRst = ByteReader.getInt(
                                    contData[readPos], contData[readPos + 1], contData[readPos + 2],
                                    contData[readPos + 3]
                                )
                                readPos += 4
                            }

                            // Bit 0x01 clear means one byte per character, so the buffer holds
                            // strLen bytes; otherwise it holds strLen*2. This flag can change as
                            // the string crosses CONTINUE records.
                            var asciiEncoding = (grbit and 0x01) == 0
                            val breaks = sstRecord.continuationBreaks
                            var characters =
                                if (asciiEncoding) ByteArray(strLen) else ByteArray(strLen * 2)

                            // Handle the case where the string spans a continue record
                            var breakIdx = 0
                            var foundBreak = false
                            // Finds the first break inside the character bytes, meaning readPos <=
                            // break < readPos + size. Example: readPos 95, ten 8-bit characters
                            // and a break at 100 gives a match. A zero-length string never
                            // matches, and a string that starts exactly on a break matches with
                            // offset 0.
                            while (breakIdx < breaks.size && !foundBreak) {
                                val checkPos = breaks[breakIdx]
                                foundBreak = readPos <= checkPos && characters.size + readPos > checkPos
                                if (!foundBreak) breakIdx++
                            }

                            val retLen: Int
                            // No break lies inside the string, so its bytes are copied in one
                            // piece and exactly characters.size bytes are used.
                            if (!foundBreak) {
                                if (readPos + characters.size > length) {
                                    throw BiffException("SST string exceeds record length")
                                }
                                System.arraycopy(contData, readPos, characters, 0, characters.size)
                                retLen = characters.size
                            } else {
                                // copy the current data into the array, then move on to the continue record
                                var offset = breaks[breakIdx] - readPos
                                // Copies the bytes that come before the break; in the example
                                // above, offset is 5.
                                System.arraycopy(contData, readPos, characters, 0, offset)
                                // Turns the copied bytes into characters. Example: 10 characters
                                // and 5 bytes copied in 8-bit mode leaves 5 to read.
                                var totalCharsLeftToRead = strLen - if (asciiEncoding) offset else offset / 2
                                // Each CONTINUE record begins with an option byte: 0 means 8-bit
                                // characters follow, anything else means 16-bit characters.
                                var nextByte = breaks[breakIdx]
                                val initialBytes = offset

                                // Counts the bytes used after the first break, adding one option
                                // byte for each CONTINUE record that is crossed.
                                var seBytePos = 0
                                while (totalCharsLeftToRead > 0) {
                                    Assertion.verify("continuation break index", breakIdx < breaks.size)

                                    if (breakIdx >= breaks.size || nextByte >= length) {
                                        throw BiffException("SST string exceeds record length")
                                    }
                                    // The option byte of the current CONTINUE record sets the
                                    // width of the characters that come after it.
                                    val charWidth = if (contData[nextByte].toInt() == 0) 1 else 2
                                    // On the last CONTINUE record, the remaining characters must
                                    // fit before the buffer ends. The product is a Long so that it
                                    // cannot overflow. Example: break 150, length 180 and 20
                                    // 16-bit characters left gives 191, which is more than 180.
                                    if (breakIdx == breaks.size - 1 &&
                                        nextByte + 1 + totalCharsLeftToRead.toLong() * charWidth > length
                                    ) {
                                        throw BiffException("SST string exceeds record length")
                                    }

                                    // Both the string so far and this CONTINUE record use 8-bit
                                    // characters, so the bytes are appended directly.
                                    if (asciiEncoding && contData[nextByte].toInt() == 0) {
                                        // On the last record, all remaining characters are read.
                                        // Otherwise the read is capped at the bytes between this
                                        // option byte and the next break, for example 150 - 100 -
                                        // 1 = 49.
                                        val limit = if (breakIdx == breaks.size - 1) {
                                            totalCharsLeftToRead
                                        } else {
                                            Math.min(totalCharsLeftToRead, breaks[breakIdx + 1] - nextByte - 1)
                                        }
                                        System.arraycopy(contData, nextByte + 1, characters, offset, limit)
                                        offset += limit
                                        totalCharsLeftToRead -= limit
                                        // seBytePos counts the eaten grbit byte of each continue record
                                        seBytePos = limit + 1 + seBytePos
                                        asciiEncoding = true
                                    } else if (!asciiEncoding && contData[nextByte].toInt() != 0) {
                                        // Both sides use 16-bit characters; limit counts bytes
                                        // here, so it is capped at totalCharsLeftToRead*2.
                                        val limit = if (breakIdx == breaks.size - 1) {
                                            totalCharsLeftToRead * 2
                                        } else {
                                            Math.min(totalCharsLeftToRead * 2, breaks[breakIdx + 1] - nextByte - 1)
                                        }
                                        System.arraycopy(contData, nextByte + 1, characters, offset, limit)
                                        offset += limit
                                        seBytePos = limit + 1 + seBytePos
                                        // Two bytes make one character, so the remaining count
                                        // drops by half the bytes copied.
                                        totalCharsLeftToRead -= limit / 2
                                        asciiEncoding = false
                                    } else if (asciiEncoding || contData[nextByte].toInt() != 0) {
                                        // the string switches from 8-bit to 16-bit characters
                                        val widenedOffset = offset * 2
                                        // An 8-bit string that continues with 16-bit characters is
                                        // widened. Example: 5 bytes copied and 5 characters left
                                        // gives a new 20-byte buffer, with the old bytes at
                                        // indices 0, 2, 4, 6 and 8 and 10 new bytes from index 10.
                                        var limit = totalCharsLeftToRead * 2
                                        val oldcharacters = characters
                                        characters = ByteArray(widenedOffset + limit)
                                        // The odd indices keep the zero that ByteArray allocation
                                        // gives them, which is the high byte of each widened
                                        // character.
                                        for (ii in 0 until offset) {
                                            characters[ii * 2] = oldcharacters[ii]
                                        }
                                        // On any record but the last, the copy stops at the next
                                        // break; the rest is read on a later pass.
                                        if (breakIdx != breaks.size - 1) {
                                            limit = Math.min(limit, breaks[breakIdx + 1] - nextByte - 1)
                                        }
                                        System.arraycopy(contData, nextByte + 1, characters, widenedOffset, limit)
                                        totalCharsLeftToRead -= limit / 2
                                        seBytePos = limit + 1 + seBytePos
                                        asciiEncoding = false
                                        // offset now counts bytes of the widened buffer; in the
                                        // example it becomes 20.
                                        offset = widenedOffset + limit
                                    } else {
                                        // 8-bit characters continue a 16-bit string
                                        val limit = if (breakIdx == breaks.size - 1) {
                                            totalCharsLeftToRead
                                        } else {
                                            Math.min(totalCharsLeftToRead, breaks[breakIdx + 1] - nextByte - 1)
                                        }
                                        // A 16-bit string that continues with 8-bit characters:
                                        // each source byte goes to an even index, stepping offset
                                        // by 2, and the high byte stays zero. Example: 4 bytes
                                        // already copied and 2 characters left puts the bytes from
                                        // 101 and 102 at indices 4 and 6.
                                        for (ii in 0 until limit) {
                                            characters[offset] = contData[nextByte + ii + 1]
                                            offset += 2
                                        }
                                        seBytePos = limit + 1 + seBytePos
                                        totalCharsLeftToRead -= limit
                                        asciiEncoding = false
                                    }

                                    // Moves on to the next CONTINUE record. After the last one
                                    // nextByte is not updated, so any characters still left make
                                    // the check at the top of the loop throw.
                                    breakIdx++
                                    if (breakIdx < breaks.size) nextByte = breaks[breakIdx]
                                }

                                // The bytes used from readPos. In the first example: 5 before the
                                // break, plus 1 option byte and 5 characters, gives 11, so the
                                // next string starts at 106.
                                retLen = initialBytes + seBytePos
                            }

                            // The next string's header begins right after this string's character
                            // bytes. The rich text and phonetic data are skipped below.
                            dataPos = readPos + retLen

                            // The flag as it stands after any widening picks the decoder, so a
                            // string that switched to 16-bit is read as Unicode.
                            val string =
                                if (asciiEncoding) StringStub.getString(characters, strLen, 0, options) else StringStub.getUnicodeString(
                                    characters, strLen, 0
                                )

                            sstRecord.strings[i] = string

                            // Skip formatting runs and extended data
                            if (rtf) dataPos += formattingRuns * 4
                            // Example: 2 formatting runs skip 8 bytes; the phonetic block skips
                            // the 4-byte size read earlier.
                            if (asianPhonetics) dataPos += sizeOfExtRst

                            // Reports a string whose trailing data runs past the buffer through
                            // Assertion.verify; the exceptions above cover the reads that would
                            // otherwise go past it.
                            if (dataPos > length) {
                                Assertion.verify("pos exceeds record length", false)
                            }
                        }

                        // A later SST record would replace this table, because each one builds a
                        // new SstRecord.
                        workbook.sharedStrings = sstRecord
                    }

                    // A non-zero 2-byte value in the PASSWORD record stops reading with
                    // BiffProtectedException.
                    recordType == RecordType.PASSWORD ->
                        if (ByteReader.getShort(record.getData()[0], record.getData()[1]) != 0) {
                            throw BiffProtectedException("The workbook is password protected")
                        }

                    recordType == RecordType.NAME -> {
                        val xRecord: NameRecord
                        // In BIFF8, bytes 0 and 1 hold flags, byte 3 holds the name length and
                        // bytes 8 and 9 hold the sheet reference. The name or built-in code starts
                        // at byte 15.
                        if (bof.isBiff8()) {
                            workbook.nameRecords.size
                            val nameLogger = NameRecord.logger
                            xRecord = NameRecord(record)
                            xRecord.sheetRef = 0
                            try {
                                xRecord.ranges = ArrayList()
                                val data = record.getData()
                                val grbit = ByteReader.getShort(data[0], data[1])
                                var length = data[3].toInt()
                                xRecord.sheetRef = ByteReader.getShort(data[8], data[9])
                                // Get the name
                                if ((grbit and 0x20) != 0) {
                                    // Built-in names store one code byte at 15. Every entry in
                                    // BuiltinName.builtins is compared, so the last match wins,
                                    // and no match leaves DEFAULT.
                                    val builtInStr = data[15]
                                    var builtin = BuiltinName.DEFAULT
                                    for (candidate in BuiltinName.builtins) {
                                        if (candidate.value.toInt() == builtInStr.toInt()) {
                                            builtin = candidate
                                        }
                                    }
                                    xRecord.builtin = builtin
                                } else {
                                    xRecord.name = StringStub.getString(
                                        data, length,
                                        15, options
                                    )
                                }

                                // Get the reference (assuming there is one)
                                if ((grbit and 0x0C) == 0) {
                                    // The reference token sits right after the name. Example: a
                                    // 4-character name puts the token at byte 19.
                                    var startpos = length + 15
                                    val grwType = data[startpos].toInt()
                                    // Token 0x3A gives a single cell. With a name length of 4, the
                                    // row is in bytes 22 and 23 and the column in bytes 24 and 25.
                                    if (grwType == 0x3A) {
                                        val row = ByteReader.getShort(data[length + 18], data[length + 19])
                                        val columnLow = data[length + 20]
                                        length += 21
                                        val column = ByteReader.getShort(columnLow, data[length])
                                        // Only the low 8 bits of the column word are kept as the
                                        // column.
                                        val colFirst = column and 0xFF
                                        Assertion.verify((column and 0xC0000) == 0)
                                        xRecord.ranges.add(NameRange(colFirst, row, colFirst, row))
                                    } else if (grwType == 0x3B) {
                                        // Token 0x3B: groups of 11 bytes are read from the token's
                                        // position, with rows at +3 to +6 and columns at +7 to
                                        // +10, until the end of the data. A group cut short throws
                                        // an index error, which the catch below handles.
                                        while (startpos < data.size) {
                                            val rwFirst = ByteReader.getShort(data[startpos + 3], data[startpos + 4])
                                            val rwLast = ByteReader.getShort(data[startpos + 5], data[startpos + 6])
                                            val firstColumn = ByteReader.getShort(data[startpos + 7], data[startpos + 8])
                                            val colFirst = firstColumn and 0xFF
                                            Assertion.verify((firstColumn and 0xC0000) == 0)
                                            val lastColumn = ByteReader.getShort(data[startpos + 9], data[startpos + 10])
                                            val colLast = lastColumn and 0xFF
                                            Assertion.verify((lastColumn and 0xC0000) == 0)
                                            xRecord.ranges.add(NameRange(colFirst, rwFirst, colLast, rwLast))
                                            startpos += 11
                                        }
                                    } else if (grwType == 0x29) {
                                        // In this branch the first group starts at length+18.
                                        if (startpos < data.size && grwType != 0x3A && grwType != 0x3B) {
                                            if (grwType == 0x29) {
                                                startpos = length + 18
                                            } else if (grwType == 0x10) {
                                                startpos = length + 16
                                            }
                                        }
                                        while (startpos < data.size) {
                                            val rwFirst = ByteReader.getShort(data[startpos + 3], data[startpos + 4])
                                            val rwLast = ByteReader.getShort(data[startpos + 5], data[startpos + 6])
                                            val firstColumn = ByteReader.getShort(data[startpos + 7], data[startpos + 8])
                                            val colFirst = firstColumn and 0xFF
                                            Assertion.verify((firstColumn and 0xC0000) == 0)
                                            val lastColumn = ByteReader.getShort(data[startpos + 9], data[startpos + 10])
                                            val colLast = lastColumn and 0xFF
                                            Assertion.verify((lastColumn and 0xC0000) == 0)
                                            xRecord.ranges.add(NameRange(colFirst, rwFirst, colLast, rwLast))

                                            // Ensure that the next byte is a sensible
                                            // value, otherwise adjust by trial and error
                                            val next = startpos + 11
                                            // After each group, the byte that follows sets the
                                            // step. 0x29 moves on 14 bytes from this group's
                                            // start, 0x10 moves on 12, and anything else moves to
                                            // the next byte.
                                            if (next < data.size) {
                                                val nextByte = data[next].toInt()
                                                if (nextByte != 0x3A && nextByte != 0x3B) {
                                                    if (nextByte == 0x29) {
                                                        startpos += 14
                                                        continue
                                                    }
                                                    if (nextByte == 0x10) {
                                                        startpos += 12
                                                        continue
                                                    }
                                                }
                                            }
                                            startpos = next
                                        }
                                    } else {
                                        // Any other token gives one all-zero range and a warning
                                        // that uses the name, or the built-in's name if there is
                                        // none.
                                        val msg = xRecord.name ?: xRecord.builtin.name
                                        nameLogger.warn(
                                            "Cannot read name ranges for " +
                                                msg + " - setting to empty"
                                        )
                                        xRecord.ranges.add(NameRange(0, 0, 0, 0))
                                    }
                                }
                            } catch (ee: Throwable) {
                                // Every Throwable ends up here, including index errors from short
                                // data. Ranges added before the failure stay, and the name becomes
                                // "ERROR".
                                nameLogger.warn("Cannot read name")
                                xRecord.name = "ERROR"
                            }
                        } else {
                            workbook.nameRecords.size
                            // The BIFF7 form has no built-in flag handling; the name always starts
                            // at byte 14.
                            xRecord = NameRecord(record)
                            xRecord.sheetRef = 0
                            try {
                                val namerangesList = ArrayList<NameRange>()
                                xRecord.ranges = namerangesList
                                val data = record.getData()
                                var length = data[3].toInt()
                                xRecord.sheetRef = ByteReader.getShort(data[8], data[9])
                                xRecord.name = StringStub.getString(
                                    data, length,
                                    14, options
                                )
                                // Example: a 4-character name puts the token at byte 18.
                                var startpos = length + 14
                                if (startpos < data.size) {
                                    val nextByte = data[startpos].toInt()

                                    if (nextByte == 0x3A) {
                                        // With a name length of 4, the row is in bytes 33 and 34,
                                        // and the column is the single byte 35.
                                        val row = ByteReader.getShort(data[length + 29], data[length + 30])
                                        length += 31
                                        val colFirst = data[length].toInt()
                                        namerangesList.add(NameRange(colFirst, row, colFirst, row))
                                    } else if (nextByte == 0x3B) {
                                        // BIFF7 groups are 21 bytes long, with rows at +15 to +18
                                        // and single-byte columns at +19 and +20.
                                        while (startpos < data.size) {
                                            val rwFirst = ByteReader.getShort(data[startpos + 15], data[startpos + 16])
                                            val rwLast = ByteReader.getShort(data[startpos + 17], data[startpos + 18])
                                            val colFirst = data[startpos + 19].toInt()
                                            val colLast = data[startpos + 20].toInt()
                                            xRecord.ranges.add(NameRange(colFirst, rwFirst, colLast, rwLast))
                                            startpos += 21
                                        }
                                    } else if (nextByte == 0x29) {
                                        if (startpos < data.size && nextByte != 0x3A && nextByte != 0x3B) {
                                            if (nextByte == 0x29) {
                                                // The first group starts at length+17. After each
                                                // group, the following byte 0x29 moves on 24 bytes
                                                // and 0x10 moves on 22, in the same way as the BIFF8
                                                // loop.
                                                startpos = length + 17
                                            } else if (nextByte == 0x10) {
                                                startpos = length + 15
                                            }
                                        }
                                        while (startpos < data.size) {
                                            val rwFirst = ByteReader.getShort(data[startpos + 15], data[startpos + 16])
                                            val rwLast = ByteReader.getShort(data[startpos + 17], data[startpos + 18])
                                            val colFirst = data[startpos + 19].toInt()
                                            val colLast = data[startpos + 20].toInt()
                                            xRecord.ranges.add(NameRange(colFirst, rwFirst, colLast, rwLast))
                                            // Ensure that the next byte is a sensible
                                            // value, otherwise adjust by trial and error
                                            val next = startpos + 21
                                            if (next < data.size) {
                                                val latestByte = data[next].toInt()
                                                if (latestByte != 0x3A && latestByte != 0x3B) {
                                                    if (latestByte == 0x29) {
                                                        startpos += 24
                                                        continue
                                                    }
                                                    if (latestByte == 0x10) {
                                                        startpos += 22
                                                        continue
                                                    }
                                                }
                                            }
                                            startpos = next
                                        }
                                    }
                                }
                            } catch (ee: Throwable) {
                                NameRecord.logger.warn("Cannot read name.")
                                xRecord.name = "ERROR"
                            }
                        }
                        // Every NAME record is appended, including ones that failed and were
                        // renamed "ERROR".
                        workbook.nameRecords.add(xRecord)

                        // also set up a lookup so that we can fetch by name
                        if (xRecord.sheetRef == 0) {
                            // Global names are also keyed by name. HashMap.put replaces an earlier
                            // record with the same key, for example two names that both failed as
                            // "ERROR".
                            workbook.namedRecords.put(xRecord.name, xRecord)
                        } else {
                            // local names are handed to their sheets once all sheets are read
                            localNamesColl.add(xRecord)
                        }
                    }

                    recordType == RecordType.FONT -> {
                        val sheetRecord: SheetRecord
                        if (bof.isBiff8()) {
                            sheetRecord = SheetRecord(record)
                            val data = record.getData()
                            // The raw height is divided by 20 with integer division: 200 gives 10
                            // and 230 gives 11.
                            sheetRecord.pointHeight = ByteReader.getShort(data[0], data[1]) / 20
                            sheetRecord.colour = ByteReader.getShort(data[4], data[5])
                            sheetRecord.boldWeight = ByteReader.getShort(data[6], data[7])
                            sheetRecord.scriptStyle = ByteReader.getShort(data[8], data[9])
                            sheetRecord.underlineStyle = data[10].toInt()
                            sheetRecord.fontFamily = data[11].toInt()
                            sheetRecord.characterSet = data[12].toInt()
                            sheetRecord.initialized = false

                            // Byte 2 holds the flags: 0x02 sets italic and 0x08 sets struck out.
                            val flags = data[2].toInt()
                            if ((flags and 0x02) != 0) {
                                sheetRecord.italic = true
                            }
                            if ((flags and 0x08) != 0) {
                                sheetRecord.struckOut = true
                            }

                            // Byte 14 holds the name length. A type byte of 0 at 15 means 8-bit
                            // characters from 16, 1 means 16-bit characters from 16, and any other
                            // value reads 8-bit characters from 15.
                            val n1 = data[14].toInt()
                            val stringtype = data[15].toInt()
                            if (stringtype == 0) {
                                sheetRecord.name = StringStub.getString(data, n1, 16, options)
                            } else if (stringtype == 1) {
                                sheetRecord.name = StringStub.getUnicodeString(data, n1, 16)
                            } else {
                                sheetRecord.name = StringStub.getString(data, n1, 15, options)
                            }
                        } else {
                            // The BIFF7 font has no character set byte; its name length is at byte
                            // 14 and the characters start at 15.
                            sheetRecord = SheetRecord(record)
                            val data = record.getData()
                            sheetRecord.pointHeight = ByteReader.getShort(data[0], data[1]) / 20
                            sheetRecord.colour = ByteReader.getShort(data[4], data[5])
                            sheetRecord.boldWeight = ByteReader.getShort(data[6], data[7])
                            sheetRecord.scriptStyle = ByteReader.getShort(data[8], data[9])
                            sheetRecord.underlineStyle = data[10].toInt()
                            sheetRecord.fontFamily = data[11].toInt()
                            sheetRecord.initialized = false

                            val opts = data[2].toInt()
                            if ((opts and 0x02) != 0) {
                                sheetRecord.italic = true
                            }
                            if ((opts and 0x08) != 0) {
                                sheetRecord.struckOut = true
                            }
                            sheetRecord.name = StringStub.getString(data, data[14].toInt(), 15, options)
                        }

                        // initialized is set to false just above, so every FONT record is
                        // appended, in record order, to the list shared with the formatting
                        // records.
                        val sheets = workbook.fonts.entries
                        if (!sheetRecord.initialized) {
                            sheets.size
                            sheetRecord.initialized = true
                            sheets.add(sheetRecord)
                        }
                    }

                    recordType == RecordType.DUMMY -> DummyRecord(record)

                    // A first byte of exactly 1 selects the 1904 date system; any other value
                    // leaves it off.
                    recordType == RecordType.DATE_MODE -> workbook.dateMode1904 = record.getData()[0].toInt() == 0x01

                    // Formatting records
                    recordType == RecordType.FORMAT -> {
                        val formatRecord = if (bof.isBiff8()) FormatRecord(
                            record, options, FormatRecord.BIFF8
                        ) else FormatRecord(
                            record, options, FormatRecord.BIFF7
                        )

                        // A FormatException is not rethrown from here; whether reading goes on
                        // depends on Assertion.verify.
                        try {
                            boundSheets.addFormat(formatRecord)
                        } catch (ex: FormatException) {
                            Assertion.verify(ex.message, false)
                        }
                    }

                    // XF records are built as FontRecord objects in the BIFF version's layout and
                    // added as styles.
                    recordType == RecordType.XF -> {
                        val fontRecord: FontRecord =
                            if (bof.isBiff8()) FontRecord(
                                record, options, FontRecord.BIFF8
                            ) else FontRecord(
                                record, options, FontRecord.BIFF7
                            )

                        try {
                            boundSheets.addStyle(fontRecord)
                        } catch (ex: FormatException) {
                            Assertion.verify(ex.message, false)
                        }
                    }

                    recordType == RecordType.BOUNDSHEET -> {
                        val columnInfo: ColumnRecord
                        if (bof.isBiff8()) {
                            columnInfo = ColumnRecord(record)
                            val data = record.getData()
                            columnInfo.sheetType = data[5]
                            val len = data[6].toInt()
                            // Byte 7 set to 0 means the len characters are 8-bit, starting at byte
                            // 8.
                            if (data[7].toInt() == 0) {
                                val chars2 = ByteArray(len)
                                System.arraycopy(data, 8, chars2, 0, len)
                                columnInfo.name = StringStub.getString(chars2, len, 0, options)
                            } else {
                                // 16-bit names take len*2 bytes, which are decoded as len
                                // characters.
                                val byteLen = len * 2
                                val chars2 = ByteArray(byteLen)
                                System.arraycopy(data, 8, chars2, 0, byteLen)
                                columnInfo.name = StringStub.getUnicodeString(chars2, len, 0)
                            }
                        } else {
                            columnInfo = ColumnRecord(record)
                            val data = record.getData()

                            columnInfo.sheetType = data[5]
                            val len = data[6].toInt()
                            val chars2 = ByteArray(len)
                            System.arraycopy(data, 7, chars2, 0, len)

                            // BIFF7 names are decoded by Kotlin's String(ByteArray), which reads
                            // UTF-8 and does not use the options passed to other string reads.
                            columnInfo.name = String(chars2)
                        }

                        // Only sheet types 0 and 2 are kept, and type 2 only when drawings are
                        // enabled. The sheet loop accepts the matching substream types, so that
                        // entries and substreams line up by position.
                        val sheetNo = columnInfo.sheetType.toInt()
                        if (sheetNo == 0) {
                            boundSheetRecords.add(columnInfo)
                        } else if (sheetNo == 2 && !options.drawingsDisabled) {
                            boundSheetRecords.add(columnInfo)
                        }
                    }

                    recordType == RecordType.EXTERNSHEET ->
                        if (bof.isBiff8()) {
                            ExternSheetRecord(record)
                        } else {
                            ExternSheetRecord(record, 0)
                            ExternSheetRecord.logger.warn(
                                "External sheet record for Biff 7 not supported"
                            )
                        }

                    // External book records are kept in the order they appear.
                    recordType == RecordType.SUPBOOK -> {
                        val supbook = SupBookRecord(record)
                        workbook.supbooks.add(supbook)
                    }

                    recordType == RecordType.FILE_PASS -> {
                        FilePassRecord(record)
                        val data = record.getData()
                        val firstByte = data[0]
                        val secondByte = data[1]
                    }

                    // CONTINUE records that follow the hyperlink are attached to it before it is
                    // parsed, so HyperlinkRecord sees all of its data.
                    recordType == RecordType.HLINK -> {
                        var r2 = reader.peek()
                        while (r2.recordType() == RecordType.CONTINUE) {
                            val continueRecord = reader.next()
                            if (record.continueRecords == null) {
                                record.continueRecords = ArrayList()
                            }
                            record.continueRecords.add(continueRecord)
                            r2 = reader.peek()
                        }

                        val hrecord = HyperlinkRecord(record, options)
                        workbook.hyperlinks.add(hrecord)
                    }

                    record.recordType() == RecordType.MERGED_CELLS -> {
                        // Only records that report themselves valid add their value.
                        val mcr = MergedCellsRecord(record, options)
                        if (mcr.valid) {
                            workbook.mergedCells.add(mcr.value)
                        }
                    }

                    record.recordType() == RecordType.SAVE_ROWS -> {
                        val data = record.getData()
                        val maxSaveRows = data[0]
                        val actSaveRows = data[1]
                    }

                    record.recordType() == RecordType.IGNORED -> {}

                    record.recordType() == RecordType.TABLE -> {
                        TableRecord(record)
                        val data = record.getData()
                        val maxTable = data[0]
                        val tableNo = data[1]
                        val rwFirstInChunk = data[2]
                        val idxFirstCcWInChunk = data[3]
                    }

                    record.recordType() == RecordType.DRAWING_GROUP ->
                        if (!options.drawingsDisabled) {
                            workbook.drawingGroupRecord = PropertyRecord(record)
                            // The stream is created once; later DRAWING_GROUP records and their
                            // CONTINUE records are all appended to it, while drawingGroupRecord
                            // keeps only the latest record.
                            if (workbook.drawingGroup == null) {
                                workbook.drawingGroup = Sheet2Stream()
                            }
                            val drawingGroup = workbook.drawingGroup
                            val groupRecord = workbook.drawingGroupRecord
                            drawingGroup.append(groupRecord.data)
                            var r2 = reader.peek()
                            while (r2.recordType() == RecordType.CONTINUE) {
                                val stream = workbook.drawingGroup
                                val continueRecord = reader.next()
                                stream.append(continueRecord.getData())
                                r2 = reader.peek()
                            }
                        }

                    record.recordType() == RecordType.FORMULA -> FormulaRecord(record)

                    // Ends the globals loop, because bofDepth drops from 1 to 0.
                    record.recordType() == RecordType.EOF -> workbook.bofDepth--

                    record.recordType() == RecordType.WINDOW -> WindowRecord(record)
                    record.recordType() == RecordType.PROTECT -> ProtectRecord(record)
                    record.recordType() == RecordType.REFRESH -> RefreshRecord(record)
                    record.recordType() == RecordType.BACKUP -> BackupRecord(record)
                    record.recordType() == RecordType.CALC_MODE -> CalcModeRecord(record)

                    // The rule name is decoded but not kept
                    record.recordType() == RecordType.RULE -> {
                        // BIFF8 reads a 56-character Unicode string from byte 0; BIFF7 reads byte
                        // 1 as the length and the characters from byte 2.
                        val isBiff8 = bof.isBiff8()
                        val data = record.getData()
                        if (isBiff8) {
                            StringStub.getUnicodeString(data, 56, 0)
                        } else {
                            StringStub.getString(data, data[1].toInt(), 1, options)
                        }
                    }
                }
            }

            // The sheet loop only starts if the record right after the globals' EOF is a BOF.
            var ec: BofRecord? = null
            // Reads on only while more than 4 bytes remain; for example, with 1000 bytes of data
            // and position 996, no record is read.
            if (reader.position < reader.data.size - 4) {
                record = reader.next()
                if (record.recordType() == RecordType.BOF) {
                    ec = BofRecord(record)
                }
            }

            // Stops once there is a sheet for every kept entry, or when no further BOF is found.
            while (ec != null && workbook.sheets.size < boundSheetRecords.size) {
                // Each sheet BOF gets the same version check as the globals.
                if (!ec.isBiff8() && ec.version != 1280) {
                    throw BiffException("Unrecognized biff version")
                }

                // Substream 0x10 is always read, and 0x20 only when drawings are enabled. The
                // SheetReader shares the workbook's reader, strings, formats, globals BOF and date
                // mode.
                if (ec.substreamType == 0x10 || (ec.substreamType == 0x20 && !options.drawingsDisabled)) {
                    val sheet = SheetReader(
                        workbook.reader,
                        workbook.sharedStrings,
                        workbook.formattingRecords,
                        ec,
                        workbook.workbookBof,
                        workbook.dateMode1904,
                        workbook
                    )
                    // Names are taken by position. Example: with two sheets already added, the
                    // third kept entry's name goes to this sheet.
                    sheet.name = boundSheetRecords[workbook.sheets.size].name

                    workbook.sheets.add(sheet)
                } else {
                    // An unknown substream is skipped up to its EOF. record is still the BOF here,
                    // so the loop reads at least one record. No sheet is added, so the name index
                    // does not move.
                    Workbook.logger.warn("BOF is unrecognized")
                    while (reader.position < reader.data.size - 4 && record.recordType() != RecordType.EOF) {
                        record = reader.next()
                    }
                }

                // A following BOF starts the next pass; anything else, or the end of the data,
                // sets ec to null and ends the loop.
                if (reader.position < reader.data.size - 4) {
                    record = reader.next()
                    if (record.recordType() == RecordType.BOF) {
                        ec = BofRecord(record)
                        continue
                    }
                }
                ec = null
            }

            // after all sheets are parsed add the local name ranges
            for (nameRecord in localNamesColl) {
                // Local names without a built-in code are only logged.
                val builtin = nameRecord.builtin
                if (builtin == null) {
                    Workbook.logger.warn("Usage of a local non-builtin name")
                    continue
                }
                // Only the print area and print titles built-ins are handed to sheets; other local
                // built-ins are dropped.
                if (builtin !== BuiltinName.PRINT_AREA && builtin !== BuiltinName.PRINT_TITLES) {
                    continue
                }
                // sheetRef counts from 1, so 1 selects sheets[0]. A value larger than the number
                // of sheets read makes the list access throw.
                workbook.sheets[nameRecord.sheetRef - 1].addLocalName(nameRecord)
            }

            // Every name record, global or local, also stays in workbook.nameRecords.
            return workbook
        }

        // True only for the seven Unicode punctuation categories listed. For example, '-' (dash
        // punctuation) counts, while '$' (a currency symbol) does not.
        @JvmStatic
        fun isDelimiterType(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)

            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        // Either test is enough. For example, U+00A0, the no-break space, fails isWhitespace but
        // passes isSpaceChar, so it counts as blank.
        @JvmStatic
        fun isBlankChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        /**
         * Runs [block] on a connection of [db], switching to the database's coroutine context unless
         * a compatibility-mode transaction is already open.
         */
        @JvmStatic
        suspend fun performOnConnection(
            db: E1.F_2,
            block: r2.c_2,
            isReadOnly: Boolean,
            inTransaction: Boolean
        ): Any? {
            // In compatibility mode with an open database and a true F().s(), block runs on a
            // connection right away without switching context; in every other case it runs under
            // the context from coroutineContextFor.
            if (db.inCompatibilityMode() && db.isOpenInternal && db.isOpenInternal &&
                db.openHelper.F().s()
            ) {
                return db.useConnection(isReadOnly, K1.c_2(db, null, block, inTransaction, isReadOnly))
            }
            // The context choice depends on inTransaction and on any transaction element in the
            // calling coroutine; see coroutineContextFor.
            val context = coroutineContextFor(db, inTransaction)
            return withContext(context, K1.a_2(db, null, block, isReadOnly, inTransaction))
        }

        // Reads the current View from LocalView, keeps one H.g_2 tied to that view and onDismiss,
        // and registers an effect for it.
        @JvmStatic
        fun rememberViewMenuState(onDismiss: r2.a_2, composer: U.s_2, changed: Int): H.g_2 {
            val view = composer.j(LocalView) as View
            val viewChanged = composer.f(view)
            var state = app.sms.util.P()
            val empty = n_2.a
            // A new H.g_2 is made and stored with k0 when the view check reports a change or when
            // P() returns the same object as the one held in empty.
            if (viewChanged || state === empty) {
                state = H.g_2(view, null, onDismiss)
                composer.k0(state)
            }
            val menuState = state as H.g_2
            val stateChanged = composer.h(menuState)
            var effect = app.sms.util.P()
            // The effect is rebuilt only on the same two conditions, this time checked against
            // menuState.
            if (stateChanged || effect === empty) {
                effect = H.a_2(menuState, 3)
                composer.k0(effect)
            }
            U.b_2.d(menuState, effect as r2.c_2, composer)
            return menuState
        }

        // Steps the reader out of groups one at a time until group lies strictly between reader.v
        // and reader.u, or until both reader.v and group are 0.
        @JvmStatic
        fun endGroupsUntil(reader: E0_2, applier: U.c_2, group: Int) {
            while (true) {
                val parent = reader.v
                // Example: with v 3 and u 10, group 5 returns at once, while group 12 takes at
                // least one more step.
                if (group > parent && group < reader.u || parent == 0 && group == 0) {
                    return
                }
                reader.L()
                // applier.r is called only for the groups where reader.x holds for the current v.
                if (reader.x(reader.v)) {
                    applier.r()
                }
                reader.j()
            }
        }

        // NaN is rejected because Math.round would quietly turn it into 0.
        @JvmStatic
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2. Infinite values clamp to
            // the Int limits.
            return Math.round(value)
        }

        // Always throws. Example: code 5 with message "busy" gives "Error code: 5, message: busy";
        // a null message leaves out the second part.
        @JvmStatic
        fun throwSQLiteException(errorMsg: String?, errorCode: Int) {
            val builder = StringBuilder()
            builder.append("Error code: $errorCode")
            if (errorMsg != null) {
                builder.append(", message: $errorMsg")
            }
            val message = builder.toString()
            throw SQLException(message)
        }

        // Returns a value whose lowest bit marks its form. In-range values are shifted left one
        // bit, so the low bit is 0, while the other path goes through durationOfMillis, which sets
        // the low bit to 1.
        @JvmStatic
        fun toDuration(value: Long, unit: B2.c_2): Long {
            val nanosecondsUnit = B2.c_2.NANOSECONDS
            val maxInUnit = x0.c_2.j(4611686018426999999L, nanosecondsUnit, unit)
            // The range is symmetric and depends on unit, because the fixed bound is converted
            // from nanoseconds into unit.
            if (-maxInUnit <= value && value <= maxInUnit) {
                return x0.c_2.j(value, unit, nanosecondsUnit) shl 1
            }
            // Out-of-range values are converted to milliseconds and passed through v1.v_2.g before
            // encoding.
            return durationOfMillis(v1.v_2.g(x0.c_2.i(value, unit, B2.c_2.MILLISECONDS)))
        }

        // Walks the tree below node depth first with an explicit stack, reporting every node that
        // passes the checks through onNode, and recurses into each reported node with its depth
        // plus one.
        @JvmStatic
        fun collectScrollableNodes(node: N0.o_2, depth: Int, onNode: M0.g_2) {
            // The stack starts with room for 16 entries; each pass of the outer loop pushes the
            // children of the node it is working on.
            val stack = e_2(arrayOfNulls<N0.o_2>(16))
            var children = node.i(false, false)
            while (true) {
                // The inner loop pops one child at a time. When the stack is empty, the whole
                // method returns.
                stack.d(stack.f, children)
                while (true) {
                    var size = stack.f
                    if (size == 0) {
                        return
                    }
                    size--
                    val child = stack.k(size) as N0.o_2
                    // An excluded child, or one whose properties contain N0.t_2.i, is dropped
                    // together with everything below it.
                    val excluded = r_2.e(child)
                    val config = child.d
                    val properties = config.d
                    if (!excluded && !properties.c(N0.t_2.i)) {
                        val coordinator = child.d()
                            ?: throw Preconditions.illegalState("Expected semantics node to have a coordinator.")
                        val bounds = Assertion.roundToIntRect(D0.l0_2.e(coordinator))
                        // Only when a < c and b < d hold for the rounded rect is the child
                        // reported or descended into; otherwise its children are never visited.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            val action = config.d.g(N0.j_2.e) as r2.e_2?
                            val range = properties.g(N0.t_2.u) as N0.i_2?
                            if (action != null && range != null && (range.b.invoke() as Number).toFloat() > 0.0f) {
                                // A child is reported only when it has the action, has the range,
                                // and the range's b gives a value above 0.
                                val childDepth = depth + 1
                                onNode.invoke(M0.h_2(child, childDepth, bounds, coordinator))
                                collectScrollableNodes(child, childDepth, onNode)
                                // The recursive call has already handled this child's subtree, so
                                // its children are not pushed here.
                                continue
                            }
                            // The children of a child that was not reported are pushed by the
                            // outer loop, which then keeps popping.
                            children = child.i(false, false)
                            break
                        }
                    }
                }
            }
        }

        // Each argument gets a pair of bits in dirty: modifier in 0x6, local in 0x30, the default
        // content in 0x180 and content in 0xc00. A pair is only filled from a composer check when
        // the caller's changed left that pair at zero.
        @JvmStatic
        fun provideMenuState(modifier: g0.r_2, local: q0_2, content: c0.d_2, composer: U.s_2, changed: Int) {
            val defaultContent = H.k_2.a
            composer.b0(-714464401)
            // Sets 4 when the composer check reports true and 2 otherwise; other arguments use
            // 32/16, 256/128 and 2048/1024 the same way.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(local)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(defaultContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            // 1170 is 2+16+128+1024, the sum of the false-branch values of all four arguments. The
            // second argument of S is therefore false only when bit 0 is clear and every checked
            // argument took its false branch.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                // The mutable state holder is created once, with null and U.U_2.f, and then
                // reused.
                var state = app.sms.util.P()
                if (state === n_2.a) {
                    val policy = U.U_2.f
                    val mutableState = h0_2(null, policy)
                    composer.k0(mutableState)
                    state = mutableState
                }
                val stateHolder = state as Z_2
                // Shifting right by 6 and masking with 0xe moves the default content's pair from
                // 0x180 to 0x6. For example, 256 becomes 4 and 128 becomes 2.
                val contentState = rememberMenuContentState((dirty shr 6) and 0xe, composer, defaultContent)
                U.b_2.a(
                    local.a(contentState),
                    c0.i_2.d(274270255, J.d_2(modifier, stateHolder, content, contentState), composer),
                    composer,
                    56
                )
            } else {
                composer.V()
            }
            // When a scope is returned, it is given an H.l_2 built from the same arguments and the
            // caller's original changed value.
            val scope = composer.t()
            if (scope != null) {
                scope.d = H.l_2(modifier, local, content, changed)
            }
        }

        // Fills the dirty pairs for modifier (0x6) and content (0x30), then hands everything to
        // provideViewMenuState.
        @JvmStatic
        fun provideDefaultMenuState(modifier: g0.r_2, content: c0.d_2, composer: U.s_2, changed: Int) {
            composer.b0(2064964257)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            // 18 is 2+16, so the second argument of S is false only when bit 0 is clear and both
            // checks took their false branch.
            if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
                // Moves the content pair from 0x30 up to 0x180 and marks the null slot with 0x30.
                // Example: dirty 0x12 gives 0x80 or 0x32 = 0xB2, so the callee skips both of those
                // checks.
                provideViewMenuState(modifier, content, composer, ((dirty shl 3) and 0x380) or ((dirty and 0xe) or 0x30))
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = H.h_2(modifier, content, changed, 1)
            }
        }

        // Its pairs are modifier at 0x6, a constant null at 0x30 and content at 0x180. The state
        // holder and onDismiss are each remembered once.
        @JvmStatic
        fun provideViewMenuState(modifier: g0.r_2, content: c0.d_2, composer: U.s_2, changed: Int) {
            composer.b0(771959668)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(null)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // 146 is 2+16+128, the false-branch values of the three pairs.
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                var state = app.sms.util.P()
                val empty = n_2.a
                if (state === empty) {
                    val policy = U.U_2.f
                    val mutableState = h0_2(null, policy)
                    composer.k0(mutableState)
                    state = mutableState
                }
                val stateHolder = state as Z_2
                // onDismiss is built from the state holder once; stored with k0, it stays the same
                // object across recompositions.
                var onDismiss = app.sms.util.P()
                if (onDismiss === empty) {
                    onDismiss = C.D_2(1, stateHolder)
                    composer.k0(onDismiss)
                }
                // Passing 0 as changed makes rememberViewMenuState rely on its own checks alone.
                val menuState = rememberViewMenuState(onDismiss as r2.a_2, composer, 0)
                U.b_2.a(
                    J.g_2.b.a(menuState),
                    c0.i_2.d(-291176396, H.i_2(modifier, stateHolder, content, 0), composer),
                    composer,
                    56
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = H.h_2(modifier, content, changed, 0)
            }
        }

        // Keeps one J.c_2 for content, rebuilding it when the caller's bits or the composer check
        // report a change, and registers an effect for it.
        @JvmStatic
        fun rememberMenuContentState(changed: Int, composer: U.s_2, content: c0.d_2): J.c_2 {
            // Worked values: changed 0 gives 0 xor 6 = 6, above 4, so the composer is asked.
            // Changed 4 gives 2, but 4 and 6 is 4, so the result is true without asking. Changed 2
            // or 6 gives false.
            val contentChanged = ((changed and 0xe) xor 6) > 4 && composer.f(content) || (changed and 6) == 4
            var state = app.sms.util.P()
            val empty = n_2.a
            if (contentChanged || state === empty) {
                state = J.c_2(content)
                composer.k0(state)
            }
            val contentState = state as J.c_2
            val stateChanged = composer.f(contentState)
            var effect = app.sms.util.P()
            // The effect is rebuilt when the state object changed or when P() returns the same
            // object as empty.
            if (stateChanged || effect === empty) {
                effect = A2.f_2(9, contentState)
                composer.k0(effect)
            }
            U.b_2.d(contentState, effect as r2.c_2, composer)
            return contentState
        }

        // Accepts radix 2 to 36 inclusive; for example, 1 and 37 both throw
        // IllegalArgumentException.
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    Preconditions.messageBuilder(radix, "radix ", " was not in valid range ")
                        .append(x2.d_2(2, 36, 1)).toString()
                )
            }
        }

        /**
         * Collects the items contributed below [node], dropping leading and repeated separators,
         * items rejected by a filter, and a trailing separator.
         */
        @JvmStatic
        fun collectFilteredItems(node: F0.l_2): F.c_2 {
            // The builder collects both the items and the filters that the visitor finds below
            // node; the loop below then cleans up that item list.
            val builder = E.a_2()
            val addFilter = A0_2(
                1, builder, E.a_2::class.java, "addFilter",
                "addFilter\$foundation_release(Lkotlin/jvm/functions/Function1;)V", 0, 0, 4
            )
            val collect = A2.f_2(7, builder)
            val visitor = A2.f_2(8, collect, addFilter)
            // The traversal fills builder.a with items and builder.b with filters before anything
            // is read back.
            F0.g_2.y(node, I.c_2.a, visitor)
            val result = j.D_2()
            val items = builder.a
            val content = items.a
            val size = items.b
            var index = 0
            // atStart turns false at the first item that is not a separator, even if the filters
            // then reject that item.
            var atStart = true
            var previous: F.b_2? = null
            val separator = F.f_2.b
            while (index < size) {
                val item = content[index] as F.b_2
                // Separators are skipped while atStart is still true.
                if (!atStart || item !== separator) {
                    // A separator is skipped when the last accepted item was a separator. previous
                    // only moves on acceptance. Example: A, sep, B (rejected), sep, C gives A,
                    // sep, C.
                    if (item !== separator || previous !== separator) {
                        var accepted = true
                        // Separators never go through the filters. Every other item must pass all
                        // of them; the first filter that returns false rejects it.
                        if (item !== separator) {
                            val filters = builder.b
                            val filterArray = filters.a
                            val filterCount = filters.b
                            for (i in 0 until filterCount) {
                                if (!((filterArray[i] as r2.c_2).invoke(item) as Boolean)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            result.a(item)
                            previous = item
                        }
                    }
                    // Example: sep, A (rejected), sep, B gives sep, B, because A's rejection still
                    // ended atStart.
                    atStart = false
                }
                index++
            }
            // At most one trailing separator is removed; the rules above never leave two in a row.
            val last = if (!result.g()) result.a[result.b - 1] else null
            if (last === separator) {
                result.j(result.b - 1)
            }
            // The view over the result is created once and cached in result.c.
            var view = result.c
            if (view == null) {
                view = W.b_2(1, result)
                result.c = view
            }
            return F.c_2(view)
        }

        /**
         * Finds a column by name, also accepting backquoted names and, on API 25 and lower,
         * names prefixed with a table name.
         */
        @JvmStatic
        fun getColumnIndex(stmt: O1.c_2, name: String): Int {
            // The exact name is tried first, then the name wrapped in backquotes, then, on API 25
            // and lower, table-prefixed names. The first hit wins.
            val index = columnIndexOf(stmt, name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = columnIndexOf(stmt, "`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            // An empty name skips the suffix search and returns -1.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnCount = stmt.getColumnCount()
                val dotSuffix = ".$name"
                val quotedSuffix = ".$name`"
                for (i in 0 until columnCount) {
                    val columnName = stmt.getColumnName(i)
                    // The column name must have room for the dot and at least one more character.
                    // Example: for "id", "user.id" matches, and so does "`user.id`" through the
                    // quoted suffix.
                    if (columnName.length >= name.length + 2) {
                        if (!columnName.endsWith(dotSuffix)) {
                            if (columnName[0] != '`') {
                                continue
                            }
                            if (!columnName.endsWith(quotedSuffix)) {
                                continue
                            }
                        }
                        return i
                    }
                }
            }
            return -1
        }

        // Returns the first column whose name equals name exactly, with case counted, or -1 if
        // none does.
        @JvmStatic
        fun columnIndexOf(stmt: O1.c_2, name: String): Int {
            val columnCount = stmt.getColumnCount()
            for (i in 0 until columnCount) {
                if (name == stmt.getColumnName(i)) {
                    return i
                }
            }
            return -1
        }

        // True when x lies in [a, c] and y in [b, d], edges included. A NaN coordinate fails every
        // comparison and gives false.
        @JvmStatic
        fun containsInclusive(rect: m0.c_2, x: Float, y: Float): Boolean {
            val left = rect.a
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        // Same test as containsInclusive: edges count as inside, and NaN gives false.
        @JvmStatic
        fun containsPoint(rect: m0.c_2, x: Float, y: Float): Boolean {
            val left = rect.a
            if (x <= rect.c && left <= x) {
                val top = rect.b
                if (y <= rect.d && top <= y) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        /**
         * Compares default values, ignoring one pair of parentheses around the whole of [current].
         */
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            // Examples: "('x')" matches "'x'"; "( a )" matches "a" because the inner text is
            // trimmed; "((a))" matches "(a)" but not "a", because only one pair is removed. other
            // is never trimmed.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var openCount = 0
                var index = 0
                while (index < current.length) {
                    val ch = current[index]
                    // A current value that does not start with '(' can only match through the
                    // plain equality above.
                    if (index == 0 && ch != '(') {
                        return false
                    }
                    if (ch != '(') {
                        // The outer pair must close at the very last character. "(a)(b)" fails at
                        // its first ')', since the count reaches 0 at index 2.
                        if (ch == ')') {
                            openCount--
                            if (openCount == 0 && index != current.length - 1) {
                                return false
                            }
                        }
                    } else {
                        openCount++
                    }
                    index++
                }
                // An unbalanced value such as "(a" leaves the count at 1 and returns false; so
                // does an empty current value, unless other is also empty.
                if (openCount == 0) {
                    val inner = current.substring(1, current.length - 1)
                    return inner.trim() == other
                }
                return false
            }
            return false
        }

        // Character.digit with radix 10 accepts any Unicode decimal digit, not only '0' to '9',
        // and returns its value; everything else throws.
        @JvmStatic
        fun digitToInt(c: Char): Int {
            val digit = Character.digit(c.code, 10)
            if (digit < 0) {
                throw IllegalArgumentException("Char $c is not a decimal digit")
            }
            return digit
        }

        // Shifts left and sets the low bit, so 5 becomes 11; this is the form that toDuration
        // marks with a low bit of 1.
        @JvmStatic
        fun durationOfMillis(value: Long): Long = (value shl 1) + 1L

        // Without ignoreCase, only identical chars match.
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Compares the upper-case forms first, then the lower-case forms of those upper-case
            // chars, which catches letters whose upper-case forms differ but whose lower-case
            // forms agree.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        suspend fun executeSql(connection: E1.x_2, sql: String) {
            connection.b(sql, A.a_2(12))
        }

        // use closes the statement even when E throws.
        @JvmStatic
        fun execSQL(connection: O1.a_2, sql: String) {
            connection.G(sql).use { statement ->
                statement.E()
            }
        }

        // An empty collection gives " }". Otherwise the items are joined with ",\n" between
        // newlines, passed through A2.m_2.O, and followed by "},". Example: a and b give
        // "\na,\nb\n" before O is applied.
        @JvmStatic
        fun formatCollection(collection: Collection<*>): String {
            if (!collection.isEmpty()) {
                return A2.m_2.O((collection as Iterable<*>).joinToString(",\n", "\n", "\n")) + "},"
            }
            return " }"
        }

        /**
         * Walks up the view hierarchy and returns the first owner stored in a view tag.
         */
        @JvmStatic
        fun findViewTreeOwner(view: View): L1.e_2? {
            // Checks the view itself first, then each parent in turn; the first tag stored under
            // that key which is an L1.e_2 is returned.
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(2131034199)
                val owner = if (tag is L1.e_2) tag else null
                if (owner != null) {
                    return owner
                }
                val parent = SharedHelpers.parentOf(current)
                // The walk stops when a parent is missing or is not a View, and the method then
                // returns null.
                current = if (parent is View) parent else null
            }
            return null
        }

        /**
         * Maps a font weight and style to a typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
         */
        @JvmStatic
        fun typefaceStyle(fontWeight: U0.k_2, style: Int): Int {
            // Bold means a weight whose d compares at or above that of U0.k_2.e; italic is only
            // style 1.
            val boldWeight = U0.k_2.e
            val isBold = fontWeight.d.compareTo(boldWeight.d) >= 0
            val isItalic = style == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        // The first call builds the icon and stores it in chatBubbleOutlineIcon; later calls
        // return that same object.
        @JvmStatic
        fun chatBubbleOutline(): ImageVector {
            val cached = chatBubbleOutlineIcon
            if (cached != null) {
                return cached
            }
            // Path coordinates below are in units of the 24 by 24 viewport, which is drawn at 24
            // dp by default.
            val builder = ImageVector.Builder(
                name = "Outlined.ChatBubbleOutline",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            // The first subpath draws the outer bubble with a tail at the lower left, from (2, 22)
            // up to (6, 16).
            path.moveTo(20.0f, 2.0f)
            path.lineTo(4.0f, 2.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(18.0f)
            path.lineToRelative(4.0f, -4.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(22.0f, 4.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The second subpath draws the inner outline, from (4, 4) to (20, 16), with its own
            // small tail; together the two subpaths give the outlined shape.
            path.moveTo(20.0f, 16.0f)
            path.lineTo(6.0f, 16.0f)
            path.lineToRelative(-2.0f, 2.0f)
            path.lineTo(4.0f, 4.0f)
            path.horizontalLineToRelative(16.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            builder.addPath(pathData = path.nodes, fill = fill)
            val icon = builder.build()
            chatBubbleOutlineIcon = icon
            return icon
        }

        // Built on first call and cached in chevronRightIcon, like chatBubbleOutline.
        @JvmStatic
        fun chevronRight(): ImageVector {
            val cached = chevronRightIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "Outlined.ChevronRight",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.Black)
            // Holds the path nodes directly instead of going through a PathBuilder.
            val pathData = ArrayList<PathNode>(32)
            pathData.add(PathNode.MoveTo(10.0f, 6.0f))
            pathData.add(PathNode.LineTo(8.59f, 7.41f))
            pathData.add(PathNode.LineTo(13.17f, 12.0f))
            pathData.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
            pathData.add(PathNode.LineTo(10.0f, 18.0f))
            pathData.add(PathNode.RelativeLineTo(6.0f, -6.0f))
            pathData.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
            pathData.add(PathNode.Close)
            builder.addPath(pathData = pathData, fill = fill)
            val icon = builder.build()
            chevronRightIcon = icon
            return icon
        }

        // Uses the same three-step lookup as getColumnIndex; only a miss lists every column name
        // in the error.
        @JvmStatic
        fun getColumnIndexOrThrow(stmt: O1.c_2, name: String): Int {
            val index = getColumnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            val columnCount = stmt.getColumnCount()
            val columnNames = ArrayList<String>(columnCount)
            for (i in 0 until columnCount) {
                columnNames.add(stmt.getColumnName(i))
            }
            // Names are joined with ", ". Example message: Column 'x' does not exist. Available
            // columns: [id, name].
            val available = columnNames.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
        }

        // In compatibility mode, an element found in the calling coroutine's context under
        // E1.L_2.f takes precedence over inTransaction.
        @JvmStatic
        suspend fun coroutineContextFor(db: E1.F_2, inTransaction: Boolean): CoroutineContext {
            if (db.inCompatibilityMode()) {
                // When that element is present, its d is added to the query context.
                val transactionElement = coroutineContext[E1.L_2.f]
                if (transactionElement != null) {
                    return db.queryContext.plus(transactionElement.d)
                }
                if (inTransaction) {
                    return db.transactionContext
                }
                return db.queryContext
            }
            // Outside compatibility mode, inTransaction is ignored and the database scope's own
            // context is returned.
            return db.coroutineScope.coroutineContext
        }
    }
}
