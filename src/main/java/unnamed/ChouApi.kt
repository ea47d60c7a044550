package unnamed

import com.torrerix.component.data.ChouData

import retrofit2.Call
import retrofit2.http.GET

interface ChouApi {
    @GET("api/wenchangdijunrandom")
    fun fetchRandomChou(): Call<ChouData>
}
