/*
 * A serializable pair of a packet picture address and its jump target.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class RedPacketListData(val redPacketUrl: String = "", val jumpUrl: String = "") : Serializable
