/*
 * A serializable money, date and way record, all held as strings.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class RedPckRecordData(val money: String = "", val date: String = "", val way: String = "") : Serializable
