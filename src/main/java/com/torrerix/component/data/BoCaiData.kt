package com.torrerix.component.data

import java.io.Serializable

/** Look of the read-book (bo cai) pages, from the page JSON. */
data class BoCaiData(
    val themeColor: String? = null,
    val bgImgUrl: String? = null,
    val secondUrl: String? = null,
    val bgColorStart: String? = null,
    val bgColorEnd: String? = null,
    val doubleImg: String? = null
) : Serializable
