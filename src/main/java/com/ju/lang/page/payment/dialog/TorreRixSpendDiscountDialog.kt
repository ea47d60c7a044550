/*
 * A fragment that shows an amount, several decoded labels and a button whose text counts down from
 * TorreRixPaymentDataManager.COUNT_DOWN_TIME seconds to zero. Either a tap on the button or the
 * countdown reaching zero (after one more second) ends it by calling the callback, and the
 * dismissed flag ensures this happens only once. setupViews must run before startCountdown because
 * the countdown listener writes to tvBtn, which setupViews assigns.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.CipherUtil2
import unnamed.HtmlTagHandler

class TorreRixSpendDiscountDialog(
    private val money: String,
    private val callback: () -> Unit,
) : Fragment() {

    /**
     * Both the button tap and the end of the countdown call dismiss, so this flag keeps the
     * callback to a single call.
     */
    private var dismissed = false
    private lateinit var countDownAnimator: ValueAnimator
    private lateinit var tvBtn: AppCompatTextView

    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        // 停止动画
        countDownAnimator.cancel()
        callback()
    }

    @SuppressLint("")
    private fun setupViews(view: View) {
        val tagHandler = HtmlTagHandler()
        // The span covers character 0 only, at 40px, so money must hold at least one character or
        // setSpan is out of range.
        val moneySp = SpannableString("" + money)
        moneySp.setSpan(
            AbsoluteSizeSpan(40),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = moneySp
        view.findViewById<AppCompatTextView>(R.id.tv_date)?.text =
            HtmlCompat.fromHtml(CipherUtil2.decrypt(""), HtmlCompat.FROM_HTML_MODE_COMPACT, null, tagHandler)
        val priceText = money + CipherUtil2.decrypt("")
        // Only priceText (money plus the first decoded suffix) gets 28px; the second suffix keeps
        // the view's own size.
        val priceSp = SpannableString(priceText + CipherUtil2.decrypt(""))
        // 设置字号
        priceSp.setSpan(
            AbsoluteSizeSpan(28),
            0, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<AppCompatTextView>(R.id.tv_price)?.text = priceSp

        view.findViewById<AppCompatTextView>(R.id.tv_account)?.text = CipherUtil2.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_pay_type)?.text = CipherUtil2.decrypt("")

        // 点击事件
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener { dismiss() }

        // Assigned here because the lateinit field is read by the countdown listener set up in
        // startCountdown.
        tvBtn = view.findViewById(R.id.tv_btn)
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Counts down linearly, one unit per second, because the duration is COUNT_DOWN_TIME
        // thousand milliseconds; for example, 5 runs for five seconds.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
        countDownAnimator.addUpdateListener { valueAnimator ->
            val time = valueAnimator.animatedValue as Int
            tvBtn.text ="${CipherUtil2.decrypt("")}${time}${CipherUtil2.decrypt("")}"
            // 倒计时结束
            if (time == 0) {
                tvBtn.postDelayed(Runnable {
                    dismiss()
                }, 1000)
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
        return inflater.inflate(R.layout.jl_spend_discount_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click listener is set and the countdown started in the same main-thread call, so a
        // tap cannot reach dismiss before countDownAnimator is assigned.
        setupViews(view)
        startCountdown()
    }
}
