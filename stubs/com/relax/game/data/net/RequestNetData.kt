// Stand-in for com.relax.game.data.net.RequestNetData, the network entry of the app maker's game SDK (served by no
// registry). It posts the request JSON to baseUrl and hands the answer's JSON to the callback on the main thread; the
// SDK's own server is not part of this build, so baseUrl is unset and requests go nowhere unless a caller sets it.
package com.relax.game.data.net

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import com.relax.game.data.bean.AlipayStateResponse
import org.json.JSONObject
import unnamed.BaseDataCallback
import unnamed.JsonCallback
import java.io.IOException

class RequestNetData {
    companion object {
        @JvmStatic
        var baseUrl: String? = null
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun getActive(request: JSONObject, callback: JsonCallback) = post(request, callback)

        @JvmStatic
        fun request(request: JSONObject, callback: JsonCallback) = post(request, callback)

        @JvmStatic
        fun wechatLogin(unionId: String?, name: String?, openId: String?, gender: String?, iconUrl: String?, callback: JsonCallback) =
            post(JSONObject().put("unionid", unionId).put("name", name).put("openid", openId).put("gender", gender).put("iconurl", iconUrl), callback)

        /** Whether an Alipay account is bound: with no SDK account none is, so the answer carries no binding. */
        @JvmStatic
        fun getAlipayState(callback: BaseDataCallback) = callback.callback(AlipayStateResponse())

        private fun post(request: JSONObject, callback: JsonCallback) {
            val url = baseUrl ?: return
            val body = request.toString().toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {
                    val json = response.use { runCatching { JSONObject(it.body?.string() ?: "") }.getOrNull() } ?: return
                    Handler(Looper.getMainLooper()).post { callback.callback(json) }
                }
            })
        }
    }
}
