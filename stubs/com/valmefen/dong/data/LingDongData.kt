// Stand-in for the data classes of the maker's "LingDong" SDK (com.valmefen.dong.data), which no registry serves.
package com.valmefen.dong.data

/** One float-notification style: its name, an image address, else a drawable id. */
data class LingDongHangData(val style: String, val imgUrl: String? = null, val iconRes: Int = 0)

/** One back notification: title and text. */
data class LingDongBackNotifiedData(val title: String, val desc: String)

/** Style list served under a key. */
class LingDongStyleData(val styleList: List<LingDongStyleItem>?)

class LingDongStyleItem(val styleName: String?, val largeSizeStyleIcon: String?)

/** Stored as JSON by LingDongPrefs. */
class BlankClickAreaData

/** Stored as JSON by LingDongPrefs. */
class LingDongWakePopWindowDataBean

/** Parameter-key settings handed to a LingDongHost. */
class LingDongParamConfigData
