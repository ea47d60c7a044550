// Stand-in for the maker's network SDK (com.relax.game.utils.net.GameNetSdk), which no registry serves.
// It sends the request with OkHttp to the URL the caller gives and hands the status and body back.
package com.relax.game.utils.net

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

class GameNetSdk {
    class Builder {
        var enableLog = false
        var needRetry = false
        fun setEnableLog(enableLog: Boolean): Builder = apply { this.enableLog = enableLog }
        fun setNeedRetry(needRetry: Boolean): Builder = apply { this.needRetry = needRetry }
        var enabled = true
        fun setDebug(debug: Boolean): Builder = setEnableLog(debug)
        fun setEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }
    }

    class Response(val statusCode: Int, val body: String?) {
        fun code(): Int = statusCode
        fun body(): String? = body
    }

    interface ResponseCallback {
        fun onFailure(response: Response)
        fun onSuccess(response: Response)
    }

    interface Callback : ResponseCallback

    companion object {
        private var builder = Builder()
        private var client = OkHttpClient()

        @JvmStatic
        fun init(builder: Builder) {
            this.builder = builder
            client = OkHttpClient.Builder().retryOnConnectionFailure(builder.needRetry).build()
        }

        @JvmStatic
        fun isDebug(): Boolean = builder.enableLog

        @JvmStatic
        fun get(url: String, params: JSONObject, callback: ResponseCallback) {
            val httpUrl = url.toHttpUrl().newBuilder()
            params.keys().forEach { httpUrl.addQueryParameter(it, params.opt(it)?.toString()) }
            send(Request.Builder().url(httpUrl.build()).get().build(), callback)
        }

        @JvmStatic
        fun post(url: String, params: JSONObject, callback: ResponseCallback) {
            val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            send(Request.Builder().url(url).post(body).build(), callback)
        }

        @JvmStatic
        fun request(url: String, params: JSONObject, callback: ResponseCallback) = post(url, params, callback)

        private fun send(request: Request, callback: ResponseCallback) {
            client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onFailure(Response(-1, e.message))
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    response.use { callback.onSuccess(Response(it.code, it.body?.string())) }
                }
            })
        }
    }
}
