package com.torrerix.tool.data

/** A key of the money keypad: what it shows ([iv]) and what it means ([mean]). */
data class TravelAccountComputeData(val iv: String = "", val mean: String = "")
