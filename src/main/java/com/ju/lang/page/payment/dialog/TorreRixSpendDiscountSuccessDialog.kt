/*
 * Shows a spend-discount confirmation fragment for the given money amount and closes it after a
 * countdown or a button tap. onViewCreated fills the text views first and then starts the
 * countdown animator. That order matters because the animator's update listener writes into
 * confirmButton, which bindViews assigns. The timer path and the click path both end in dismiss,
 * and the dismissed flag lets the callback run at most once.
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
import unnamed.HtmlTagHandler
import unnamed.StringDecoder

class TorreRixSpendDiscountSuccessDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {
    /**
     * This is set on the first dismiss, so later calls from the click listener or the posted
     * delayed runnables return early.
     */
    private var dismissed = false

    private lateinit var confirmButton: AppCompatTextView
    private lateinit var countDownAnimator: ValueAnimator

    private fun dismiss() {
        if (dismissed) return
        dismissed = true

        // Cancelling here stops further countdown updates when the user taps before the timer
        // reaches zero.
        countDownAnimator.cancel()
        callback.invoke()
    }

    private fun bindViews(parent: View) {
        val tagHandler = HtmlTagHandler()

        // The span covers only index 0 to 1, so the first character of money is drawn at 40 px and
        // the rest keep the layout's text size. An empty money string would leave no character for
        // that range.
        val priceSpan = SpannableString("" + money)
        priceSpan.setSpan(
            AbsoluteSizeSpan(40),
            0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        parent.findViewById<AppCompatTextView?>(R.id.tv_money)?.text = priceSpan

        parent.findViewById<AppCompatTextView?>(R.id.tv_date)?.text = HtmlCompat.fromHtml(
            StringDecoder.decode(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            tagHandler
        )

        // This is the money plus its suffix, and it is the part that the 28 px span below covers.
        val fullMoney = money + StringDecoder.decode("")
        val priceAfterDiscount = SpannableString(fullMoney + StringDecoder.decode(""))
        // The span ends at fullMoney.length, so the trailing decoded text keeps the view's default
        // size.
        priceAfterDiscount.setSpan(
            AbsoluteSizeSpan(28),
            0, fullMoney.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        parent.findViewById<AppCompatTextView?>(R.id.tv_price)?.text = priceAfterDiscount

        parent.findViewById<AppCompatTextView>(R.id.tv_account)?.text = StringDecoder.decode("")
        parent.findViewById<AppCompatTextView>(R.id.tv_pay_type)?.text = StringDecoder.decode("")

        parent.findViewById<FrameLayout?>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
        }

        // This is assigned last, and it must be set before startCountDown runs, because the update
        // listener reads it on every frame.
        confirmButton = parent.findViewById(R.id.tv_btn)
    }

    // Counts down on the button and closes one second after reaching zero.
    @SuppressLint("")
    private fun startCountDown() {
        countDownAnimator =
            ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
                .apply {
                    interpolator = LinearInterpolator()
                    // The duration is COUNT_DOWN_TIME seconds in milliseconds, so with the linear
                    // interpolator the value drops about one per second. For example, 5 runs from
                    // 5 to 0 over 5000 ms.
                    duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
                    addUpdateListener { animator ->
                        val intValue = animator.animatedValue as Int
                        confirmButton.text =
                            StringDecoder.decode("") + intValue + StringDecoder.decode("")
                        // Zero may arrive on more than one frame, which posts several delayed
                        // dismiss calls. Only the first has any effect, because of the dismissed
                        // flag.
                        if (intValue == 0) {
                            confirmButton.postDelayed(
                                {
                                    dismiss()
                                },
                                1000
                            )
                        }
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
        // With a null parent, the root's layout params from the XML are not applied against any
        // container.
        return inflater.inflate(R.layout.jl_spend_discount_success_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        startCountDown()
    }
}
