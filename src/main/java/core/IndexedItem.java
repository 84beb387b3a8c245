package core;

/**
 * One sheet of xl/workbook.xml: its name and relationship id (SheetMapHandler, ExcelReader).
 */
public final class IndexedItem {
    public final String name;
    public final String relId;

    public IndexedItem(String name, String relId) {
        this.name = name;
        this.relId = relId;
    }
}
