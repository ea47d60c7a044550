/*
 * Shows one titled bar of consumed against max, with the text showing the consumed value and
 * "/max". setMax and setConsume each store their value and recompute the fill from both, capped at
 * 1.0.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthProgressBinding

class EnjoyHealthProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
): FrameLayout(context, attributeSet) {

    val binding = TrafficViewEnjoyHealthProgressBinding.inflate(LayoutInflater.from(context))
    init {
        addView(binding.root)
    }



    fun setMax(max: Int) {
        this.max = max
        binding.consumeTotal.text =  "/${max}"
        // With max 0, the ratio is Infinity or NaN, which fails the <= test, so the bar is full.
        // Consume 85 with max 170 gives 0.5.
        val ratio = consume.toFloat() / this.max
        binding.progress.progress = if(ratio <= 1.0f) ratio else 1.0f
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }


    private var max = 0
    private var consume = 0
    fun setConsume(consume: Int) {
        this.consume = consume
        binding.consumeTv.text = consume.toString()
        // Leaves the fill unchanged until a positive max has been set.
        if(max > 0) {
            val ratio = consume.toFloat() / this.max
            binding.progress.progress = if(ratio <= 1.0f) ratio else 1.0f
        }
    }


    fun setProgressColor(color: Int) {
        binding.progress.setFgColor(color)
    }

    fun setProgress(progress: Float) {
        // Only caps at 1.0. Values below 0 pass through unchanged.
        binding.progress.progress = if(progress <= 1.0f) progress else 1.0f
    }
}
