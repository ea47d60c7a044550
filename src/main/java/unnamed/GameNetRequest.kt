package unnamed

import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

object GameNetRequest {

    fun <T> fetchJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        GameNetSdk.get(url, params, object : GameNetSdk.ResponseCallback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback.invoke(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.statusCode >= 200 && response.statusCode <= 299) {
                    val bean = Gson().fromJson(
                        response.body,
                        clazz
                    )
                    callback.invoke(bean)
                } else {
                    callback.invoke(null)
                }
            }
        })
    }

    fun <T> sendJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        GameNetSdk.post(url, params, object : GameNetSdk.ResponseCallback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback.invoke(null)
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                if (response.statusCode >= 200 && response.statusCode <= 299) {
                    val bean = Gson().fromJson(
                        response.body,
                        clazz
                    )
                    callback.invoke(bean)
                } else {
                    callback.invoke(null)
                }
            }
        })
    }
}
