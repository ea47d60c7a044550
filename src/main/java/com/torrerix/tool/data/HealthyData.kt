package com.torrerix.tool.data

import java.io.Serializable

/** One health check: date and the levels of blood pressure (high, low) and sugar. */
data class HealthyData(val date: String = "", val height: Int = 0, val low: Int = 0, val sugar: Int = 0) : Serializable
