/*
 * A plan with a name, an Int type and three Long time values.
 */
package com.torrerix.education.data

data class ExcellencePlanData(
    val name: String,
    val type: Int,
    var excellenceTime: Long,
    var planStartTime: Long,
    val planLastTime: Long
)
