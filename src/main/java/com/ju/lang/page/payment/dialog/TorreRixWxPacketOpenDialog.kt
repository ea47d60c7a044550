/*
 * Shows a full-screen view that counts down from TorreRixPaymentDataManager.COUNT_DOWN_TIME to
 * zero and calls dismissCallback when the count hits zero or the open image is tapped.
 * onViewCreated binds the views first, then starts the animator, whose update listener writes each
 * remaining value into timeView. The dismissed flag lets both triggers share one callback run, and
 * onDestroy cancels the animator.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import unnamed.CipherUtil2

/**
 * 红包开启弹窗,倒计时结束或点击开启时执行回调
 */

class TorreRixWxPacketOpenDialog(
    private val dismissCallback: () -> Unit
) : Fragment() {

    private lateinit var timeView: AppCompatTextView
    /**
     * Makes dismiss run the callback at most once, even if the user taps open and the countdown
     * later reaches zero.
     */
    private var dismissed: Boolean = false
    private lateinit var animator: ValueAnimator

    /**
     * 弹窗消失执行回调,只执行一次
     * */
    private fun dismiss() {
        if (dismissed) return
        dismissed = true
        dismissCallback.invoke()
    }

    /**
     * 添加必要的控件
     * */
    private fun bindViews(view: View) {
        timeView = view.findViewById(R.id.tv_time)
        val nickView = view.findViewById<AppCompatTextView>(R.id.tv_nick)
        nickView?.text = CipherUtil2.decrypt("")
        val openView = view.findViewById<AppCompatImageView>(R.id.iv_open)
        openView?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 倒计时动画,刷新剩余秒数,结束时关闭弹窗
     * */
    private fun startCountDown() {
        // Linear integer countdown; with COUNT_DOWN_TIME of 5 the duration is 5000 ms, so the
        // value drops about one per second and ends at 0.
        animator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        animator.interpolator = LinearInterpolator()
        animator.duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME.toLong() * 1000
        animator.addUpdateListener {
            val animatedValue =
                it.animatedValue ?: throw NullPointerException(CipherUtil2.decrypt(""))
            val count = animatedValue as Int
            timeView.text = count.toString() + CipherUtil2.decrypt("")
            // The final frame of ofInt lands on 0, so this closes the dialog when nobody taps
            // open.
            if (count == 0) {
                dismiss()
            }
        }
        animator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_packet_open_dialog, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        animator.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        //开始倒计时
        startCountDown()
    }

}
