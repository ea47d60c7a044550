/*
 * A lucky-draw wheel view that tracks free draws per day, extra draws, a counter shown in
 * binding.bean and a list of image records, all loaded and saved through LuckyDrawViewModel.
 * setDataJson must run before initView, because loadImages and the click handlers read the
 * lateinit viewData. onResume reloads the counters from the view model and onPause writes them
 * back, so changes between those calls live only in memory. A button tap picks a prize by weighted
 * random choice, animates the wheel, and applies the reward when the animation ends.
 */
package com.torrerix.tool.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.LuckyDrawCenterActivity
import com.torrerix.tool.data.LuckyDrawImgData
import com.torrerix.tool.data.LuckyDrawViewData
import com.torrerix.tool.databinding.ToolViewLuckyDrawBinding
import com.torrerix.tool.dialog.LuckyDrawRewardDialog
import com.torrerix.tool.dialog.RedBagTurnTableTipsDialog
import com.torrerix.tool.viewmodel.LuckyDrawViewModel
import kotlin.random.Random
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class LuckyDrawView constructor(context: Context, attrs: AttributeSet?=null): JsonBaseView(context, attrs) {
    private val binding = ToolViewLuckyDrawBinding.inflate(LayoutInflater.from(context))
    private val viewModel = LuckyDrawViewModel()
    private lateinit var viewData: LuckyDrawViewData
    /**
     * Maps a day-start timestamp to the free draws left on that day; onResume adds today's key
     * with one draw when it is missing.
     */
    private var drawCounts = mutableMapOf<Long, Int>()
    /**
     * Shown in binding.bean; it grows by one per timer tick, by the whole minutes spent paused,
     * and by some prizes.
     */
    private var spinCount = 0
    private var extraDrawCount = 0
    /**
     * Computed once at construction, so a view that stays alive past midnight keeps using the
     * earlier day's key.
     */
    private val todayDate = CalendarUtil.dayStartMillis(System.currentTimeMillis())
    private var imgDataList: List<LuckyDrawImgData> = ArrayList()
    /**
     * Set in onPause and cleared in onResume once the paused minutes are credited; zero means
     * there is nothing to credit.
     */
    private var lastResumeTime = 0L
    /**
     * Blocks a second draw while the wheel animates; onAnimationEnd clears it.
     */
    private var drawing = false

    constructor(context: Context) : this(context, null)

    /**
     * The total of Long.MAX_VALUE with a one-minute interval makes the timer tick every minute
     * with no practical end; onFinish restarts it anyway.
     */
    private val countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 60 * 1000L) {
        override fun onFinish() {
            cancel()
            start()
        }

        override fun onTick(millisUntilFinished: Long) {
            spinCount++
            binding.bean.text = spinCount.toString()
        }
    }

    private fun startCountdown() {
        countDownTimer.start()
    }

    private fun bindListeners() {
        binding.tip.setOnClickListener {
            RedBagTurnTableTipsDialog(context, CipherUtil2.decrypt("")).show()
        }
        binding.button.setOnClickListener {
            if (drawing) return@setOnClickListener
            // A draw is refused when both today's free count and the extra count are zero.
            if (drawCounts.getValue(todayDate) == 0 && extraDrawCount == 0) {
                ToastHelper2.instance.showToast(
                    context,
                    CipherUtil2.decrypt(""),
                    600
                )
                return@setOnClickListener
            }
            drawing = true
            // Today's free draws are used up before any extra draw is spent.
            if (drawCounts[todayDate] == 0) {
                extraDrawCount--
            } else {
                drawCounts[todayDate] = drawCounts.getValue(todayDate) - 1
            }
            // 奖项编号与对应概率,按顺序一一对应
            val prizeNumbers = listOf(10, 1, 2, 3, 4, 5, 6, 7, 8, 9)
            val probabilities = listOf(0.2, 0.1, 0.02, 0.2, 0.15, 0.1, 0.06, 0.1, 0.02, 0.06)

            val rand = Random.nextDouble()
            val cumulativeProbabilities = mutableListOf<Double>()
            // Builds running sums of the probabilities: 0.2, 0.3, 0.32, 0.52, 0.67 and so on, one
            // for each prize in list order.
            probabilities.fold(0.0) { sum, prob ->
                val newSum = sum + prob
                cumulativeProbabilities.add(newSum)
                newSum
            }
            // The first prize whose running sum exceeds rand wins; for rand = 0.31, 0.2 and 0.3
            // fail and 0.32 passes, so prize 2 is drawn.
            prizeNumbers.forEach { prizeIndex ->
                if (rand < cumulativeProbabilities[prizeNumbers.indexOf(prizeIndex)]) {
                    // The end value is prizeIndex * 36, which gives ten 36-degree steps; prize 2
                    // ends at 72 and prize 10 at 360.
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.round,
                        PropertyValuesHolder.ofFloat(
                            CipherUtil2.decrypt(""), prizeIndex * 36f
                        )
                    )
                    animator.duration = 1500
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Resetting to 0 makes every draw start its animation from the same
                            // position.
                            binding.round.rotation = 0f
                            drawing = false
                            var img = ""
                            // Prize 1 picks one of the first eight image records, sets its state
                            // to 1 unless it is already 2, and stamps the time; prize 4 sets a
                            // record from indices 8 to 22 to state 2; the other cases add draws or
                            // counter points.
                            when (prizeIndex) {
                                1 -> {
                                    val index = (0..7).random()
                                    img = imgDataList[index].url
                                    imgDataList[index].apply {
                                        state = if (state == 2) 2 else 1
                                        date = System.currentTimeMillis()
                                    }
                                }
                                2, 8 -> extraDrawCount++
                                3, 10 -> spinCount += 10
                                5, 7 -> spinCount += 30
                                4 -> {
                                    val index = (8..22).random()
                                    imgDataList[index].state = 2
                                }
                                6 -> ToastHelper2.instance.showToast(
                                    context,
                                    CipherUtil2.decrypt(""),
                                    600
                                )
                                9 -> spinCount += 88
                                else -> {
                                    //do nothing
                                }
                            }
                            // img stays empty unless prize 1 was drawn.
                            LuckyDrawRewardDialog(context, viewData, prizeIndex, img).show()
                            binding.bean.text = spinCount.toString()
                            // The label shows the free draws left today plus the extra draws.
                            binding.container1.text =
                                CipherUtil2.decrypt("") + (drawCounts.getValue(todayDate) + extraDrawCount)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    animator.start()
                    return@setOnClickListener
                }
            }
            // Reached only when rand is not below any running sum.
            throw NoSuchElementException(CipherUtil2.decrypt(""))
        }
        binding.center.setOnClickListener {
            // Passes the whole viewData to the center activity as an extra.
            Intent(context, LuckyDrawCenterActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                context.startActivity(this)
            }
        }
    }

    private fun loadImages() {
        ImageLoader2.getRequestManager(context).load(viewData.centerImgUrl).into(binding.center)
        ImageLoader2.getRequestManager(context).load(viewData.btnImgUrl).into(binding.button)
        ImageLoader2.getRequestManager(context).load(CipherUtil2.decrypt("")).into(binding.icon)
        ImageLoader2.getRequestManager(context).load(viewData.roundImgUrl).into(binding.round)
        ImageLoader2.getRequestManager(context).load(viewData.bottomImgUrl).into(binding.bottom)
        ImageLoader2.getRequestManager(context).load(viewData.goImgUrl).into(binding.go)
        ImageLoader2.getRequestManager(context).load(CipherUtil2.decrypt("")).into(binding.tip)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a valid color
        // string.
        binding.bean.setTextColor(Color.parseColor(viewData.themeColor))
        binding.container1.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    override fun onPause() {
        // Saves every counter and the image list, then records the pause time so onResume can
        // credit the minutes spent away.
        viewModel.setAmount(context, spinCount)
        viewModel.saveDateMap(context, drawCounts)
        viewModel.setRemaining(context, extraDrawCount)
        viewModel.saveImgList(context, imgDataList)
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onResume() {
        // Replaces the in-memory state with the saved values before today's entry is checked.
        drawCounts = viewModel.getDateMap(context).toMutableMap()
        spinCount = viewModel.getAmount(context)
        extraDrawCount = viewModel.getRemaining(context)
        imgDataList = viewModel.getImgList(context)
        if (!drawCounts.containsKey(todayDate)) {
            drawCounts[todayDate] = 1
        }
        binding.container1.text =
            CipherUtil2.decrypt("") + (drawCounts.getValue(todayDate) + extraDrawCount)
        if (lastResumeTime != 0L) {
            // Integer division drops partial minutes: a pause from 10:00:00 to 10:02:59 is 179000
            // ms, which adds 2.
            spinCount += (((System.currentTimeMillis() - lastResumeTime) / (60 * 1000)).toInt())
            lastResumeTime = 0L
        }
        binding.bean.text = spinCount.toString()
        // Draws random records from the entries with a matching title until the set holds three
        // distinct ones, then loads them into img1 to img3; the loop ends only when the filtered
        // list has at least three distinct records.
        imgDataList.filter { it.title == CipherUtil2.decrypt("") }.toMutableList().apply {
            val resultSet = mutableSetOf<LuckyDrawImgData>()
            while (resultSet.size != 3) {
                resultSet.add(this[indices.random()])
            }
            ImageLoader2.getRequestManager(context).load(resultSet.toMutableList()[0].url).into(binding.img1)
            ImageLoader2.getRequestManager(context).load(resultSet.toMutableList()[1].url).into(binding.img2)
            ImageLoader2.getRequestManager(context).load(resultSet.toMutableList()[2].url).into(binding.img3)
        }
    }

    override fun onDestroy() {
        // Stops the minute ticks so the counter no longer changes after the view is destroyed.
        countDownTimer.cancel()
    }

    override fun initView() {
        // Attaches the layout first, then starts the timer, wires the clicks and loads images from
        // viewData.
        addView(binding.root)
        startCountdown()
        bindListeners()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // Only the data JSON is used; the view and list JSON setters ignore their input.
        val data = Gson().fromJson(dataJson, LuckyDrawViewData::class.java)
        viewData = data
    }

    override fun setViewJson(viewJson: String) {
        //not use
    }

    override fun setDataListJson(dataListJson: String) {
        //not use
    }
}
