package com.torrerix.tool.data

/** The flight search answer. */
data class FlightData(val data: AliFlightAirPlaneListResponse = AliFlightAirPlaneListResponse())
