package com.torrerix.tool.data

/** The weather api's warning answer (WeatherViewModel.warnData); nothing reads its fields. */
class WeatherWarnData
