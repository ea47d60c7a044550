/*
 * A serializable team name with an integer socre.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class TeamData(val name: String = "", val socre: Int = 0) : Serializable
