/*
 * Wraps one picture address, empty by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class ImgUrl(val url: String = "") : Serializable
