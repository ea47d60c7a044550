// Stand-in for the widget module of the maker's "LingDong" SDK (com.valmefen.dong.widget), which no registry serves:
// no widget is configured.
package com.valmefen.dong.widget

class LingDongWidgetModule private constructor() {
    class WidgetConfig {
        val widgets = mutableListOf<Any>()
    }

    private val config = WidgetConfig()

    fun getWidgetConfig() = config

    companion object {
        @JvmStatic
        val instance = LingDongWidgetModule()
    }
}
