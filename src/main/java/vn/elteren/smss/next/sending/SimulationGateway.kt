package vn.elteren.smss.next.sending

import android.app.Activity
import kotlinx.coroutines.delay

// Records the parts of a message without sending anything.
class SimulationGateway(private val repo: SendRepository) : SmsGateway {
    /**
     * Always 67-character parts, whatever subscriptionId is; an empty body yields no parts.
     */
    override fun divide(body: String, subscriptionId: Int): List<String> = body.chunked(67)

    override suspend fun submit(message: SendMessage, parts: List<String>) {
        // One record per text part; every sent mark precedes every delivered mark.
        parts.indices.forEach { repo.recordPart(message.id, message.callbackToken, it, partSent = Activity.RESULT_OK) }
        delay(30)
        parts.indices.forEach { repo.recordPart(message.id, message.callbackToken, it, deliveryStatus = 0) }
    }
}
