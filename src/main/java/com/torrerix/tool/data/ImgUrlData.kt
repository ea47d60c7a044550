package com.torrerix.tool.data

import java.io.Serializable

/** A picture address and the kind it belongs to. */
data class TitleImgUrl(val url: String = "", val type: String = "") : Serializable

/** A picture address picked from a saved list. */
data class NewTitleImgUrl(val url: String = "", val type: String = "", val date: String = "") : Serializable

/** An icon address. */
data class IconUrlData(val url: String = "") : Serializable
