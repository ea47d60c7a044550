package com.torrerix.tool.data

import java.io.Serializable

/** A packing-list entry and whether it is packed. */
data class TravelManifestData(var name: String = "", var isPlan: Boolean = false) : Serializable
