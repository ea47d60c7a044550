/*
 * Mirrors the answer's nesting as data, then weatherToday, then Today; both outer layers are
 * nullable, so readers reach the forecast with safe calls, and every Today field arrives as a
 * string.
 */
package com.torrerix.tool.data

/** The weather api's answer for one location: today's forecast. */
data class SimpleWeatherData(val data: Data? = null) {
    data class Data(val weatherToday: Today? = null)

    data class Today(
        val fxDate: String = "",
        val textDay: String = "",
        val textNight: String = "",
        val tempMax: String = "",
        val tempMin: String = "",
        val windDirDay: String = "",
        val windDirNight: String = "",
        val windScaleDay: String = "",
        val windScaleNight: String = "",
        val humidity: String = ""
    )
}
