/*
 * Shows a fragment with a money amount and a pay control whose label counts down in whole seconds.
 * Reaching zero or tapping the frame calls dismiss. dismiss cancels the animator and invokes
 * callback at most once. bindViews must assign btnPay before startCountdown, since every animation
 * update writes to it.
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
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringDecoder

class TorreRixPaymentSpeedDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {
    private lateinit var btnPay: AppCompatTextView
    private lateinit var countDownAnimator: ValueAnimator
    /**
     * Set on the first dismiss so a tap and the countdown reaching zero cannot both fire callback.
     */
    private var dismissed: Boolean = false

    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        // Cancelling stops further update callbacks, so a tap during the countdown ends it.
        countDownAnimator.cancel()
        callback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Counts down from COUNT_DOWN_TIME to 0 linearly over that many seconds. For example, a
        // value of 5 runs 5000 ms and spends about one second on each integer.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.setDuration(TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L)
        countDownAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            btnPay.text = StringDecoder.decode("") + value + StringDecoder.decode("")
            // Successive frames can report the same integer, but the dismissed guard keeps the
            // single callback.
            if (value == 0) {
                dismiss()
            }
        }

        countDownAnimator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_payment_speed_dialog, null)
    }

    private fun bindViews(view: View) {
        btnPay = view.findViewById<View>(R.id.tv_btn)!! as AppCompatTextView
        view.findViewById<AppCompatTextView>(R.id.tv_pay)?.run { text = StringDecoder.decode("") }
        view.findViewById<FrameLayout>(R.id.fl_btn)?.run {
            setOnClickListener {
                dismiss()
            }
        }
        setMoneyText(view)
        // Started last, after btnPay is assigned and the other texts are set.
        startCountdown()
    }

    private fun setMoneyText(view: View) {
        val spannableString = SpannableStringBuilder()
        val price = money + StringDecoder.decode("")
        spannableString.append(price)
        // Only the last character of money plus its decoded suffix is enlarged to 24sp.
        spannableString.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(24F)),
            price.length - 1,
            price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.setText(spannableString)
    }

}
