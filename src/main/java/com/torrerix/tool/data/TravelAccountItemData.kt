package com.torrerix.tool.data

import java.io.Serializable

/** One spending of a trip: its icon, its kind and how much. */
data class TravelAccountItemData(val iv: String = "", val name: String = "", var money: Float = 0f) : Serializable
