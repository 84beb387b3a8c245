package vn.elteren.smss.next.updates

/**
 * The Android release the update server's manifest offers. It is available to an install with a
 * lower version code, and required while that install is below [minVersionCode].
 */
data class AndroidRelease(
    val versionCode: Int,
    val versionName: String,
    val minVersionCode: Int,
    val minSdk: Int,
    val url: String,
    val sha256: String,
    val bytes: Long,
) {
    fun validate() {
        require(versionCode > 0 && minVersionCode <= versionCode && bytes > 0)
        require(sha256.matches(Regex("[0-9a-fA-F]{64}")))
    }

    fun available(installed: Int) = versionCode > installed

    fun required(installed: Int) = available(installed) && installed < minVersionCode
}
