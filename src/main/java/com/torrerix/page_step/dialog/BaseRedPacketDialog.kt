/*
 * Shows a centred, full-width dialog that loads four images from the given URLs into views found
 * by id in the supplied layout. It then routes taps: the open image calls onReward and the close
 * image calls onClose, and each tap then dismisses the dialog. Every view is looked up as
 * nullable. A layout lacking one of those ids skips that view's image, its click handler or, for
 * the finger view, its pulse.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog

import com.torrerix.page_step.R

import unnamed.ImageLoader2
import unnamed.ThrottleAnimator

class BaseRedPacketDialog(
    context: Context,
    private val layoutResId: Int,
    private val redPacketUrl: String,
    private val openUrl: String,
    private val closeUrl: String,
    private val fingerUrl: String,
    private val onReward: () -> Unit,
    private val onClose: () -> Unit
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // The window's background and size are set only after setContentView, once the dialog's
        // window holds its content.
        applyWindowAttributes()

        val redPacketUrlView: ImageView? = findViewById(R.id.redPacketUrl)
        val openUrlView: ImageView? = findViewById(R.id.openUrl)
        val closeUrlView: ImageView? = findViewById(R.id.closeUrl)
        val fingerUrlView: ImageView? = findViewById(R.id.fingerUrl)

        // Each image loads on its own, so a missing view skips only its own request.
        redPacketUrlView?.let {
            ImageLoader2.with(context)
                .load(redPacketUrl)
                .into(it)
        }
        openUrlView?.let {
            ImageLoader2.with(context)
                .load(openUrl)
                .into(it)
        }
        closeUrlView?.let {
            ImageLoader2.with(context)
                .load(closeUrl)
                .into(it)
        }
        fingerUrlView?.let {
            ImageLoader2.with(context)
                .load(fingerUrl)
                .into(it)
        }

        // The callback runs before dismiss, so it runs while the dialog is still showing.
        openUrlView?.setOnClickListener {
            onReward()
            dismiss()
        }
        closeUrlView?.setOnClickListener {
            onClose()
            dismiss()
        }
        // The pulse starts only when the finger view exists, after its image request has been
        // issued.
        fingerUrlView?.let { ThrottleAnimator.startPulse(it, context) }
    }

    private fun applyWindowAttributes() {
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Assigning the attributes back pushes the changed width, height and gravity to the
            // window.
            attributes = attributes.apply {
                width = getMatchParentWidth()
                height = getWrapContentHeight()
                gravity = getCenterGravity()
            }
        }
    }

    private fun getMatchParentWidth() = WindowManager.LayoutParams.MATCH_PARENT
    private fun getWrapContentHeight() = WindowManager.LayoutParams.WRAP_CONTENT
    private fun getCenterGravity() = Gravity.CENTER
}
