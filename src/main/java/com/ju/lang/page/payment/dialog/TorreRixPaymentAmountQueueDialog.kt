/*
 * A Fragment that shows a payment amount for a queued payment, swaps in a queue title image, and
 * counts down on the play button until the user taps it or the count reaches 0. When it ends, it
 * calls callback exactly once. onViewCreated passes the inflated view to bindViews, which sets the
 * views and texts and starts the countdown at the end. dismiss depends on countDownAnimator
 * already being created and on the dismissed flag to keep the callback from running twice. The
 * lifecycle overrides call super and then forward each event to Sensors Data tracking.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.CipherUtil2

class TorreRixPaymentAmountQueueDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    /**
     * lateinit, and set only by startCountDown; dismiss reads it, so it must run after bindViews.
     */
    private lateinit var countDownAnimator: ValueAnimator

    /**
     * Idempotent: the first call cancels the countdown and fires callback, and later calls return
     * at once.
     */
    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        countDownAnimator.cancel()
        callback()
    }

    private lateinit var moneyView: AppCompatTextView
    private lateinit var channelView: AppCompatTextView
    private lateinit var stateView: AppCompatTextView
    private lateinit var playView: AppCompatTextView
    private var dismissed = false

    @SuppressLint("")
    private fun startCountDown() {
        // Runs linearly from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME × 1000 ms. With 10 it
        // runs for 10000 ms, and IntEvaluator truncation makes 0 appear after about 9000 ms.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.run {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener {
                // A null animatedValue throws NullPointerException; otherwise it is an Int because
                // the animator came from ofInt.
                val alpha = (it.animatedValue ?: throw NullPointerException(CipherUtil2.decrypt(""))) as Int
                // The button text is a prefix, the remaining count and a suffix, and it is rebuilt
                // on every frame.
                playView.text = CipherUtil2.decrypt("") + alpha + CipherUtil2.decrypt("")
                // Hitting 0 ends the dialog through the same guarded dismiss that a tap uses.
                if (alpha == 0) {
                    dismiss()
                }
            }
        }
        countDownAnimator.start()
    }

    private fun bindViews(view: View) {
        moneyView = view.findViewById(R.id.tv_money)
        channelView = view.findViewById(R.id.tv_channel)
        stateView = view.findViewById(R.id.tv_state)
        playView = view.findViewById(R.id.tv_play)
        // The shared pay layout is inflated, and only its title image is replaced here. The safe
        // call skips this when the layout has no iv_title.
        view.findViewById<AppCompatImageView>(R.id.iv_title)?.setImageResource(R.mipmap.jl_payment_amount_queue_title)
        // The tap ends the dialog and then reports the click to Sensors Data.
        playView.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        formatMoneyText()

        channelView.text = CipherUtil2.decrypt("")

        stateView.text = HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Started after every view is bound, because the update listener writes to playView.
        startCountDown()
    }

    private fun formatMoneyText() {
        val spannableBuilder = SpannableStringBuilder()
        // Only the last character of s gets the 24sp size; for a 7-character s the span is indices
        // 6 to 7.
        val s = money + CipherUtil2.decrypt("")
        spannableBuilder.append(s)
        spannableBuilder.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(24f)), s.length - 1, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        moneyView.text = spannableBuilder
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the pay dialog layout and inflates it without a parent, so the container's layout
        // params are ignored.
        return inflater.inflate(R.layout.jl_payment_amount_pay_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindViews runs before tracking is told that the view was created.
        bindViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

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
