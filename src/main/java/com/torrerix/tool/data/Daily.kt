package com.torrerix.tool.data

import com.caverock.androidsvg.SVG

/** One day of a weather forecast: date, highest and lowest temperature, day icon (and its loaded picture). */
data class Daily(
    val fxDate: String = "",
    val tempMax: String = "",
    val tempMin: String = "",
    var iconDay: String = "",
    @Transient var svg: SVG? = null
)
