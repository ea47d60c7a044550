/*
 * Sends JSON requests through GameNetSdk and parses each 2xx reply body into the requested class
 * with Gson, passing the result, or null, to the callback. Both methods first write UrlRouter
 * fields into the caller's params, so the passed JSONObject is changed.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

object JsonRequestHelper {

    fun <T> fetch(
        url: String,
        params: JSONObject,
        clazz: Class<T>,
        callback: (T?) -> Unit
    ) {
        // Keys come from CipherUtil2.decrypt; JSONObject.put replaces any value already stored
        // under the same key.
        params.put(CipherUtil2.decrypt(""), UrlRouter.appScheme)
        params.put(CipherUtil2.decrypt(""), UrlRouter.appHost)
        GameNetSdk.get(url, params, object : GameNetSdk.ResponseCallback {
            override fun onFailure(rep: GameNetSdk.Response) {
                // A transport failure and a non-2xx status both yield null, so the callback cannot
                // tell them apart.
                callback.invoke(null)
            }

            override fun onSuccess(rep: GameNetSdk.Response) {
                // Only 2xx responses are parsed; anything else reports null
                if (rep.statusCode in 200..299) {
                    // A new Gson is created for each reply; a body that is not valid JSON makes
                    // fromJson throw here instead of reporting null.
                    val res = Gson().fromJson(rep.body, clazz)
                    callback.invoke(res)
                } else {
                    callback.invoke(null)
                }
            }
        })
    }

    public fun <T> post(
            url: String,
            params: JSONObject,
            clazz: Class<T>,
            callback: (T?) -> Unit
    ) {
        params.put(CipherUtil2.decrypt(""), UrlRouter.appScheme)
        params.put(CipherUtil2.decrypt(""), UrlRouter.appHost)
        // Unlike fetch, post also sends UrlRouter.webHost.
        params.put(CipherUtil2.decrypt(""), UrlRouter.webHost)
        // Logs the full params at error level before sending.
        Log.e(CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + params)
        GameNetSdk.post(url, params, object : GameNetSdk.ResponseCallback {
            override fun onFailure(rep: GameNetSdk.Response) {
                callback.invoke(null)
            }

            override fun onSuccess(rep: GameNetSdk.Response) {
                // Only 2xx responses are parsed; anything else reports null
                if (rep.statusCode in 200..299) {
                    val res = Gson().fromJson(rep.body, clazz)
                    callback.invoke(res)
                } else {
                    callback.invoke(null)
                }
            }
        })
    }
}
