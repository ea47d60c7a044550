package com.torrerix.education.data

data class ExcellencePlanData(
    val name: String,
    val type: Int,
    var excellenceTime: Long,
    val planStartTime: Long,
    val planLastTime: Long
)
