/*
 * Draws one customer row of a lazy list for a given index. It looks up the customer, derives its
 * carrier and selection flag, and builds select, edit and delete actions tied to the shared state
 * holders. It then hands all of these to CustomerRow.
 */
package vn.elteren.smss.next.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.carrierOf

class SmssAppItemsContent(
    private val items: List<Customer>,
    private val virtualInlined: Boolean,
    private val selectedIds: HashSet<String>,
    private val selectedDelegate: MutableState<Set<String>>,
    private val customerDelegate: MutableState<Customer?>,
    private val editorDelegate: MutableState<Boolean>,
    private val deleteIdsDelegate: MutableState<List<String>?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index must fall within items, because an out-of-range index throws.
        val c = items[index]
        val carrier = carrierOf(c.phone, virtualInlined)
        // The flag comes from the selectedIds set passed in, not from selectedDelegate, so it
        // reflects that set.
        val isSelected = c.id in selectedIds
        // Row actions are remembered and rebuilt only when their inputs change
        val selectAction = composer.cache(
            composer.changed(selectedDelegate) or composer.changedInstance(selectedIds) or composer.changedInstance(c)
        ) { SelectCustomerAction(selectedIds, c, selectedDelegate) }
        // Edit and delete depend only on the customer, so they are keyed on its instance alone,
        // while select also keys on both selection holders.
        val editAction = composer.cache(composer.changedInstance(c)) {
            EditCustomerAction(c, customerDelegate, editorDelegate)
        }
        val deleteAction = composer.cache(composer.changedInstance(c)) {
            DeleteCustomerAction(c, deleteIdsDelegate)
        }
        CustomerRow(c, carrier, isSelected, selectAction, editAction, deleteAction, composer)
    }
}
