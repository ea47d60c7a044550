/*
 * Shows a fragment that asks whether to keep paying and reports the choice once through callback.
 * The continue button reports true and the underlined leave link reports false. onViewCreated
 * fills every text from moneyStr and decoded strings. The second amount shown is 100 minus
 * moneyStr. The dismissed flag keeps later taps from calling back again.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.HtmlTagHandler
import unnamed.StringDecoder

class TorreRixPaymentRetainDialog(
    private val moneyStr: String,
    private val callback: (continuePay: Boolean) -> Unit,
) : Fragment() {
    /**
     * Starts as true so the continue button, which only calls dismiss, reports continuing; only
     * the leave link sets it false first.
     */
    private var callbackResult = true
    private var dismissed: Boolean = false
    private lateinit var btnContinue: AppCompatTextView

    private fun setupLeaveButton(view: View) {
        val tvLeave = view.findViewById<AppCompatTextView>(R.id.tv_leave)!!
        val text = tvLeave.text.toString()
        val underline = SpannableString(text)
        // Underlines the label's full existing text, taken from the layout, without changing its
        // wording.
        underline.setSpan(UnderlineSpan(), 0, text.length, 0)
        tvLeave.text = underline
        tvLeave.setOnClickListener {
            callbackResult = false
            dismiss()
        }
    }

    private fun dismiss() {
        // Makes dismiss idempotent so repeated taps on either control never invoke callback twice.
        if (dismissed) return
        dismissed = true
        callback(callbackResult)
    }

    private fun setMoneyText(view: View) {
        val spannableString = SpannableStringBuilder()
        val price = StringDecoder.decode("")
        spannableString.append(price)
        // Only the final character of price gets the larger 21sp size; the rest keeps the view's
        // own text size.
        spannableString.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(21F)),
            price.length - 1,
            price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.setText(spannableString)
    }

    private fun computeRemainingAmount(): String {
        // Example: moneyStr "12.5" gives 87.5, scaled half-up to four places as "87.5000" before
        // the decoded pattern and suffix are stripped. A moneyStr that BigDecimal cannot parse
        // throws NumberFormatException here.
        return BigDecimal(100).subtract(BigDecimal(moneyStr))
            .setScale(4, RoundingMode.HALF_UP).toPlainString()
            .replace(StringDecoder.decode("").toRegex(), "").run {
                if (endsWith(StringDecoder.decode(""))) {
                    replace(StringDecoder.decode(""), "")
                } else {
                    this
                }
            }.run {
                // A result that is zero or negative is replaced by a fixed decoded string instead
                // of being shown as a number.
                if (toDouble() > 0) this else StringDecoder.decode("")
            }
    }
    private fun bindViews(view: View){
        // The non-null assertion and cast make a missing or differently typed tv_btn fail
        // immediately with an exception.
        btnContinue = view.findViewById<View>(R.id.tv_btn)!! as AppCompatTextView
        btnContinue.text = StringDecoder.decode("")
        btnContinue.setOnClickListener { dismiss() }
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.run {
            // The title is parsed as HTML with a custom tag handler, so moneyStr is embedded
            // inside markup rather than shown as plain text.
            setText(
                HtmlCompat.fromHtml(
                    StringDecoder.decode("") + moneyStr + StringDecoder.decode(""),
                    HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler()
                )
            )
        }

        view.findViewById<AppCompatTextView>(R.id.tv_current_money)?.run {
            val remainingAmount = computeRemainingAmount()
            setText(
                HtmlCompat.fromHtml(
                    StringDecoder.decode("") + remainingAmount + StringDecoder.decode(""),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
        setMoneyText(view)
        setupLeaveButton(view)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null root means the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.jl_payment_retain_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }
}
