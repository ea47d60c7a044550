/*
 * Shows a modal loading dialog with an animated image. The user cannot dismiss it with back or an
 * outside touch. onCreate must set the content view before configuring the window and starting the
 * animation, because the image view exists only after inflation. show and dismiss do nothing while
 * the owning activity is finishing or destroyed.
 */
package com.ju.lang.page.payment.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import com.ju.lang.payment.R

class TorreRixPaymentLoadingDialog(private val activity: Activity) : AppCompatDialog(activity) {
    private fun configureDialog() {
        setWindowLayout()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setWindowLayout() {
        window?.let {
            // A transparent window background lets only the layout's own drawing show, stretched
            // to full width and centered.
            it.setBackgroundDrawableResource(R.color.transparent)
            it.attributes.run {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun startLoadingAnimation() {
        val imgLoading = findViewById<AppCompatImageView>(R.id.iv_loading)
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.jl_payment_loading_ani)
        // If the view is missing, findViewById returns null and the animation still starts but is
        // attached to nothing.
        imgLoading?.animation = animation
        animation.start()
    }

    override fun dismiss() {
        // Skipping the call here means a dialog whose activity is going away is left for the
        // activity teardown rather than dismissed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_payment_loading_dialog)
        configureDialog()
        startLoadingAnimation()

    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
