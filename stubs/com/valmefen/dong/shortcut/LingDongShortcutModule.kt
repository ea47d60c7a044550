// Stand-in for the shortcut module of the maker's "LingDong" SDK (com.valmefen.dong.shortcut), which no registry
// serves: shortcuts open the app's launcher activity.
package com.valmefen.dong.shortcut

import com.valmefen.dong.LingDongSdk

class LingDongShortcutModule private constructor() {
    fun getShortcutActivityClass(): Class<*> = LingDongSdk.getDefaultClass()

    companion object {
        private val instance = LingDongShortcutModule()

        fun getInstance() = instance
    }
}
