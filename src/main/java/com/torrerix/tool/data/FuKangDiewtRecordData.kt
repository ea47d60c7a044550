/*
 * One diet record: picture, type and date, all as text.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class FuKangDiewtRecordData(val img: String = "", val type: String = "", val date: String = "") : Serializable
