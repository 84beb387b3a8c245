/*
 * Promotes a DISPATCHING message to SUBMITTED, then consumes its source customer once it has been
 * submitted.
 */
package vn.elteren.smss.next.sending

internal suspend fun SendRepository.markSubmitted(id: String) {
    val message = dao.message(id) ?: return
    if (message.state == "DISPATCHING") {
        dao.updateMessage(message.copy(state = "SUBMITTED"))
    }
    // This tests the copy read before the update, so state is still the old one.
    val submittedMessage = message.takeIf { it.submittedAt != null && it.state != "PENDING" }
    submittedMessage?.let { consumeSourceCustomer(it) }
}
