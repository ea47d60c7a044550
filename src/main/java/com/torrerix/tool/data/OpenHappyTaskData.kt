/*
 * A task's name, content and level, with level defaulting to zero.
 */
package com.torrerix.tool.data

import java.io.Serializable

data class OpenHappyTaskData(val taskName: String = "", val content: String = "", val level: Int = 0) : Serializable
