/*
 * A Fragment that counts down from TorreRixPaymentDataManager.COUNT_DOWN_TIME to 0 on its button
 * text and reports one Boolean through the callback. Tapping the close icon reports false, while
 * tapping the button frame or letting the countdown reach 0 reports true. A dismissed flag makes
 * sure only the first of these events calls back, and it also cancels the countdown animator.
 * countDown runs last in initViews, so the animator exists before any click can reach dismiss.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil

class TorreRixPaymentGetMoneyDialog(
    private val callback: (Boolean) -> Unit
) : Fragment() {
    private lateinit var countDownAnimator: ValueAnimator
    private lateinit var buttonView: AppCompatTextView
    /**
     * Starts as true, and only the close icon sets it to false, so a timeout counts as
     * confirmation.
     */
    private var confirmed = true
    private var dismissed = false

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.jl_payment_get_money_dialog, null)

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initViews(view: View) {
        buttonView = view.findViewById(R.id.tv_btn)!!
        // confirmed must be cleared before dismiss, because dismiss passes its current value to
        // the callback.
        view.findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener { clickedView ->
            confirmed = false
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        // The button frame leaves confirmed unchanged, so it reports true unless close was tapped
        // first.
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener { clickedView ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }
        countDown()
    }

    @SuppressLint("")
    private fun countDown() {
        // The animator runs linearly over COUNT_DOWN_TIME seconds. IntEvaluator truncates, so with
        // 5 the text shows 2 after 2.5 s (5 − 2.5 = 2.5 truncated), and shows 5 only at the very
        // start.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        countDownAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            buttonView.text = "${CipherUtil.decrypt("")}$value${CipherUtil.decrypt("")}"
            // Reaching 0 dismisses automatically. If close or the button already dismissed, the
            // guard turns this into a no-op.
            if (value == 0) dismiss()
        }
        countDownAnimator.start()
    }

    private fun dismiss() {
        // This guard keeps close, the button and the timeout from producing more than one
        // callback.
        if (dismissed) return
        dismissed = true
        // Cancelling stops further text updates after a tap ends the dialog early.
        countDownAnimator.cancel()
        callback(confirmed)
    }

    /**
     * These overrides only call super and then forward the lifecycle change to the analytics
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
