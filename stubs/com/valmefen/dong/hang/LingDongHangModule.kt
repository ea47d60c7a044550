// Stand-in for the float-notification module of the maker's "LingDong" SDK (com.valmefen.dong.hang), which no registry
// serves. It holds the module's switches and style lists; it starts switched off, as an unconfigured SDK would.
package com.valmefen.dong.hang

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongStyleData
import unnamed.FloatNotifyConfig

class LingDongHangModule private constructor() {
    var enabled = false
    var allowed = false
    val styleData = HashMap<String, LingDongStyleData>()
    /** The app's own styles and back-notification texts. */
    val backConfig = FloatNotifyConfig()

    fun isEnabled() = enabled

    fun isAllowed() = allowed

    fun getStyleData(key: String): LingDongStyleData? = styleData[key]

    /** The app's launcher activity. */
    fun getTargetClass(): Class<*> = LingDongSdk.getDefaultClass()

    companion object {
        @JvmStatic
        val instance = LingDongHangModule()
    }
}
