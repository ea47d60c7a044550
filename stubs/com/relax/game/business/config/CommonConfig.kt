// Stand-in for the maker's business SDK config holder (com.relax.game.business.config.CommonConfig), which no
// registry serves: the user's privacy consent and the ids the SDK hands out, empty until set.
package com.relax.game.business.config

object CommonConfig {
    @JvmField var privacyAgree: Boolean = false
    @JvmField var activityChannel: String = ""
    @JvmField var sdkUUID: String = ""
    @JvmField var sdkUserId: String = ""

    @JvmStatic fun isPrivacyAgree(): Boolean = privacyAgree
    @JvmStatic fun getActivityChannel(): String = activityChannel
    @JvmStatic fun getSdkUUID(): String = sdkUUID
    @JvmStatic fun getSdkUserId(): String = sdkUserId
}
