// Stand-in for the start module of the maker's "LingDong" SDK (com.valmefen.dong.start), which no registry serves.
package com.valmefen.dong.start

import android.content.Intent
import com.valmefen.dong.LingDongSdk

class LingDongStartModule private constructor() {
    /** The app's own launch intent (null when the app has no launcher activity). */
    fun getStartIntent(newTask: Boolean): Intent? {
        val context = LingDongSdk.context
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    companion object {
        @JvmStatic
        val instance = LingDongStartModule()
    }
}
