/*
 * Collects a Wi-Fi password in a dialog that cannot be cancelled and passes the entered text to a
 * String callback. onCreate inflates the layout, then setupDialog makes the window full width and
 * centred and turns off back-key and outside-touch cancelling, then bindViews finds the views,
 * attaches click handling and builds the title from a CipherUtil2 string followed by wifiName.
 * onClick does one of three things. It toggles password visibility, or it closes without calling
 * back. For the confirm button, it shows a toast when the field is empty, or it dismisses and
 * passes the password on.
 */
package com.ju.lang.web.page.wifi.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2

/**
 * wifi 密码输入页面
 */
class TorreRixWiFiPasswordInputDialog (
    /** 承载器实例对象 */
    activity: Activity,
    /** wifi 名称 */
    private val wifiName:String,
    /** 事件回调接口(输入的密码)*/
    private val callback:(String)->Unit,
) : AppCompatDialog(activity), View.OnClickListener {

    /** 确认 */
    private lateinit var confirmButton: AppCompatTextView
    /** 查看密码 */
    private lateinit var lookPasswordButton: AppCompatImageView
    /** 关闭 */
    private lateinit var closeButton: AppCompatImageView
    /** 标题 */
    private lateinit var titleView: AppCompatTextView
    /** 密码编辑框 */
    private lateinit var passwordEditText: AppCompatEditText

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
    @SuppressLint("")
    private fun bindViews() {
        // init views
        confirmButton = findViewById<AppCompatTextView>(R.id.tv_ok)!!
        // Each non-null assertion requires its id in dialog_wifi_password_input, and a missing one
        // throws during onCreate.
        lookPasswordButton = findViewById<AppCompatImageView>(R.id.iv_look)!!
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close)!!
        titleView = findViewById<AppCompatTextView>(R.id.tv_title)!!
        passwordEditText = findViewById<AppCompatEditText>(R.id.et_content)!!

        // set listener
        confirmButton.setOnClickListener(this)
        // Clicking lookPasswordButton flips the field between masked and plain text by swapping
        // its transformation method, and the icon changes to show the current state.
        lookPasswordButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)

        // set text
        titleView.text = CipherUtil2.getString("") + wifiName
    }

    /**
     * 点击回调
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // 查看密码
        if (v==lookPasswordButton) {
            // 当前显示*
            if (passwordEditText.transformationMethod is PasswordTransformationMethod) {
                // 显示密码
                passwordEditText.transformationMethod = null

                // 修改按钮
                lookPasswordButton.setImageResource(R.mipmap.ic_wifi_password_encode)
            } else {
                // 隐藏密码
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()

                // 修改按钮
                lookPasswordButton.setImageResource(R.mipmap.ic_wifi_password_decode)
            }
        }
        // 关闭
        else if (v==closeButton) {
            // Closing dismisses without calling the callback, so the caller gets no value when the
            // user backs out.
            dismiss()
        }
        // 确认
        else {
            // This branch handles any view not matched above, which among the bound listeners is
            // only confirmButton. The check rejects only an empty field, so a password made of
            // spaces is passed on unchanged.
            if (passwordEditText.text.isNullOrEmpty()) {
                // The dialog stays open after this toast, so the user can type a password and
                // confirm again.
                Toast.makeText(context, CipherUtil2.getString(""), Toast.LENGTH_LONG).show()
            } else {
                // 销毁自己
                dismiss()
                // 事件回调
                callback(passwordEditText.text.toString())
            }
        }
        // Every click is reported to the Sensors analytics helper after handling, including
        // visibility toggles and rejected confirms.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 生命周期
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: bindViews must follow setContentView, or findViewById returns null
        // and the assertions throw.
        super.onCreate(savedInstanceState)

        // 载入布局文件
        setContentView(R.layout.dialog_wifi_password_input)
        // 初始化
        setupDialog()
        // 绑定事件
        bindViews()
    }

}
