// Stand-in for the maker's business SDK sign-in helper (com.relax.game.business.util.AccountManager), which no
// registry serves. The social sign-in services are not there, so every authorisation fails.
package com.relax.game.business.util

import android.app.Activity
import com.relax.game.data.bean.SocialInfo
import com.umeng.socialize.bean.SHARE_MEDIA

object AccountManager {
    interface AuthCallback {
        fun onFail(msg: String)
        fun onSuccess(socialInfo: SocialInfo)
    }

    @JvmStatic
    fun authorize(activity: Activity, platform: SHARE_MEDIA, callback: AuthCallback) {
        callback.onFail("$platform sign-in is not available")
    }
}
