package vn.elteren.smss.next.sending

// Where the engine hands a message over: the phone's SmsManager or the simulation.
interface SmsGateway {
    fun divide(body: String, subscriptionId: Int): List<String>

    // Throws RejectedSubmission when the message was refused before the handoff.
    suspend fun submit(message: SendMessage, parts: List<String>)
}
