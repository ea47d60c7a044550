/*
 * FloatView shows a six-digit time readout, two digits each for hours, minutes and seconds, inside
 * a frame layout. When attached to a window it reads its settings from FloatingWindowView.helper
 * to apply background, colors, transparency and size, then starts either a running clock or a
 * countdown. Both timers are runnables that repost themselves every second on main-looper handlers
 * and send their values to updateDigits, which pads them and writes one character into each digit
 * view.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torrerix.tool.databinding.ToolViewFloatBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import java.util.Calendar

class FloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated without a parent, so init attaches its root as this frame's child and disables it.
     */
    val binding = ToolViewFloatBinding.inflate(LayoutInflater.from(context))

    // Runnables for countdown and clock
    private lateinit var countdownTask: Runnable
    private lateinit var clockTask: Runnable
    /**
     * Both handlers use the main looper, so the timer runnables can update views directly.
     */
    private val countdownHandler = Handler(Looper.getMainLooper())
    private val clockHandler = Handler(Looper.getMainLooper())

    init {
        this.addView(binding.root)
        binding.root.setEnabled(false)
    }

    fun setMAlpha(transparent: Float) {
        binding.root.alpha = transparent
    }

    fun setTextColor(textColor: String) {
        binding.number1.con2.setTextColor(Color.parseColor(textColor))
        binding.number2.con2.setTextColor(Color.parseColor(textColor))
        binding.number3.con2.setTextColor(Color.parseColor(textColor))
        binding.number4.con2.setTextColor(Color.parseColor(textColor))
        binding.number5.con2.setTextColor(Color.parseColor(textColor))
        binding.number6.con2.setTextColor(Color.parseColor(textColor))

    }

    /**
     * Each digit's con1 gets the background color, while the top-level con1 and con2 use the same
     * color for their text.
     */
    private fun setTextBgColor(textBgColor: String) {
        binding.number1.con1.setBackgroundColor(Color.parseColor(textBgColor))
        binding.number2.con1.setBackgroundColor(Color.parseColor(textBgColor))
        binding.number3.con1.setBackgroundColor(Color.parseColor(textBgColor))
        binding.number4.con1.setBackgroundColor(Color.parseColor(textBgColor))
        binding.number5.con1.setBackgroundColor(Color.parseColor(textBgColor))
        binding.number6.con1.setBackgroundColor(Color.parseColor(textBgColor))

        binding.con1.setTextColor(Color.parseColor(textBgColor))
        binding.con2.setTextColor(Color.parseColor(textBgColor))
    }

    private fun setBackGround(bgColor: String) {
        // Values that start with the decrypted prefix are parsed as a color and the image view is
        // hidden; any other value is passed to ImageLoader2 as an image source and the image view
        // is shown.
        if (bgColor.startsWith(CipherUtil2.decrypt(""))) {
            binding.floatingIv.visibility = View.GONE
            binding.floatingPreview.setBackgroundColor(Color.parseColor(bgColor))
        } else {
            ImageLoader2.with(context.applicationContext)
                .load(bgColor)
                .into(binding.floatingIv)
            binding.floatingIv.visibility = View.VISIBLE
        }
    }

    /**
     * type 0 shows the current time, any other type counts down from list
     */
    private fun startTimer(type: Int, list: List<Long>) {
        if (type == 0) {
            startClock()
        } else {
            startCountdown(list)
        }
    }

    // ───────────────── Countdown ─────────────────
    private fun startCountdown(list: List<Long>) {
        // The list must hold at least three entries, read as hours, minutes and seconds; a shorter
        // list makes get throw.
        var hours = list.get(0)
        var minutes = list.get(1)
        var seconds = list.get(2)
        updateDigits(hours.toString(), minutes.toString(), seconds.toString())
        countdownTask = object : Runnable {
            override fun run() {
                // Borrowing works digit by digit, for example 1,0,0 becomes 0,59,59: seconds go to
                // -1 and reset to 59, then minutes go to -1, so hours drop to 0 and minutes reset
                // to 59.
                seconds--
                if (seconds < 0) {
                    seconds = 59
                    minutes--
                    if (minutes < 0) {
                        hours--
                        minutes = 59
                    }
                }

                // After 00:00:00 the next tick drives all three values negative, so the runnable
                // returns without reposting, which ends the countdown with 00:00:00 still shown.
                if (hours < 0) return
                updateDigits(
                    hours.toString(),
                    minutes.toString(),
                    seconds.toString()
                )
                countdownHandler.postDelayed(this, 1000L)
            }
        }
        // The first run decrements right away, so the starting value is shown only until the
        // queued run executes.
        countdownHandler.post(countdownTask)
    }

    // ───────────────── Clock ─────────────────
    private fun startClock() {
        // The time is read once, and later ticks only count forward from that snapshot.
        val calendar = Calendar.getInstance()
        var hours = calendar.get(Calendar.HOUR_OF_DAY)
        var minutes = calendar.get(Calendar.MINUTE)
        var seconds = calendar.get(Calendar.SECOND)
        updateDigits(hours.toString(), minutes.toString(), seconds.toString())
        clockTask = object : Runnable {
            override fun run() {
                seconds++
                if (seconds > 59) {
                    seconds = 0
                    minutes++
                    if (minutes > 59) { hours++; minutes = 0 }
                }

                updateDigits(
                    hours.toString(),
                    minutes.toString(),
                    seconds.toString()
                )
                clockHandler.postDelayed(this, 1000L)
            }
        }
        clockHandler.post(clockTask)
    }

    private fun updateDigits(hour: String, minute: String, second: String) {
        // Padding to two characters turns "7" into "07", which fills the digit views with 0 and 7;
        // only the first two characters of a longer value are shown.
        val h = hour.padStart(2, '0')
        val m = minute.padStart(2, '0')
        val s = second.padStart(2, '0')

        binding.number1.con2.text = h[0].toString()
        binding.number2.con2.text = h[1].toString()
        binding.number3.con2.text = m[0].toString()
        binding.number4.con2.text = m[1].toString()
        binding.number5.con2.text = s[0].toString()
        binding.number6.con2.text = s[1].toString()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = FloatingWindowView.helper
        setBackGround(data.windowData.bgImg)
        setTextColor(data.windowData.textColor)
        setTextBgColor(data.windowData.textBgColor)
        // Every attach starts a new timer runnable.
        startTimer(data.timerState, data.timeValues)
        setMAlpha(data.viewAlpha)
        setTextScale(data.captureScale)
    }

    fun setTextScale(scaleRatio: Float) {

        val numbers = arrayOf(
            binding.number1.con2, binding.number2.con2, binding.number3.con2,
            binding.number4.con2, binding.number5.con2, binding.number6.con2
        )

        numbers.forEach {
            // Text size is the shared defaultSize multiplied by the ratio, for example 20 × 1.5 =
            // 30.
            it.textSize = FloatingWindowView.helper.defaultSize * scaleRatio
        }

        val scales = arrayOf(
            binding.number1.con1,
            binding.number2.con1,
            binding.number3.con1,
            binding.number4.con1,
            binding.number5.con1,
            binding.number6.con1
        )


        // The digit containers are scaled with scaleX and scaleY, which changes how they are drawn
        // but not the size they take up in the layout.
        scales.forEach {
            it.scaleX = scaleRatio
            it.scaleY = scaleRatio

        }

        binding.con1.textSize = FloatingWindowView.helper.defaultSize * scaleRatio
        binding.con2.textSize = FloatingWindowView.helper.defaultSize * scaleRatio
    }
}
