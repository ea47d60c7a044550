// Stand-in for the maker's push SDK entry (com.relax.game.push.api.GamePushSdk), which no registry serves: the
// application context, the debug and tracking switches and the login callback that the push code reads.
package com.relax.game.push.api

import android.content.Context

object GamePushSdk {
    interface PushCallback {
        fun onLogin(channel: String, token: String?)
    }

    @JvmStatic
    val instance: GamePushSdk
        get() = this

    @JvmField var applicationContext: Context? = null
    @JvmField var isDebugMode: Boolean = false
    @JvmField var trackEnabled: Boolean = false
    @JvmField var pushCallback: PushCallback? = null

    @JvmStatic fun getContext(): Context? = applicationContext
    @JvmStatic fun isTrackEnabled(): Boolean = trackEnabled
    @JvmStatic fun getPushCallback(): PushCallback? = pushCallback
}
