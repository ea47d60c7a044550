/*
 * A plain value pair of a type string and a picture address.
 */
package com.torrerix.tool.data

data class RandomThreeIvData(val type: String = "", val imgUrl: String = "")
