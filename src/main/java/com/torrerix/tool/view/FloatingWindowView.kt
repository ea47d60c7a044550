/*
 * A frame holding one inflated layout, plus a Helper kept in the companion so its settings outlive
 * any single view instance. Every FloatingWindowView and any other reader share that one mutable
 * Helper, so a change made from one screen shows wherever helper is read.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torrerix.tool.data.FloatWindowData
import com.torrerix.tool.databinding.ToolViewFloatingWindowBinding

/** The floating-window settings view; [helper] holds the settings the floating FloatView shows. */
class FloatingWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with no parent, so the addView in init is what attaches it.
     */
    val binding = ToolViewFloatingWindowBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /** timerState 0 shows the clock, else counts down from timeValues (hours, minutes, seconds). */
    class Helper {
        var windowData = FloatWindowData(textColor = "#333333", textBgColor = "#FFFFFF")
        var timerState = 0
        var timeValues: List<Long> = listOf(0L, 0L, 0L)
        var viewAlpha = 1f
        var captureScale = 1f
        var defaultSize = 16f
    }

    companion object {
        val helper = Helper()
    }
}
