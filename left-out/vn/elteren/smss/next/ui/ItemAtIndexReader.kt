package vn.elteren.smss.next.ui

import vn.elteren.smss.next.data.Customer

class ItemAtIndexReader(private val items: List<Customer>) : (Int) -> Any? {
    // Content type of the item at index: items have none
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
