/*
 * A diary entry's title and content, empty by default.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class MoodDiaryData(val title: String = "", val content: String = "") : Serializable
