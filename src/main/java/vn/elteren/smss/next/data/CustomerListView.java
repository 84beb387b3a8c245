/*
 * Value object grouping the visible customers, the selected customers and a map from string keys
 * to counts, with equality, hashing and text built from all three in that order.
 */
package vn.elteren.smss.next.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CustomerListView {
    private final ArrayList visible;
    private final ArrayList selected;
    private final LinkedHashMap counts;

    public CustomerListView(ArrayList visible, ArrayList selected, LinkedHashMap counts) {
        this.visible = visible;
        this.selected = selected;
        this.counts = counts;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomerListView)) return false;
        CustomerListView that = (CustomerListView) other;
        return this.visible.equals(that.visible) && this.selected.equals(that.selected) && this.counts.equals(that.counts);
    }

    /**
     * Getters return the stored lists and map themselves, not copies, so changes made through them
     * show in this object and in its equals and hashCode.
     */
    public List<Customer> getVisible() {
        return this.visible;
    }

    public List<Customer> getSelected() {
        return this.selected;
    }

    public Map<String, Integer> getCounts() {
        return this.counts;
    }

    public int hashCode() {
        int result = this.visible.hashCode();
        result = result * 31 + this.selected.hashCode();
        result = result * 31 + this.counts.hashCode();
        return result;
    }

    public String toString() {
        return "CustomerListView(visible=" + this.visible + ", selected=" + this.selected + ", counts=" + this.counts + ')';
    }
}
