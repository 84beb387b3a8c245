/*
 * Drops selected ids that no longer match a customer in the workspace and keeps the rest in order.
 */
package vn.elteren.smss.next.ui

import androidx.compose.runtime.MutableState
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.Workspace

fun syncSelectedCustomers(state: MutableState<Workspace>, selected: MutableState<List<String>>) {
    // A hash set makes each membership check constant time.
    val ids = HashSet(state.value.customers.map(Customer::id))
    selected.value = selected.value.filter { it in ids }
}
