package com.torrerix.tool.data

import java.io.Serializable

data class MachineImgData(val type: Int = 0, val url: String = "", val iconImgUrl: String = "") : Serializable
