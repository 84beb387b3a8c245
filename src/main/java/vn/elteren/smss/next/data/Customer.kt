package vn.elteren.smss.next.data

import java.util.UUID

/**
 * One customer: the ten import columns A-J in [fields] (A is the name, C the phone, J the
 * template number) and the message text carried over from the 0.2 data.
 */
data class Customer(
    val id: String = UUID.randomUUID().toString(),
    val legacyMessage: String = "",
    val fields: List<String>,
) {
    val name: String get() = fields.getOrElse(0) { "" }
    val phone: String get() = fields.getOrElse(2) { "" }
}
