// Stand-in for the data classes of the maker's "LingDong" SDK (com.valmefen.dong.data), which no registry serves.
package com.valmefen.dong.data

/** One float-notification style: its name, an image address, else a drawable id. */
data class LingDongHangData(val style: String, val imgUrl: String? = null, val iconRes: Int = 0)

/** One back notification: title and text. */
data class LingDongBackNotifiedData(val title: String, val desc: String)

/** Style list served for one module type and product series. */
class LingDongStyleData(val styleList: List<LingDongStyleItem>?, val moduleType: String? = null, val prdSeries: String? = null)

/** The SDK's configuration as the server sends it (read with Gson). */
class LingDongData(val data: Config?) {
    class Config(
        val moduleStyleConfigList: List<LingDongStyleData>?,
        val paramConfigMap: HashMap<String, LingDongParamConfigData>?,
        val userNewDays: Int
    )
}

class LingDongStyleItem(val styleName: String?, val largeSizeStyleIcon: String?)

/** Stored as JSON by LingDongPrefs. */
class BlankClickAreaData

/** Stored as JSON by LingDongPrefs. */
class LingDongWakePopWindowDataBean

/** Parameter-key settings handed to a LingDongHost. */
class LingDongParamConfigData

/** A home-screen shortcut: its label and icon resource. */
class LingDongShortcutData(val title: String, val resources: Int)

/** One home-screen widget: its style name, click request code, image and label. */
class LingDongWidget(val style: String, val requestCode: Int, val img: Int, val name: String = "")
