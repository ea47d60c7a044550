package com.torrerix.tool.data

/** The weather api's forecast answer (WeatherViewModel.forecast); nothing reads its fields. */
class HttpWeatherForecast
