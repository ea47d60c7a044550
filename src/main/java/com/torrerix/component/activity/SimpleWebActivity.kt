/*
 * Hosts a WebView that loads one URL taken from an intent string extra. initContent applies the
 * settings and clients before loading the URL, so they are in effect for the first page.
 * JavaScript, DOM storage, zoom gestures and file and content access are turned on, while scripts
 * in file URLs are kept from reading other files or origins.
 */
package com.torrerix.component.activity

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torrerix.component.databinding.ActivitySimpleWebBinding
import unnamed.StringDecoder

class SimpleWebActivity : BaseActivity<ActivitySimpleWebBinding>() {
    override fun inflateBinding(): ActivitySimpleWebBinding {
        return ActivitySimpleWebBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        initView()
        loadUrlFromIntent()
    }

    /**
     * view的基本设置
     */
    private fun initView() {
        val webSettings = viewBinding().webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 允许自动打开窗口
        webSettings.domStorageEnabled = true // 允许 DOM 存储 API

        // Together with loadWithOverviewMode, the page honors its viewport meta tag and starts
        // zoomed out to fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true // 概述模式，页面加载完成后自动适配到屏幕宽度
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true // 构建缩放控制（例如放大缩小按钮）
        webSettings.displayZoomControls = false // 隐藏缩放控制的UI

        webSettings.allowFileAccess = true // 允许文件访问
        webSettings.allowContentAccess = true // 允许内容访问
        webSettings.loadsImagesAutomatically = true // 允许自动加载图片
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式

        // With multiple windows unsupported, links and window.open calls that target a new window
        // load in this same WebView.
        webSettings.setSupportMultipleWindows(false)

        //启用数据库存储允许 WebView 使用数据库来存储应用程序数据。
        //这对于需要在应用重启后仍然保持的数据非常重要。
        webSettings.databaseEnabled = true
        //启用地理位置 API允许 WebView 使用地理位置 API（需要应用程序获得相应的权限）。
        webSettings.setGeolocationEnabled(true)

        //设置文本缩放比例使用 setTextZoom(100) 来控制网页文本的缩放比例。
        //默认值是 100%，你可以根据需要调整这个比例（例如 setTextZoom(120) 表示将文本缩放到 120%）。
        webSettings.textZoom = 100
        //不允许文件 URL 中的脚本读取其他文件 URL 或任意来源的内容；本地页面仍可通过 file:// 协议加载图片、JavaScript 文件等资源：
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        // Both overrides only defer to the base class, and having any WebViewClient keeps link
        // navigation inside this WebView instead of handing it to an external browser.
        viewBinding().webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Setting a chrome client, even one with no overrides, gives default handling of
        // JavaScript dialogs such as alert, which the WebView otherwise does not show.
        viewBinding().webView.webChromeClient = object : WebChromeClient() {
        }
    }

    /**
     * 加载url
     */
    private fun loadUrlFromIntent() {
        // A missing extra becomes an empty string, and a blank URL is skipped, leaving the WebView
        // empty.
        val url: String = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (url.isNotBlank()) {
            viewBinding().webView.loadUrl(url)
        }
    }
}
