/*
 * Shows a countdown offer screen and reports through callback why it closed: 0 when the button is
 * tapped or the button countdown ends, 1 when the leave text is tapped, 2 when the sprint timer
 * runs out. onViewCreated sets up the views, price texts and button countdown, and onResume then
 * starts the sprint timer. That timer counts down whatever is left of a 15-minute window whose
 * start time is kept in TorreRixPaymentDataManager, so the window carries across separate
 * showings. Every exit goes through dismiss, which lets the callback run at most once.
 */
package com.ju.lang.page.payment.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.HtmlTagHandler
import unnamed.CipherUtil2

/**
 * moneyStr must parse as a BigDecimal, because calculateDiscount subtracts it from 100. callback
 * receives dismissReason.
 */
class TorreRixPaymentSprintDialog(
    private val moneyStr: String,
    private val callback: (Int) -> Unit
) : Fragment() {

    private lateinit var rootView: View
    private lateinit var timeText: AppCompatTextView
    private lateinit var btnText: AppCompatTextView
    /**
     * Stays null until onResume first starts it, and it is never created again after that.
     */
    private var sprintTimer: CountDownTimer? = null
    private var countdownAnimator: ValueAnimator? = null
    /**
     * Stops dismiss from running a second time if the timer, the countdown animation and the click
     * handlers finish close together.
     */
    private var dismissed = false

    /** 0 = button or countdown animation ended, 1 = leave text, 2 = sprint timer finished */
    private var dismissReason = 0

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent, so layout params on the layout's root are not
        // applied.
        return inflater.inflate(R.layout.jl_payment_sprint_dialog, null)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again each time the fragment comes back, and the guard in startSprintTimer
        // keeps it from adding a second timer.
        startSprintTimer()
    }

    /**
     * This runs before onResume, so on the first showing setupLeaveText still sees
     * SPRINT_START_TIME as 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        initViews(view)
    }

    private fun initViews(view: View) {
        timeText = view.findViewById<AppCompatTextView>(R.id.tv_time)!!
        btnText = view.findViewById<AppCompatTextView>(R.id.tv_btn)!!
        val btnLayout = view.findViewById<FrameLayout>(R.id.fl_btn)
        btnLayout?.setOnClickListener {
            dismiss()
        }
        btnLayout?.breathAnim()?.start()
        setupLeaveText()
        bindPriceTexts()
        startCountdownAnimation()
    }

    /**
     * Returns 100 minus moneyStr, rounded half-up to four places, as plain text. For example,
     * "29.99" gives "70.0100" before the decoded patterns are stripped. If the trimmed result is
     * not above zero, which happens when moneyStr is 100 or more, a fixed decoded string is
     * returned instead.
     */
    private fun calculateDiscount(): String {
        val current = BigDecimal(100)
        val target = BigDecimal(moneyStr)
        return current.subtract(target)
            .setScale(4, RoundingMode.HALF_UP)
            .toPlainString()
            .replace(CipherUtil2.decode("").toRegex(), "")
            .let { trimmed ->
                if (trimmed.endsWith(CipherUtil2.decode(""))) {
                    trimmed.replace(CipherUtil2.decode(""), "")
                } else {
                    trimmed
                }
            }
            .let { trimmed ->
                if (trimmed.toDouble() > 0) trimmed else CipherUtil2.decode("")
            }
    }

    private fun setupLeaveText() {
        val leaveView = rootView.findViewById<AppCompatTextView>(R.id.tv_leave)!!
        val text = leaveView.text.toString()
        val spannable = SpannableString(text)
        // Underlines the whole text that comes from the layout.
        spannable.setSpan(UnderlineSpan(), 0, text.length, 0)
        leaveView.text = spannable
        leaveView.setOnClickListener {
            dismissReason = 1
            dismiss()
        }
        // Shows the leave link only when an earlier showing has already started the sprint.
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
            leaveView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("")
    private fun startCountdownAnimation() {
        // Animates from COUNT_DOWN_TIME down to 0 over COUNT_DOWN_TIME seconds with a linear
        // interpolator, so the number drops by about one each second.
        countdownAnimator = ValueAnimator.ofInt(
            TorreRixPaymentDataManager.COUNT_DOWN_TIME,
            0
        )
        countdownAnimator?.apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener { animator ->
                val time = animator.animatedValue as Int
                btnText.text = "${CipherUtil2.decode("")}$time${CipherUtil2.decode("")}"
                // Reaching 0 closes the screen with the current dismissReason, which is still 0
                // unless another path has set it.
                if (time == 0) {
                    dismiss()
                }
            }
            start()
        }
    }

    /**
     * Does not remove the fragment itself. It stops both timers and hands the reason to callback.
     */
    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        // Cancelling here keeps a later tick or animation frame from calling dismiss or updating
        // views.
        sprintTimer?.cancel()
        countdownAnimator?.cancel()
        callback.invoke(dismissReason)
    }

    private fun bindPriceTexts() {
        val discount = calculateDiscount()
        val htmlTagHandler = HtmlTagHandler()

        // The title HTML is parsed with HtmlTagHandler so that it can handle its own custom tags.
        // The current price below uses legacy mode with no handler.
        rootView.findViewById<TextView?>(R.id.tv_title)?.text =
            HtmlCompat.fromHtml(
                "${CipherUtil2.decode("")}$discount${CipherUtil2.decode("")}",
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                null as Html.ImageGetter?,
                htmlTagHandler
            )

        rootView.findViewById<TextView?>(R.id.tv_current_money)?.text =
            HtmlCompat.fromHtml(
                "${CipherUtil2.decode("")}$moneyStr${CipherUtil2.decode("")}",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        val moneyBuilder = SpannableStringBuilder()
        val moneyString = CipherUtil2.decode("")
        moneyBuilder.append(moneyString)
        // Makes only the last character of the money string 21sp.
        moneyBuilder.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(21F)),
            moneyString.length - 1,
            moneyString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        rootView.findViewById<TextView?>(R.id.tv_money)?.text = moneyBuilder
    }

    private fun startSprintTimer() {
        if (sprintTimer != null) return
        if (TorreRixPaymentDataManager.SPRINT_START_TIME == 0L) {
            TorreRixPaymentDataManager.SPRINT_START_TIME = System.currentTimeMillis()
        }
        // The sprint window is 15 minutes in total. For example, if it started 5 minutes ago,
        // elapsed is 300000 and the timer runs for 600000 ms.
        var remaining = 15 * 60 * 1000L
        val elapsed = System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME
        // Once the window has fully passed, no timer is started, so reason 2 is never reported.
        if (elapsed >= remaining) return
        remaining -= elapsed

        sprintTimer = object : CountDownTimer(remaining, 1000) {
            override fun onFinish() {
                dismissReason = 2
                dismiss()
            }

            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // Counts down its own copy instead of using millisUntilFinished. Starting from
                // 600000, the first tick gives 599000, which is s = 599 and shows "09:59".
                remaining -= 1000L
                val s = remaining / 1000
                // Minutes are taken modulo one hour, which is enough here because at most 15
                // minutes remain.
                val minutes = s % (60 * 60) / 60
                val s1 = s % 60
                val minutesS = if (minutes < 10) "0$minutes" else "$minutes"
                val s1Str = if (s1 < 10) "0$s1" else "$s1"
                timeText.post {
                    timeText.text = "${CipherUtil2.decode("")}$minutesS:$s1Str"
                }
            }
        }.also { it.start() }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun View.breathAnim(): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), 1.0f, 0.80f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), 1.0f, 0.80f)
        return AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
            interpolator = LinearInterpolator()
            duration = 800
        }.also {
            scaleXAnim.repeatMode = ObjectAnimator.REVERSE
            scaleYAnim.repeatMode = ObjectAnimator.REVERSE
            scaleXAnim.repeatCount = ObjectAnimator.INFINITE
            scaleYAnim.repeatCount = ObjectAnimator.INFINITE
            it.start()
        }
    }
}
