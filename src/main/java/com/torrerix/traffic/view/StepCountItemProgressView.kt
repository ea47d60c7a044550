/*
 * A round progress item with an icon, a number and a title, set up through chained builder calls
 * that each return the view. The ring colour comes from the color field, which withProgress reads,
 * so withColor or setEndColor must come before withProgress.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.traffic.databinding.TrafficViewStepCountProgressBinding

import unnamed.CipherUtil
import unnamed.ColorUtils
import unnamed.ImageLoader

class StepCountItemProgressView : FrameLayout {

    val binding = TrafficViewStepCountProgressBinding.inflate(LayoutInflater.from(context))

    /**
     * Read only by withProgress; changing it does not recolour a ring already drawn.
     */
    var color: String = CipherUtil.decrypt("")

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun withColor(color: String): StepCountItemProgressView {
        this.color = color
        return this
    }

    fun withNumber(number: Int): StepCountItemProgressView {
        binding.number.text = number.toString()
        return this
    }

    fun withIcon(icon: String): StepCountItemProgressView {
        // Uses the application context, so the load is not tied to this view's own context.
        ImageLoader.with(context.applicationContext)
            .load(icon)
            .into(binding.icon)
        return this
    }

    fun withProgress(progress: Float): StepCountItemProgressView {
        // Full progress uses the colour as given; lower progress uses it desaturated by 0.3.
        if (progress >= 1) {
            binding.progress.setFgColor(Color.parseColor(color))
        } else {
            val desaturatedColor = ColorUtils.desaturate(Color.parseColor(color), 0.3f)
            binding.progress.setFgColor(desaturatedColor)
        }
        binding.progress.setProgress(progress)
        return this
    }

    fun withTitle(title: String): StepCountItemProgressView {
        binding.unit.setText(title)
        return this
    }

    /** Colours from the bottom up: the unit line, the number, and the ring's end colour. */
    fun setBottomColor(color: String): StepCountItemProgressView {
        binding.unit.setTextColor(Color.parseColor(color))
        return this
    }

    fun setCenterColor(color: String): StepCountItemProgressView {
        binding.number.setTextColor(Color.parseColor(color))
        return this
    }

    /**
     * Only stores the colour; it shows up the next time withProgress is called.
     */
    fun setEndColor(color: String): StepCountItemProgressView = withColor(color)
}
