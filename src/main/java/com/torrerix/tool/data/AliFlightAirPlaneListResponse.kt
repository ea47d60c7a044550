/*
 * Missing fields default to an empty outward FlightList and a null return list; FlightList wraps
 * the flights.
 */
package com.torrerix.tool.data

/** Flights found: the outward ones and, for a round trip, the return ones. */
data class AliFlightAirPlaneListResponse(
    val goFlightAirPlaneData: FlightList = FlightList(),
    val comeFlightAirPlaneData: FlightList? = null
) {
    data class FlightList(val flights: List<AliFlightDTO> = emptyList())
}
