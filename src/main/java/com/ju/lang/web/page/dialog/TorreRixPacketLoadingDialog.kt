/*
 * Shows a full-width dialog that cannot be cancelled, with a progress bar and a percentage label
 * that count from 0 to 100 over ten seconds. onCreate must bind the views before it starts the
 * animation, because the update listener writes to the lateinit views. The dialog only closes
 * through the close icon or an outside call to dismiss. Reaching 100 leaves it open.
 */
package com.ju.lang.web.page.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager.LayoutParams

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ju.lang.red.packet.R
import com.ju.lang.web.page.view.TorreRixPacketLuckDrawProgress

import unnamed.CipherUtil2

class TorreRixPacketLoadingDialog(
    private val activity: Activity
) : AppCompatDialog(activity) {

    private lateinit var progress: TorreRixPacketLuckDrawProgress
    /**
     * Held so that dismiss can stop the animation; it stays null until onCreate runs.
     */
    private var animator: ValueAnimator? = null
    private lateinit var progressText: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_loading)
        setupDialog()
        bindViews()
        startProgressAnimation()
    }

    private fun setupDialog() {
        configureWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    private fun bindViews() {
        findViewById<AppCompatTextView>(R.id.tv_desc)?.apply {
            text = CipherUtil2.decrypt("")
        }

        findViewById<AppCompatImageView>(R.id.iv_close)?.apply {
            setOnClickListener {
                dismiss()
            }
        }

        // The !! makes a layout that lacks either view fail here in onCreate rather than later
        // inside the animator.
        progress = findViewById<TorreRixPacketLuckDrawProgress>(R.id.pb_progress)!!
        progressText = findViewById<AppCompatTextView>(R.id.tv_progress)!!
    }

    private fun startProgressAnimation() {
        // Over 10000 ms the value moves from 0 to 100. For example, it is about 50 at the 5000 ms
        // midpoint, which the label shows as "50%".
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 10000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                progress.setProgress(value,100)
                progressText.text = value.toString() + "%"
            }
            start()
        }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        // The animator is cancelled even when the activity is finishing, so it stops updating the
        // views whether or not the window is actually dismissed.
        animator?.cancel()
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
}
