package com.torrerix.component.data

/** A clock time split into hour, minute and second. */
data class TimeInfo(var hour: Int, var minute: Int, var second: Int = 0)
