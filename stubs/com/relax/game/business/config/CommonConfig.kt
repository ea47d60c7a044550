// Stand-in for the maker's business SDK config holder (com.relax.game.business.config.CommonConfig), which no
// registry serves: the user's privacy consent and the ids the SDK hands out, empty until set.
package com.relax.game.business.config

object CommonConfig {
    @JvmField var privacyAgree: Boolean = false
    @JvmField var activityChannel: String = ""
    @JvmField var sdkUUID: String = ""
    @JvmField var sdkUserId: String = ""
    /** When true the SDK holds back ads. */
    @JvmField var advertShield: Boolean = true
    /** The user's city as the SDK located it, empty when unknown. */
    @JvmField var city: String = ""

    @JvmStatic fun isPrivacyAgree(): Boolean = privacyAgree
    @JvmStatic fun getActivityChannel(): String = activityChannel
    @JvmStatic fun getSdkUUID(): String = sdkUUID
    @JvmStatic fun getSdkUserId(): String = sdkUserId
}
