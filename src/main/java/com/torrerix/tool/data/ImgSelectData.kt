/*
 * A titled picture choice whose url can be replaced later.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class ImgSelectData(var url: String = "", val title: String = "") : Serializable
