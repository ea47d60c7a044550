/*
 * Shows a centered dialog that cannot be cancelled and asks the user to sign in with WeChat, then
 * reports the outcome to the caller through a Boolean callback. onCreate inflates the layout, sets
 * the window and cancel behavior, then wires the views. The login button goes through the view
 * model only when the agreement checkbox is ticked. Both the close path and the login path dismiss
 * the dialog first and then invoke the callback: the close button passes false, and login passes
 * the view model's result.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog

import com.ju.lang.red.packet.R
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.relax.game.business.api.GameBusinessSdk

import unnamed.CipherUtil2
import unnamed.NativeBridge

class TorreRixPacketBindWechatDialog(
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
) : AppCompatDialog(activity) {

    /**
     * Created along with the dialog and used only by loginWithWechat, so each dialog instance has
     * its own view model.
     */
    private val viewModel = TorreRixPacketWechatViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_wechat_login)
        setupDialog()
        bindViews()
    }

    private fun setupDialog() {
        configureWindow()
        // With both flags off, back presses and taps outside the dialog cannot close it, so the
        // callback only fires from the close or login buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_name)?.apply {
            text = GameBusinessSdk.getAppName()
        }

        findViewById<QMUIRadiusImageView>(R.id.iv_icon)?.apply {
            setImageDrawable(activity.packageManager.getApplicationIcon(activity.packageName))
        }

        findViewById<TextView>(R.id.tv_privacy)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            // The two clickable ranges use fixed character offsets into the decrypted text, 12
            // until 16 and 17 until 21. The text therefore needs at least 21 characters, or
            // setSpan throws. The LinkMovementMethod set above is what lets the spans receive
            // taps.
            text = SpannableString(CipherUtil2.decrypt("")).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NativeBridge.report(this@TorreRixPacketBindWechatDialog.context)
                    }
                }, 12, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        NativeBridge.updateInitParam(this@TorreRixPacketBindWechatDialog.context)
                    }
                }, 17, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Closing counts as a refusal: the dialog is dismissed and the caller receives false.
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismiss()
            callback.invoke(false)
        }

        val checkBox = findViewById<android.widget.CheckBox>(R.id.checkbox)
        findViewById<View>(R.id.btn_login)?.setOnClickListener {
            // A checkbox that is missing from the layout is treated like an unchecked one, so the
            // toast shows instead of the login starting.
            if (checkBox?.isChecked == true) {
                loginWithWechat()
            } else {
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * This method is public, so callers can start the login without the checkbox check. The dialog
     * is dismissed before the view model's result is passed on.
     */
    fun loginWithWechat() {
        viewModel.loginWithWeChat(activity) { success ->
            dismiss()
            callback(success)
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    /**
     * Skips the dismiss when the host activity is finishing or destroyed, or when the dialog is
     * not showing. In both button listeners the callback still runs afterwards either way.
     */
    override fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            super.dismiss()
        }
    }
}
