// Stand-in for the maker's business SDK entry (com.relax.game.business.api.GameBusinessSdk), which no registry
// serves. It only holds the app's identifiers and switches that the app code reads; they start empty/off.
package com.relax.game.business.api

import android.content.Context

object GameBusinessSdk {
    @JvmField var appContext: Context? = null
    @JvmField var appKey: String = ""
    @JvmField var channelKey: String = ""
    @JvmField var defaultChannel: String = ""
    @JvmField var gameId: String = ""
    @JvmField var mppId: String = ""
    @JvmField var productId: String = ""
    @JvmField var debugMode: Boolean = false
    @JvmField var agreementRequired: Boolean = true
    @JvmField var externalStorageEnabled: Boolean = false

    @JvmStatic fun debug(): Boolean = debugMode
    @JvmStatic fun getAppKey(): String = appKey
    @JvmStatic fun getChannelKey(): String = channelKey
    @JvmStatic fun getDefaultChannel(): String = defaultChannel
    @JvmStatic fun getGameId(): String = gameId
    @JvmStatic fun getMppId(): String = mppId
    @JvmStatic fun getProductId(): String = productId
    @JvmStatic fun getAppContext(): Context? = appContext
    @JvmStatic fun getAppName(): String =
        appContext?.let { it.packageManager.getApplicationLabel(it.applicationInfo).toString() } ?: ""
    @JvmStatic fun getContext(): Context = appContext ?: throw IllegalStateException("GameBusinessSdk.appContext is not set")
    @JvmStatic fun isAgreementRequired(): Boolean = agreementRequired
    /** The maker's 360 switch of the payout page: off. */
    @JvmStatic fun has360(): Boolean = false
    @JvmStatic fun isExternalStorageEnabled(): Boolean = externalStorageEnabled
}
