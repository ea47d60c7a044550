/*
 * Holds storage and directory path strings for the SDK, some of them built from GameSdkConfig's
 * test flag and API path. Most fields are computed once, when the object is first used, while
 * storageDir is recomputed on every read.
 */
package unnamed

object PathConfig {
    val prefix: String = StringDecoder.decode("")

    /**
     * Picks the test or release domain from GameSdkConfig.test on each access, so a later change
     * to the flag shows up here.
     */
    val storageDir: String
        get() = GameSdkConfig.let { config ->
            if (config.test) {
                config.testDomain
            } else {
                config.releaseDomain
            }
        }

    fun resolveSubDir(): String {
        return if (GameSdkConfig.test) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    /**
     * Each of these roots joins a leading slash, the configured API path and a decoded segment,
     * evaluated once at object initialization.
     */
    val externalRoot: String = "/${GameSdkConfig.apiPath}${StringDecoder.decode("")}"

    val exportRoot: String = "/${GameSdkConfig.apiPath}${StringDecoder.decode("")}"

    val rootPath: String = "/${GameSdkConfig.apiPath}${StringDecoder.decode("")}"

    val tempDir: String = StringDecoder.decode("")

    val logsDir: String = StringDecoder.decode("")

    val backupDir: String = StringDecoder.decode("")

    val imagesDir: String = StringDecoder.decode("")

    val configDir: String = StringDecoder.decode("")

    val privateDir: String = StringDecoder.decode("")

    val filesDir: String = StringDecoder.decode("")

    val cacheDir: String = StringDecoder.decode("")

    val pathSuffix: String = StringDecoder.decode("")

    val downloadDir: String = StringDecoder.decode("")
}
