package com.torrerix.tool.data

import java.io.Serializable

data class RedPacketWorkShopData(val title: String = "", val imgUrl: String = "", val effectUrl: String = "") : Serializable
