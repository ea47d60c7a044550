// Stand-in for the shortcut list of the maker's "LingDong" SDK (com.valmefen.dong.shortcut.constant), which no registry
// serves: one shortcut, with the app's own label and icon.
package com.valmefen.dong.shortcut.constant

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongShortcutData

object LingDongShortcutConstants {
    private val shortcuts = mutableListOf<LingDongShortcutData>()

    fun initShortcutList() {
        if (shortcuts.isNotEmpty()) return
        val context = LingDongSdk.context
        val info = context.applicationInfo
        shortcuts += LingDongShortcutData(context.packageManager.getApplicationLabel(info).toString(), info.icon)
    }

    fun getShortCut(): LingDongShortcutData = shortcuts.first()

    fun shortcutPrimaryKey(): String = LingDongSdk.context.packageName + ".shortcut"
}
