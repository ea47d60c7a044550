/*
 * A count-up stopwatch view configured by JSON: setDataJson parses a WinScoreTimerViewData, and
 * initView adds the inflated layout, loads the background and button images from that data and
 * wires the start/stop, reset and back buttons. A CountDownTimer's onTick increments
 * elapsedSeconds and writes it to the timer text as hours, minutes and seconds. The running flag
 * decides whether a start click creates a timer or cancels it, and which image the button shows.
 * initView reads timerData only once, so data set afterwards does not change the images or text
 * color.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.WinScoreTimerViewData
import com.torrerix.component.databinding.ComponentWinScoreKeepingTimerViewBinding
import com.torrerix.component.util.GlideUtils
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WinScoreKeepingTimerView: JsonBaseView {

    /**
     * True while a timer is ticking; a start click flips it and a reset click clears it.
     */
    private var running : Boolean = false

    private var timerData: WinScoreTimerViewData? = null

    private var timer: CountDownTimer? = null

    /**
     * Survives stop and start, so a pause resumes from the same count; only the reset button sets
     * it back to zero.
     */
    private var elapsedSeconds = 0

    private val binding: ComponentWinScoreKeepingTimerViewBinding =
        ComponentWinScoreKeepingTimerViewBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun startTimer() {
        // 以 Long.MAX_VALUE 作为总时长，每秒回调一次实现正向计时
        timer = object: CountDownTimer(Long.MAX_VALUE, 1000)  {
            override fun onTick(millisUntilFinished: Long) {

                // Example: at 3725 seconds the arguments are 3725 / 3600 = 1, 3725 / 60 % 60 = 2
                // and 3725 % 60 = 5.
                elapsedSeconds +=1
                binding.timer.text =
                    String.format(CipherUtil2.decrypt(""), elapsedSeconds / 3600, elapsedSeconds / 60 % 60, elapsedSeconds % 60)
            }

            override fun onFinish() {

            }

        }
        timer?.start()
    }

    override fun initView() {
        addView(binding.root)

        timerData.also {
            it?.bgImgUrl?.let { it1 -> GlideUtils.loadImage(it1.toString(), binding.root) }
        }
        ImageLoader2.with(context)
            .load(timerData?.freshBtnImgUrl)
            .into(binding.fresh)
        ImageLoader2.with(context)
            .load(timerData?.startBtnImgUrl)
            .into(binding.start)
        binding.timer.setTextColor(
            Color.parseColor(timerData?.themeColor)
        )
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.back)
        binding.start.setOnClickListener {
            if (!running) {
                // A new timer object is created on every start; the previous one was cancelled by
                // the stop branch or by reset.
                startTimer()
                running = true
                ImageLoader2.with(context)
                    .load(timerData?.stopBtnImgUrl)
                    .into(binding.start)
            } else {
                timer?.cancel()
                running = false
                ImageLoader2.with(context)
                    .load(timerData?.startBtnImgUrl)
                    .into(binding.start)
            }
        }
        binding.fresh.setOnClickListener {
            running = false
            ImageLoader2.with(context)
                .load(timerData?.startBtnImgUrl)
                .into(binding.start)
            // Cancelling before zeroing the count means no tick can increment elapsedSeconds after
            // the reset, so the next start shows 1 at its first tick.
            timer?.cancel()
            binding.timer.text = CipherUtil2.decrypt("")
            elapsedSeconds = 0
        }

        binding.back.setOnClickListener {
            hostActivity.finish()
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
       timerData =  Gson().fromJson(dataJson, WinScoreTimerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {

    }

    override fun onDestroy() {
        // Stops the callbacks so onTick no longer writes to the binding after the host is
        // destroyed.
        timer?.cancel()
    }

    override fun onPause() {

    }
}
