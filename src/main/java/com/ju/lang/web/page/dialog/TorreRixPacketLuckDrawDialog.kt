/*
 * Shows a lottery dialog that cannot be cancelled, built on a 3x3 grid whose eight outer cells
 * hold prizes from the view model and whose centre cell starts highlighted. A tap on any cell
 * either plays a video ad first or draws right away, and then asks the view model for a result.
 * That result's position drives a slowing ValueAnimator that walks the highlight clockwise round
 * the ring through positionMap. When the animation ends, the dialog waits 500 ms, dismisses itself
 * and hands the stored result to the callback. The adapter is lateinit and is only set in
 * initView, so onCreate must run before any data or animation touches it.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.adapter.TorreRixPacketLuckDrawAdapter
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.LuckDrawReporter

class TorreRixPacketLuckDrawDialog(
    val activity: Activity,
    private val callback: (TorreRixPacketLuckResultData?) -> Unit
) : AppCompatDialog(activity) {

    private lateinit var adapter: TorreRixPacketLuckDrawAdapter
    private var marqueeDrawable: AnimationDrawable? = null
    private var luckResult: TorreRixPacketLuckResultData? = null
    private var animator: ValueAnimator? = null
    private var needWatchVideo = false

    private var requesting = false
    private val viewModel = TorreRixPacketLuckDrawViewModel()
    private val luckItems = mutableListOf<TorreRixPacketLuckItemData>()
    /**
     * Cell 4 is the centre of the 3-column grid, so a freshly loaded grid shows the middle cell
     * selected.
     */
    private var selectedIndex = 4
    /**
     * Maps a ring index from 0 to 7 to an adapter position, going clockwise from the top-left
     * cell: 0, 1, 2 along the top row, 5 and 8 down the right side, 7 and 6 along the bottom, then
     * 3 on the left. Centre position 4 is never a ring cell.
     */
    private val positionMap = mutableMapOf<Int, Int>()
    /**
     * Cleared when a draw starts and set back only when the lottery returns null, so a successful
     * draw allows one spin per dialog.
     */
    private var canDraw = true
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        positionMap[0] = 0
        positionMap[1] = 1
        positionMap[2] = 2
        positionMap[3] = 5
        positionMap[4] = 8
        positionMap[5] = 7
        positionMap[6] = 6
        positionMap[7] = 3
    }

    /**
     * Rebuilds all nine items with only selectedIndex flagged, then copies list entry i into the
     * cell that positionMap gives for ring index i. A null response, or an empty list, leaves the
     * current items untouched.
     */
    private fun loadLotteryData() {
        // Requesting lottery info
        viewModel.requestLuckList { data ->
            if (data == null) return@requestLuckList

            // Stored before the empty-list check, so it takes effect even when no prizes arrive.
            needWatchVideo = data.needWatchVideo

            val list = data.list ?: arrayListOf()
            if (list.isEmpty()) return@requestLuckList

            luckItems.clear()
            for (i in 0 until 9) {
                luckItems.add(TorreRixPacketLuckItemData(if (i == selectedIndex) 1 else 0))
            }

            for (i in list.indices) {
                // For example, entry 2 lands in top-right cell 2 and entry 4 lands in bottom-right
                // cell 8.
                val position = positionMap[i]!!
                val data = list[i]
                luckItems[position].apply {
                    withdrawAmount = data.withdrawAmount
                    type = data.type
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun setupDialog() {
        configureWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // Initialize the close button
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            // Report event
            LuckDrawReporter.reportStatus(CipherUtil2.decode(""))
            // Dismiss the dialog
            dismiss()
            // The interaction ad is requested after dismiss and still uses the hosting activity.
            viewModel.loadInteractionAd(activity)
        }

        // Initialize the marquee view
        marqueeDrawable = findViewById<ImageView>(R.id.marquee_view)?.drawable as AnimationDrawable

        // Initialize the lottery list
        adapter = TorreRixPacketLuckDrawAdapter(luckItems, -1).apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // requesting blocks taps while an ad is being awaited, and canDraw blocks them
                    // while a draw is running or once one has finished. The tapped position is
                    // ignored, so every cell starts the same draw.
                    if (requesting || !canDraw) return
                    requesting = true
                    // Report event
                    LuckDrawReporter.reportStatus(CipherUtil2.decode(""))

                    // needWatchVideo keeps its value from the last loaded response and stays false
                    // until one arrives.
                    if (needWatchVideo) {
                        // Play a video ad before drawing
                        viewModel.playLuckCompAd(activity) { data, needVideo ->
                            drawLottery(data, needVideo)
                        }
                    } else {
                        // Draw without a video ad
                        drawLottery(null, false)
                    }
                }
            })
        }

        // Initialize the lottery list
        findViewById<RecyclerView>(R.id.rcy_lottery)?.apply {
            layoutManager = GridLayoutManager(this@TorreRixPacketLuckDrawDialog.context, 3)
            adapter = this@TorreRixPacketLuckDrawDialog.adapter
        }

        // Request lottery data
        loadLotteryData()

        // Initialize the ad container
        val adContainer = findViewById<FrameLayout>(R.id.fl_ad_container)
        viewModel.loadAdIntoContainer(activity, adContainer!!)
    }

    private fun drawLottery(data: TorreRixPacketAdResultData?, needVideo: Boolean) {
        // Cleared first, so a skipped or failed ad lets the user tap again.
        requesting = false
        // A video draw needs ad data that is present and not of the ERROR type; otherwise nothing
        // is drawn.
        if (needVideo && (data == null || data.adType == TorreRixAdType.ERROR.type)) {
            return
        }

        if (!canDraw) return
        canDraw = false
        // canDraw is already false while the lottery call is pending; a null result turns it back
        // on so the user can retry.
        viewModel.lottery(data) { resultData ->
            canDraw = resultData == null
            // Report event
            LuckDrawReporter.reportStatus(CipherUtil2.decode(""))
            resultData?.apply {
                luckResult = this
                startLotteryAnim(position)

                // lottery draw
                val action = CipherUtil2.decode(if (type == 2) "" else "")
                // data is null on the draw without a video, so the last argument records whether
                // an ad was played.
                LuckDrawReporter.reportPoint(action, point, CipherUtil2.decode(""), data?.ecpm, data != null)
            }
        }
    }

    private fun configureWindow() {
        window?.run {
            // Change the Window attributes
            setBackgroundDrawableResource(R.color.transparent)
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT // Width
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // Height
            attributes.gravity = Gravity.CENTER
        }
    }

    /**
     * Animates from 0 to 32 + lotteryIndex, and because 32 is a multiple of 8 the final value mod
     * 8 equals lotteryIndex. For example, index 3 ends at 35, 35 % 8 = 3, and positionMap[3] = 5,
     * the right-middle cell.
     */
    private fun startLotteryAnim(lotteryIndex: Int) {
        // 32 is 4 times the cycle (8 items)
        animator = ValueAnimator.ofInt(0, 32 + lotteryIndex).apply {
            interpolator = DecelerateInterpolator()
            duration = 2000L
            addUpdateListener {
                // Wraps each animated value onto the ring, so the highlight passes through all
                // eight cells four times before it stops.
                val value = (it.animatedValue as Int) % 8
                val selected = positionMap[value]!!
                adapter.selectedPosition = selected
                adapter.notifyDataSetChanged()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Stops the marquee that was started alongside the animator.
                    marqueeDrawable?.stop()
                    // Delay 500 ms before dismissing the dialog
                    scope.launch {
                        delay(500)
                        // If the activity is gone, neither dismiss nor the callback runs.
                        if (activity.isDestroyed || activity.isFinishing) return@launch
                        dismiss()
                        callback(luckResult)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
            start()
        }

        marqueeDrawable?.start()
    }

    /**
     * Calls super.dismiss only while the activity is alive and the dialog is showing, but always
     * tears down the animator.
     */
    override fun dismiss() {
        // Only dismiss while the activity is alive and the dialog is showing
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            super.dismiss()
        }
        // Stop the lottery animation
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, because every findViewById there depends
        // on it.
        setContentView(R.layout.jl_dialog_lottery)
        setupDialog()
        initView()

        // Report event
        LuckDrawReporter.reportStatus(CipherUtil2.decode(""))
    }

    /**
     * Returns silently without showing when the activity is finishing or destroyed.
     */
    override fun show() {
        // Activity is destroyed or finishing
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
    }
}
