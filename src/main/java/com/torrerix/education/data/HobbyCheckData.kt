package com.torrerix.education.data

data class HobbyCheckData(
    val name: String,
    val isWeek: Boolean,
    val startTime: String,
    val during: Int,
    val slicing: List<Int>,
    val map: MutableMap<Long, Int> = mutableMapOf()
)
