/*
 * A template look with a url, head and body images, two color strings and an isBlack flag.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JianLiModelData(
    val url: String,
    val headImgUrl: String,
    val bodyImgUrl: String,
    val color1: String,
    val color2: String,
    val isBlack: Boolean
) : Serializable
