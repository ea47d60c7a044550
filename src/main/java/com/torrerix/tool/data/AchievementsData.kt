/*
 * Holds one achievement level and whether it is reached, defaulting to unreached.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class AchievementsData(val level: Int = 0, val isAchieved: Boolean = false) : Serializable
