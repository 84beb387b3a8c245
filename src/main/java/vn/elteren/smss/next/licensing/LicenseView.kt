/*
 * An immutable license snapshot whose defaults describe a check still in progress, not yet
 * allowed.
 */
package vn.elteren.smss.next.licensing

data class LicenseView(
    val status: String = "CHECKING",
    val allowed: Boolean = false,
    val expiresAt: Long = 0,
    val keyHint: String = "",
    val kind: String = "",
    val deviceId: String = "",
    val message: String = "",
    val offline: Boolean = false,
)
