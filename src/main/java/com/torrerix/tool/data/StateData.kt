/*
 * A serializable state label stamped with a Long date.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class StateData(val state: String = "", val date: Long = 0L) : Serializable
