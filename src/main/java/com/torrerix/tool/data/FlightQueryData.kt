package com.torrerix.tool.data

/** A flight search: cities, dates (end date only for a round trip) and the app's ids sent with it. */
data class FlightQueryData(
    val endCity: String,
    val endDate: String,
    val phoneId: String,
    val prdId: Int,
    val startCity: String,
    val startDate: String
)
