/*
 * Holds a snapshot of diagnostics state, with defaults meaning not ready, disabled and idle.
 */
package vn.elteren.smss.next.diagnostics

data class DiagnosticStatus(
    val ready: Boolean = false,
    val enabled: Boolean = false,
    val deviceId: String = "",
    val pending: Int = 0,
    val uploading: Boolean = false,
    val lastUpload: Long = 0,
    val error: String? = null,
)
