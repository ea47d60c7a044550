/*
 * Runs a minute count-down on the main thread. The round length comes from TomatoData JSON in the
 * arguments, with defaults when it is missing or blank. tick moves the count down once a second by
 * reposting itself, and toggle starts or stops the reposting; secondsLeft and running are the
 * state both of them share.
 */
package com.torrerix.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.TomatoData
import unnamed.CipherUtil

/** A tomato clock: shows mm:ss of one round; a tap starts or pauses the count-down, which stops at 00:00. */
class TomatoClockFragment : Fragment() {

    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0L
    private var running = false
    private lateinit var timeText: TextView

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            show()
            if (secondsLeft > 0) handler.postDelayed(this, 1000L) else running = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val json = arguments?.getString(CipherUtil.decrypt("")) ?: ""
        val data = if (json.isBlank()) TomatoData() else Gson().fromJson(json, TomatoData::class.java)
        // For example, 25 minutes gives 1500 seconds, shown as 25:00.
        secondsLeft = data.minutes * 60L
        timeText = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            textSize = 48f
            setTextColor(Color.parseColor(data.themeColor))
            setOnClickListener { toggle() }
        }
        show()
        return timeText
    }

    private fun toggle() {
        // A pause removes the pending tick, so a resume waits a full second before the next
        // decrement. At zero a tap starts nothing and running stays false.
        if (running) handler.removeCallbacks(tick) else if (secondsLeft > 0) handler.postDelayed(tick, 1000L)
        running = !running && secondsLeft > 0
    }

    private fun show() {
        timeText.text = String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60)
    }

    override fun onDestroyView() {
        // Removes the pending tick so it cannot write to timeText after the view is gone.
        handler.removeCallbacks(tick)
        running = false
        super.onDestroyView()
    }
}
