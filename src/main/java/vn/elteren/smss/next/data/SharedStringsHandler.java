/*
 * Collects the workbook's shared strings into the given list in document order, so each entry's
 * position is the index that sheet cells of type "s" use. Text is gathered from t elements between
 * the start and end of an si. Runs of rich text are joined, and text inside rPh phonetic hints is
 * skipped. Each string is capped at 32,767 characters and the list at 200,000 entries.
 */
package vn.elteren.smss.next.data;

import java.util.ArrayList;

import org.xml.sax.Attributes;

import kotlin.jvm.internal.Intrinsics;

public final class SharedStringsHandler extends BaseXmlHandler {

    private final ArrayList sharedStrings;
    private boolean phonetic;
    private boolean inText;
    private StringBuilder item = new StringBuilder();

    public SharedStringsHandler(ArrayList sharedStrings) {
        this.sharedStrings = sharedStrings;
    }

    public final void characters(char[] ch,
            int start, int length) {
        Intrinsics.checkNotNullParameter(ch, "ch");
        if (this.inText) {
            this.item.append(ch, start, length);
            if (this.item.length() > 32767) {
                throw new IllegalArgumentException("Ô dữ liệu quá dài");
            }
        }
    }

    public final void endElement(String uri, String local, String qName) {
        Intrinsics.checkNotNullParameter(local, "local");
        // The cases are the String hash codes of "t", "si" and "rPh", and the equals checks guard
        // against other names with the same hash.
        switch (local.hashCode()) {
            case 116: {
                if (!local.equals("t")) {
                    break;
                }

                inText = false;
                break;
            }

            case 3670: {
                if (local.equals("si")) {
                    // The whole si, across all its t runs, becomes one entry; the 200,001st entry
                    // throws.
                    this.sharedStrings.add(this.item.toString());
                    if (this.sharedStrings.size() > 200_000) {
                        throw new IllegalArgumentException("Quá nhiều chuỗi Excel");
                    }
                }
                break;
            }
            case 112138: {
                if (local.equals("rPh")) {
                    phonetic = false;
                }
                break;
            }
        }
    }

    public final void startElement(String uri, String local,
            String qName, Attributes a) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(a, "a");
        switch (local.hashCode()) {
            case 116: {
                if (local.equals("t")) {
                    // A t inside rPh leaves inText false, so phonetic readings are not appended.
                    inText = !phonetic;
                }
                break;
            }

            case 3670: {
                if (local.equals("si")) {
                    item = new StringBuilder();
                    break;
                }
                break;
            }

            case 112138: {
                if (local.equals("rPh")) {
                    phonetic = true;
                }
                break;
            }
        }
    }
}
