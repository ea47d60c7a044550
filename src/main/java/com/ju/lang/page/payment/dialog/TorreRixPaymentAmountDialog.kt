/*
 * Shows a timed screen with a numeric countdown, a subtitle view fed four avatar and text entries,
 * and a Lottie entry animation that hands over to a looping one. The screen closes through
 * dismiss, reached either by tapping the looping animation or by the countdown reaching zero. The
 * dismissed flag ensures the caller's callback runs at most once. Views must be bound in
 * onViewCreated before the countdown starts, and lifecycle overrides forward events to the
 * analytics tracking helper.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil

class TorreRixPaymentAmountDialog(private val dismissCallback : () -> Unit) : Fragment() {

    private lateinit var countDownAnimator: ValueAnimator

    private lateinit var secondText: AppCompatTextView
    private lateinit var subtitleView: TorreRixPaymentSubtitleView
    private lateinit var packetAnimation: LottieAnimationView

    private lateinit var packetEnterAnimation: LottieAnimationView

    /**
     * Guards dismiss, which can be reached by a tap and by several delayed countdown runnables.
     */
    private var dismissed = false

    // Counts down from COUNT_DOWN_TIME seconds and dismisses one second after reaching zero
    @SuppressLint("")
    private fun startCountDown() {

        countDownAnimator =  ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        // Duration is one second per counted value, for example 5 gives 5000 ms.
        countDownAnimator.duration = (TorreRixPaymentDataManager.COUNT_DOWN_TIME.toLong()) * 1000
        countDownAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Values are truncated toward zero, so 0 appears on every frame of the last
                // second. With 5 seconds, (int)(5 - 5 * 0.81) is 0 at about 4.05 s. Each of those
                // frames posts a delayed dismiss, and only the first gets past the dismissed flag.
                val time = animation.animatedValue as Int
                secondText.text = time.toString() + CipherUtil.decode("")
                if (time == 0){
                    secondText.postDelayed(object : Runnable{
                        override fun run() {
                            dismiss()
                        }

                    } , 1000)
                }
            }

        })
        countDownAnimator.start()
    }

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        subtitleView.clearSubtitles()
        // Cancelling stops further updates, but runnables already posted still run; the dismissed
        // flag makes them no-ops.
        countDownAnimator.cancel()
        // The looping animation repeats without end, so it has to be stopped here explicitly.
        packetAnimation.cancelAnimation()
        dismissCallback.invoke()
    }

    private fun bindViews(view: View) {
        secondText = view.findViewById(R.id.tv_second)
        subtitleView = view.findViewById(R.id.sv_msg)
        packetAnimation = view.findViewById(R.id.ani_packet)
        packetEnterAnimation = view.findViewById(R.id.ani_packet_enter)
        // A tap closes the screen early and reports the click to analytics.
        packetAnimation.setOnClickListener { clicked ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        packetEnterAnimation.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator?) {
            }

            // When the one-shot entry animation finishes, it is hidden and replaced by the looping
            // animation.
            override fun onAnimationEnd(animation: Animator?) {
                packetAnimation.visibility = View.VISIBLE
                packetEnterAnimation.visibility = View.GONE
                packetAnimation.repeatCount = ValueAnimator.INFINITE
                packetAnimation.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })


        // These entries stay in the subtitle view until dismiss clears them.
        val subtitles = mutableListOf(
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar1, CipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar3, CipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar2, CipherUtil.decode("")),
            TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar4, CipherUtil.decode(""))
        )
        subtitleView.setData(subtitles)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null parent, layout params from a container are not applied to the root.
        val root = inflater.inflate(R.layout.jl_payment_amount_dialog, null)
        return root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views must be bound first, because the countdown's update listener and dismiss use them.
        bindViews(view)
        startCountDown()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each lifecycle override calls super first and then reports the same event to the analytics
     * helper.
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
