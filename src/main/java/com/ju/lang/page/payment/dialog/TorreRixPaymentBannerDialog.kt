/*
 * A Fragment that plays a Lottie animation loaded from a path built on animPath, with an optional
 * message placed above the bottom by a margin given in dp. A non-empty message fades in over one
 * second while the animation plays. When the animation ends, the callback runs, which lets the
 * caller react once the banner has finished. The lifecycle overrides only pass visibility events
 * on to the analytics fragment tracker.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil
import unnamed.DensityHelper

/**
 * bottomMargin is in dp and is converted to pixels in initViews, and callback runs on every end
 * event of the animation.
 */
class TorreRixPaymentBannerDialog(
    private val animPath: String,
    private val message: Spanned? = null,
    private val bottomMargin: Int,
    private val callback: () -> Unit
) : Fragment() {
    private lateinit var animationView: LottieAnimationView
    private lateinit var messageView: AppCompatTextView

    /**
     * Inflating with a null parent means the root's XML layout params are not resolved against a
     * container, and the fragment manager attaches the returned view itself.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.jl_payment_banner_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SuppressLint("CutPasteId")
    private fun initViews(view: View) {
        // The cast requires tv_msg's parent to be a ConstraintLayout, and the !! throws if either
        // view id is missing from the layout.
        messageView = view.findViewById(R.id.tv_msg)!!
        (messageView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            DensityHelper.dpToPx(view.context, bottomMargin)
        animationView = view.findViewById(R.id.lav_ani)!!
        // A null or empty message leaves whatever text the layout defines.
        if (!message.isNullOrEmpty()) messageView.text = message
        // Only the end hook does anything, and the listener is added before playAnimation so the
        // end event cannot be missed.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                callback()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        // The animation file and the image assets folder are both derived from the same animPath
        // prefix.
        animationView.setAnimation("${animPath}${CipherUtil.decrypt("")}")
        animationView.imageAssetsFolder = "${animPath}${CipherUtil.decrypt("")}"
        animationView.playAnimation()
        startFadeIn()
    }

    private fun startFadeIn() {
        // Fading is skipped when there is no message, so the text keeps its layout alpha.
        // Otherwise alpha runs from 0 to 1 over 1000 ms with the default accelerate-decelerate
        // curve, giving 0.5 at 500 ms.
        if ((message?.length ?: 0) == 0) return
        val fadeInAnim = ValueAnimator.ofFloat(0F, 1F)
        fadeInAnim.duration = 1000L
        fadeInAnim.addUpdateListener {
            val value = it.animatedValue as Float
            messageView.alpha = value
        }
        fadeInAnim.start()
    }

    /**
     * All four overrides below call super first and then report the event to the analytics
     * tracker.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
