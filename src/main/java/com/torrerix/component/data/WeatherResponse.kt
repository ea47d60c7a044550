package com.torrerix.component.data

/** Answer of the weather api (WeatherApi, WeatherService); nothing reads its fields. */
class WeatherResponse
