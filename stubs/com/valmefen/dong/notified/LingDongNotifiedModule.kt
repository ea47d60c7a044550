// Stand-in for the notification module of the maker's "LingDong" SDK (com.valmefen.dong.notified), which no registry
// serves: notifications carry the app's own icon.
package com.valmefen.dong.notified

import com.valmefen.dong.LingDongSdk

class LingDongNotifiedModule private constructor() {
    val smallIcon: Int get() = LingDongSdk.context.applicationInfo.icon

    companion object {
        @JvmStatic
        val instance = LingDongNotifiedModule()
    }
}
