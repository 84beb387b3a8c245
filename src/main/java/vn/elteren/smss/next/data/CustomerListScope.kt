/*
 * Filters customers by carrier and by free-text query, and a customer must pass both checks; when
 * carrier equals the literal "Tất cả", the carrier check is skipped.
 */
package vn.elteren.smss.next.data

import vn.elteren.smss.next.data.WorkspaceKt.carrierOf

data class CustomerListScope(
    val carrier: String,
    val query: String,
    val virtual: Boolean
) {
    fun matches(customer: Customer): Boolean =
        matchesQuery(customer) && (carrier == "Tất cả" || carrierOf(customer.phone, virtual) == carrier)

    fun matchesQuery(customer: Customer): Boolean {
        // A blank or whitespace-only query matches every customer; phone matching is
        // case-sensitive.
        val normalized = query.trim()
        return normalized.isEmpty() ||
            customer.name.contains(normalized, ignoreCase = true) ||
            customer.phone.contains(normalized)
    }
}
