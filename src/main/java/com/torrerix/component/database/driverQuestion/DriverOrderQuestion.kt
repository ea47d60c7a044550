package com.torrerix.component.database.driverQuestion

/** A question of the in-order practice (its own table and answer state), same fields as [DriverQuestion]. */
data class DriverOrderQuestion(
    val id: Int = 0,
    val type: Int = 1,
    val question: String = "",
    val optionList: List<String> = emptyList(),
    val answer: Int = 0,
    val myAnswer: Int = 0,
    val firstResult: Int = 0
)
