package com.torrerix.education.data

import java.io.Serializable

/** One entry of the ZhengDa answers grid (JSON): it opens [pageUrl]. */
data class ZhengDaMainItemData(
    val title: String = "",
    val subtitle: String = "",
    val iconUrl: String = "",
    val pageUrl: String = "",
) : Serializable

/** One consult article (JSON); collected articles are kept as a JSON list. */
data class ConsultData(
    val title: String = "",
    val content: String = "",
    val classify: String = "",
    val img: String = "",
    val time: String = "",
) : Serializable
