/*
 * A saying with its type and picture address.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class GoodSayingData(val type: String = "", val url: String = "", val saying: String = "") : Serializable
