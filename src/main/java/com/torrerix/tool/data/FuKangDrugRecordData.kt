/*
 * A drug record: name, much, extra and picture, all text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuKangDrugRecordData(val name: String = "", val much: String = "", val extra: String = "", val img: String = "") : Serializable
