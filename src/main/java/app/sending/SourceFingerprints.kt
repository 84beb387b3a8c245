package app.sending

import java.security.MessageDigest
import vn.elteren.smss.next.data.Customer

// The fingerprint of a customer as planned for a send (id, fields, legacy message): a customer
// edited after planning gets another one.
object SourceFingerprints {
    fun sourceCustomerFingerprint(customer: Customer): String =
        MessageDigest.getInstance("SHA-256")
            .digest((listOf(customer.id, customer.legacyMessage) + customer.fields).joinToString("\u0000").toByteArray())
            .joinToString("") { "%02x".format(it) }
}
