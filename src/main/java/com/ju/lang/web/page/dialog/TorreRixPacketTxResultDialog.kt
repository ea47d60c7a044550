/*
 * Shows a full-screen cash-out result dialog. It plays a three-second progress bar, then swaps the
 * loading panel for a reward panel and a notification that closes the dialog three seconds later.
 * onCreate sets up the window, and bindViews fills the texts and starts the animation, which also
 * sends the cash-out request. The animator's end listener drives showRewardView and then
 * showNotification, and dismiss tears down both the animator and the notification job. The
 * activity's finishing and destroyed state gates both show and dismiss.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.view.TorreRixPacketTxProgressView
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.CipherUtil2
import unnamed.JsonCallback
import unnamed.LuckDrawReporter

/**
 * rewardPoint is turned into a money string for display, adTimes picks the remaining-ad text, and
 * cashOutId is sent to the server only when it is non-null.
 */
class TorreRixPacketTxResultDialog(
    private val activity: Activity,
    private val rewardPoint: Int,
    private val adTimes: Int,
    private val cashOutId: Long? = null
) : AppCompatDialog(activity){

    private lateinit var loadingView: View
    private lateinit var rewardView: View
    private lateinit var notificationView: View
    private lateinit var progressView: TorreRixPacketTxProgressView
    /**
     * Kept so that dismiss and onWindowFocusChanged can cancel, pause or resume the running bar.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Main-dispatcher scope, so the delayed job can touch views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var notificationJob: Job? = null

    /**
     * Nests the id inside a data object of the request; a null cashOutId sends nothing, and the
     * empty callback means the screen never waits on or reflects the server reply.
     */
    private fun submitCashOut() {
        cashOutId?.let {
            val rootJson = JSONObject()
            rootJson.put(CipherUtil2.de(""), CipherUtil2.de(""))
            
            val dataJson = JSONObject()
            dataJson.put(CipherUtil2.de(""), it)
            rootJson.put(CipherUtil2.de(""), dataJson)
            
            RequestNetData.request(rootJson,object : JsonCallback() {
                override fun callback(json: JSONObject) {
                    // 结果不做处理
                }
            })
        }
    }
    
    /**
     * The non-null lookups throw if the layout lacks one of these views, and they rely on onCreate
     * having already called setContentView.
     */
    private fun bindViews() {
        // 初始化视图 - 通过 findViewById 获取布局中的视图
        loadingView = findViewById<View>(R.id.loading_view)!!
        rewardView = findViewById<View>(R.id.reward_view)!!
        notificationView = findViewById<View>(R.id.notification_view)!!
        progressView = findViewById<TorreRixPacketTxProgressView>(R.id.loading_progress)!!
        findViewById<TextView>(R.id.notify_title)?.text = CipherUtil2.de("")
        findViewById<TextView>(R.id.tv_loading_title)?.text = CipherUtil2.de("")
        findViewById<TextView>(R.id.tv_tips)?.text = CipherUtil2.de("")
        findViewById<TextView>(R.id.tv_loading_title)?.text = CipherUtil2.de("")
        val btnClose = findViewById<View>(R.id.btn_close)
        val btnContinue = findViewById<View>(R.id.btn_continue)

        btnClose?.setOnClickListener {
            dismiss()
        }

        btnContinue?.setOnClickListener {
            dismiss()
        }

        val adRemain = findViewById<TextView>(R.id.tv_ad_remain)
        // A zero or negative count falls to the plain-text branch, while a positive count is built
        // as HTML so that markup around the number is rendered.
        if (adTimes > 0) {
            adRemain?.text =
                HtmlCompat.fromHtml("${CipherUtil2.de("")}${adTimes}${CipherUtil2.de("")}",HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            adRemain?.text = CipherUtil2.de("")
        }
        
        // 初始化目标金额显示

        val loadingMoney = findViewById<TextView>(R.id.tv_loading_money)

        // This string feeds three views: the loading amount, the large money text and the
        // notification body.
        val reward = TorreRixPacketDataManager.getInstance().pointFormatMoney(this.rewardPoint)

        loadingMoney?.text = "+${reward}" + ""

        val moneyView = findViewById<TextView>(R.id.tv_money)
        val builder = SpannableString("${reward}" + "")
        // Only the last character of the money text is shrunk to about 0.42 of its size, so for a
        // reward string "0.30" only the final "0" shrinks. The span starts at length - 1, so the
        // formatted string must be non-empty.
        builder.setSpan(
            RelativeSizeSpan(0.42105263f),
            builder.length - 1,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        moneyView?.text = builder

        findViewById<TextView>(R.id.notify_content)?.text = CipherUtil2.de("") + reward + CipherUtil2.de("")
        // Starting here means the bar and the cash-out request begin as soon as the dialog is
        // created.
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // 创建补间动画
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000 // 3秒动画
            interpolator = LinearInterpolator()

            // The value runs linearly from 0 to 1 over 3000 ms, so at 1500 ms the progress view
            // receives 0.5.
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                progressView.setProgress(progress)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // This is also reached when the animator is cancelled, because Android calls
                // onAnimationEnd after onAnimationCancel.
                override fun onAnimationEnd(animation: Animator) {
                    showRewardView()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            start()
        }
        
        // 提交 cash-out
        submitCashOut()
    }
    
    /**
     * A transparent, match-parent window lets the layout draw its own backdrop over the whole
     * screen.
     */
    private fun configureWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }
    
    private fun showNotification() {
        // 显示通知视图
        notificationView.visibility = View.VISIBLE

        // 3秒后隐藏通知并关闭弹窗
        notificationJob = scope.launch {
            delay(3000)
            notificationView.visibility = View.GONE
            dismiss()
        }
    }
    
    private fun showRewardView() {
        // 隐藏加载视图，显示奖励视图
        loadingView.visibility = View.GONE
        rewardView.visibility = View.VISIBLE

        // 显示通知
        showNotification()
    }
    
    /**
     * Order matters here. Cancelling a running animator ends it, which reveals the reward and
     * launches the notification job, and that job is cancelled only afterwards.
     */
    override fun dismiss() {
        // 停止动画并清理资源
        progressAnimator?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllListeners()

        // 取消通知任务
        notificationJob?.cancel()
        
        // When the activity is finishing or destroyed, super.dismiss is skipped and the window
        // stays as it is.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.dismiss()
        }
    }
    
    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_result)
        
        configureWindow()
        bindViews()
        LuckDrawReporter.reportState(CipherUtil2.de(""))
    }
    
    /**
     * Pausing on focus loss stops the bar, and with it the reward reveal, from advancing while the
     * dialog is covered.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            progressAnimator?.resume()
        } else {
            progressAnimator?.pause()
        }
    }
}
