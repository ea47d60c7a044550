/*
 * A task at a set time, with a name, a finished flag and an icon id that defaults to 0.
 */
package com.torrerix.education.data

data class TaskData(
    val time: String,
    var name: String = "",
    var isFinished: Boolean = false,
    var iconId: Int = 0
)
