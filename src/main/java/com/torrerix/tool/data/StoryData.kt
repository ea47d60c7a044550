/*
 * A serializable title, story text and date, all held as strings.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class StoryData(val title: String = "", val story: String = "", val date: String = "") : Serializable
