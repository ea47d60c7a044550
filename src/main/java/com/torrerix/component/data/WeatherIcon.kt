package com.torrerix.component.data

/** One entry of the weather icon list: icon resource name and the address of its SVG. */
data class WeatherIcon(val resName: String = "", val resUrl: String = "")
