// Stand-in for the maker's audit SDK (com.torrerix.audit, not served): it hands out the app's context and the
// activity on top, as its callers (the web bridges, ImageSaver) ask.
package com.torrerix.audit

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class TorreRixAuditSdk private constructor() {
    fun topActivity(): Activity? = ActivityUtils.getTopActivity()

    fun getActivity(): Activity? = ActivityUtils.getTopActivity()

    fun getContext(): Context? = Utils.getApp()

    companion object {
        private val instance = TorreRixAuditSdk()

        @JvmStatic
        fun getInstance(): TorreRixAuditSdk = instance
    }
}
