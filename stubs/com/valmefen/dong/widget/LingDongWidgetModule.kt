// Stand-in for the widget module of the maker's "LingDong" SDK (com.valmefen.dong.widget), which no registry serves:
// no widget is configured.
package com.valmefen.dong.widget

import com.valmefen.dong.LingDongSdk

class LingDongWidgetModule private constructor() {
    class WidgetConfig {
        val widgets = mutableListOf<Any>()
    }

    private val config = WidgetConfig()

    fun getWidgetConfig() = config

    /** Where a widget's click leads when the start module has no start page. */
    fun getWidgetClass(): Class<*> = LingDongSdk.getDefaultClass()

    companion object {
        @JvmStatic
        val instance = LingDongWidgetModule()
    }
}
