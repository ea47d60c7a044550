package com.torrerix.tool.data

import java.io.Serializable

/** One flight of a flight search result. */
data class AliFlightDTO(
    val flightId: String = "",
    val flightAirwaysCH: String = "",
    val flightAirwaysEN: String = "",
    val startAirportCH: String = "",
    val endAirportCH: String = "",
    val startDate: String = "",
    val startTime: String = "",
    val endDate: String = "",
    val endTime: String = ""
) : Serializable
