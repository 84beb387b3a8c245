package vn.elteren.smss.next.sending

import kotlinx.coroutines.sync.Mutex

// Lets only one message through to the delegate at a time.
class SerialSmsCommands(private val delegate: AndroidSmsGateway) : SmsGateway by delegate {
    private val gate = Mutex()

    override suspend fun submit(message: SendMessage, parts: List<String>) {
        gate.lock()
        // Locked before the try, so finally never unlocks a mutex this call did not acquire.
        try {
            delegate.submit(message, parts)
        } finally {
            gate.unlock()
        }
    }
}
