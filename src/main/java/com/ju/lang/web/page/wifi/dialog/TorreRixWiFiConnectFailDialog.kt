/*
 * Shows a dialog that cannot be cancelled after a Wi-Fi connection fails and reports the user's
 * choice through an Int callback. onCreate must run its steps in order: setContentView inflates
 * the layout, setupDialog makes the window full width and centred and blocks back-key and
 * outside-touch cancelling, and bindViews finds the views and sends their clicks to onClick.
 * onClick turns the tapped view into a code, 1 for connecting to another network or 2 for password
 * connect, then dismisses; the close button sends no code.
 */
package com.ju.lang.web.page.wifi.dialog

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * wifi 连接失败页面
 */
class TorreRixWiFiConnectFailDialog (
    /** 承载器实例对象 */
    activity: Activity,
    /** 事件回调接口(1:连接其他wifi; 2:密码连接)*/
    private val callback:(Int)->Unit
) : AppCompatDialog(activity), View.OnClickListener {
    /** 连接其他 */
    private lateinit var connectOtherView: AppCompatTextView
    /** 密码连接 */
    private lateinit var passwordConnectView: AppCompatTextView
    /** 关闭 */
    private lateinit var closeButton: AppCompatImageView

    // 控件初始化
    private fun setupDialog() {
        // 设置窗体
        window?.let { window->
            // 设置窗口背景(隐藏)
            window.setBackgroundDrawableResource(R.color.transparent)
            // 设置窗口布局属性
            window.attributes.apply {
                // 宽度(全屏)
                width=WindowManager.LayoutParams.MATCH_PARENT
                // 高度
                height=WindowManager.LayoutParams.WRAP_CONTENT
                // 布局方式
                gravity = Gravity.CENTER
            }
        }

        // 禁止返回键
        setCancelable(false)
        // 禁止触摸外部
        setCanceledOnTouchOutside(false)
    }

    // 绑定控件
    private fun bindViews() {
        // init views
        connectOtherView = findViewById<AppCompatTextView>(R.id.tv_connect_other)!!
        // The non-null assertions throw during onCreate if dialog_wifi_connect_fail lacks any of
        // these ids.
        passwordConnectView = findViewById<AppCompatTextView>(R.id.tv_password_connect)!!
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close)!!

        // set listener
        connectOtherView.setOnClickListener(this)
        // All three views share this dialog as their listener, so onClick tells them apart by
        // identity.
        passwordConnectView.setOnClickListener(this)
        closeButton.setOnClickListener(this)

        // 增加密码连接控件的下划线
        passwordConnectView.paintFlags = passwordConnectView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * 点击回调
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Views are compared by reference, so closeButton matches neither branch and only reaches
        // the dismiss below.
        if (v == connectOtherView) {
            callback(1)
        } else if (v == passwordConnectView) {
            callback(2)
        }

        // Dismissal runs for every click and only after the callback, so the caller's handler runs
        // before dismiss is called.
        dismiss()
        // Each click is reported to the Sensors analytics helper once handling is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before bindViews, because findViewById finds these views only
        // once the content view exists.
        super.onCreate(savedInstanceState)

        // 载入布局
        setContentView(R.layout.dialog_wifi_connect_fail)
        // 初始化
        setupDialog()
        // 绑定事件
        bindViews()
    }

}
