/*
 * Reads one of two workbook parts, chosen by mode. Mode 0 fills an ArrayList with an IndexedItem
 * per sheet element, and any other mode fills a LinkedHashMap from relationship Id to Target. The
 * target's type must match the mode, or the cast fails. ExcelReader joins the two results to find
 * the first sheet's part.
 */
package vn.elteren.smss.next.data;

import core.IndexedItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.xml.sax.Attributes;

import kotlin.jvm.internal.Intrinsics;

public final class SheetMapHandler extends BaseXmlHandler {

    public final int mode;
    final Object target;

    public SheetMapHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void startElement(String uri, String local,
            String qName, Attributes a) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(a, "a");
                if (local.equals("sheet")) {
                    ArrayList sheets = (ArrayList) this.target;
                    String name = a.getValue("name");
                    if (name == null) {
                        name = "Sheet";
                    }
                    // The relationship id is looked up by namespace URI first, then by the
                    // qualified name "r:id", and is left as "" when neither is present.
                    String rid = a.getValue(
                            "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                            "id");
                    if (rid == null) {
                        rid = a.getValue("r:id");
                        if (rid == null) {
                            rid = "";
                        }
                    }
                    sheets.add(new IndexedItem(name, rid));
                }
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(a, "a");
                if (local.equals("Relationship")) {
                    String targetMode = a.getValue("TargetMode");
                    // External relationships are not stored, and a repeated Id replaces the
                    // earlier Target.
                    if (!Intrinsics.areEqual(targetMode, "External")) {
                        ((LinkedHashMap) this.target).put(
                                a.getValue("Id"),
                                a.getValue("Target"));
                    }
                }
                break;
            }
        }
    }
}
