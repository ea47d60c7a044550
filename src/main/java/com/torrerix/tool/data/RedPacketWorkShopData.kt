/*
 * A serializable, mutable title, picture address and effect address for the workshop.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class RedPacketWorkShopData(var title: String = "", var imgUrl: String = "", var effectUrl: String = "") : Serializable
