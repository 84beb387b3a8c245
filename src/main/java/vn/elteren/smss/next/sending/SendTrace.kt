package vn.elteren.smss.next.sending

// Diagnostic events of a send run (AndroidSendTrace records them through DiagnosticHub).
interface SendTrace {
    val enabled: Boolean

    fun record(code: String, fields: Map<String, Any?>)
}
