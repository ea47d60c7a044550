/*
 * Shows a teaching page: the launching intent supplies a NewRedPacketReminderViewData, whose
 * teachContentUrl is wrapped in markup and rendered in a WebView and whose bgImgUrl becomes the
 * root background. setupPage must assign viewData before initView and initData run, since both
 * read that lateinit field.
 */
package com.torrerix.tool.activity

import android.view.View
import android.webkit.WebSettings
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.NewRedPacketReminderViewData
import com.torrerix.tool.databinding.ToolActivityNewRedPacketReminderTeachBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import unnamed.CipherUtil2

class NewRedPacketReminderTeachActivity :
    BaseActivity<ToolActivityNewRedPacketReminderTeachBinding>() {

    private lateinit var viewData: NewRedPacketReminderViewData

    override fun inflateBinding(): ToolActivityNewRedPacketReminderTeachBinding {
        return ToolActivityNewRedPacketReminderTeachBinding.inflate(layoutInflater)
    }

    override fun setupPage() {
        // A missing extra or one of another type makes this cast throw, so callers must put a
        // NewRedPacketReminderViewData under this key.
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as NewRedPacketReminderViewData
        initView()
        initData()
        bindClickListeners()
    }

    private fun initView() {
        val webSettings: WebSettings = getBinding().web.settings
        webSettings.javaScriptEnabled = true
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // teachContentUrl is not navigated to; it is joined between two decoded fragments and the
        // result is loaded as inline data.
        val htmlText = CipherUtil2.decode("") + viewData.teachContentUrl + CipherUtil2.decode("")
        val webView = getBinding().web
        val mimeType = CipherUtil2.decode("")
        val encoding = CipherUtil2.decode("")
        JSHookAop.loadDataWithBaseURL(
            webView,
            null,
            htmlText,
            mimeType,
            encoding,
            null
        )
        webView.loadDataWithBaseURL(null, htmlText, mimeType, encoding, null)
    }

    private fun initData() {
        GlideUtils.loadBackground(
            viewData.bgImgUrl,
            getBinding().root
        )
    }

    private fun bindClickListeners() {
        getBinding().back.setOnClickListener { view -> onBackClick(view) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // The click is reported after finish(), which only schedules teardown, so the view is
        // still usable here.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
