/*
 * Shows a wallet-style screen for the given money string and slides a notice bar down from above.
 * After two seconds it hides the bar and passes a bitmap of the whole fragment view to
 * bitmapCallback. onViewCreated fills the texts before starting the animation, and countDownJob is
 * cancelled in onDestroyView and onDestroy so the capture stops once the view is gone.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.payment.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.CipherUtil2

/**
 * 钱包弹窗,展示通知动画后截取视图并回调
 */
class TorreRixWxWalletDialog(
    private val money: String,
    private val bitmapCallback: (Bitmap?) -> Unit
) : Fragment() {

    private var countDownJob: Job? = null

    /**
     * 设置显示文本
     * */
    private fun bindTexts(view: View) {
        // money appears inside this message and again on its own in tv_money_value.
        view.findViewById<AppCompatTextView>(R.id.tv_msg).text = CipherUtil2.decrypt("") + money + CipherUtil2.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_money).text = CipherUtil2.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_money_value).text = money
        view.findViewById<AppCompatTextView>(R.id.tv_charge).text = CipherUtil2.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_tx).text = CipherUtil2.decrypt("")
        view.findViewById<AppCompatTextView>(R.id.tv_service).text = CipherUtil2.decrypt("")
    }


    /**
     * 播放通知动画,延时后隐藏通知并回调截图
     * */
    private fun startNoticeAnimation() {
        // Only called from onViewCreated, where the fragment view is set; anywhere without a view
        // the !! would throw.
        val rootView = view!!
        val notifyView = rootView.findViewById<ConstraintLayout>(R.id.cl_notified)
        //动画距离为自身高度加11dp
        val viewHeight = SizeUtils.dp2px(11f) + notifyView.height
        val anim = ObjectAnimator.ofFloat(notifyView, CipherUtil2.decrypt(""), -viewHeight.toFloat(), 0f)
        anim.duration = 1000
        anim.start()
        //开启异步
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            //2秒后隐藏通知并回调截图
            delay(2000)
            notifyView.visibility = View.GONE
            // Posting queues the capture behind the relayout triggered by GONE, so the bitmap no
            // longer shows the notice bar.
            notifyView.post {
                bitmapCallback.invoke(captureView())
            }
        }
    }

    /**
     * 截取当前视图为图片,视图不可用时返回null
     */
    private fun captureView(): Bitmap? {
        val cView = view
        return cView?.let {
            // Returns null from captureView instead of calling createBitmap with a zero size,
            // which would throw.
            if (it.width <= 0 || it.height <= 0) return null
            val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            bitmap
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_wallet_dialog, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindTexts(view)
        //开始通知动画
        startNoticeAnimation()
    }
}
