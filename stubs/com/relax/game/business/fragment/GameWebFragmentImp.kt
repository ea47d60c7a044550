// Stand-in for com.relax.game.business.fragment.GameWebFragmentImp of the app maker's game SDK (served by no
// registry): a fragment showing a web game in a (DSBridge) WebView. Messages the page posts (JSON text, through the
// "GameBridge" JavaScript interface) reach handlerEvent; finishGameLaunch runs when the page has loaded.
package com.relax.game.business.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import wendu.dsbridge.DWebView
import org.json.JSONObject

abstract class GameWebFragmentImp(showLoading: Boolean, private val transparent: Boolean) : Fragment() {
    var webView: DWebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = DWebView(inflater.context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        if (transparent) web.setBackgroundColor(0)
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) = finishGameLaunch()
        }
        web.addJavascriptInterface(object {
            @JavascriptInterface
            fun postMessage(json: String) {
                val event = runCatching { JSONObject(json) }.getOrNull() ?: return
                web.post { handlerEvent(event) }
            }
        }, "GameBridge")
        webView = web
        return web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    open fun initView() {}

    open fun finishGameLaunch() {}

    open fun handlerEvent(jsonObject: JSONObject) {}

    open fun reload() {
        webView?.reload()
    }

    fun loadUrl(url: String?) {
        if (!url.isNullOrEmpty()) webView?.loadUrl(url)
    }
}
