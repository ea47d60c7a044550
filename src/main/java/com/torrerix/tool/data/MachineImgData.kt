/*
 * A typed picture with its address and icon address.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class MachineImgData(val type: String = "", val url: String = "", val iconImgUrl: String = "") : Serializable
