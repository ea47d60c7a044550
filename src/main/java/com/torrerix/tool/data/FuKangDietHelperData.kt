/*
 * Holds name, img, type, tag and made text, all empty by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuKangDietHelperData(
    val name: String = "",
    val img: String = "",
    val type: String = "",
    val tag: String = "",
    val made: String = ""
) : Serializable
