/*
 * Retrofit interface that fetches current weather for a location with a GET to weather/now.
 */
package unnamed

import com.torrerix.component.data.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    @GET("weather/now")
    suspend fun fetchWeather(
        @Query("location") location: String,
        @Query("key") apiKey: String = StringDecoder.decode("")
    ): WeatherResponse
}
