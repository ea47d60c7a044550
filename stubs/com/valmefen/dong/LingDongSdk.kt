// Stand-in for the maker's "LingDong" outside-notification SDK core (com.valmefen.dong.LingDongSdk), which no registry
// serves: it hands out the running Application (found through utilcodex, which needs no init call) and its launcher.
package com.valmefen.dong

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

class LingDongSdk private constructor() {
    val application: Application get() = Utils.getApp()

    companion object {
        @JvmStatic
        val instance = LingDongSdk()

        @JvmStatic
        val context: Context get() = instance.application

        /** Switch for the SDK's server calls (the device's advertising id is not checked here). */
        @JvmStatic
        var isSdkEnabledAndOaidValid = true

        /** The app's launcher activity, where the SDK's pages lead by default. */
        @JvmStatic
        fun getDefaultClass(): Class<*> =
            Class.forName(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className)
    }
}
