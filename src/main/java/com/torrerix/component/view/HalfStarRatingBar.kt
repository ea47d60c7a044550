/*
 * Configures a small-style RatingBar to take user input in half-star steps, and lets the caller
 * replace the image drawn behind the unfilled stars.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.RatingBar
import androidx.core.content.ContextCompat

/** Five stars rated in half steps; the unlit star image can be set. */
class HalfStarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {
    /**
     * setIsIndicator(false) is needed because the small rating bar style is an indicator by
     * default and would ignore touches.
     */
    init {
        numStars = 5
        stepSize = 0.5f
        setIsIndicator(false)
    }

    fun setGrayStarImg(resId: Int) {
        // Only a LayerDrawable has a background layer to swap, so with any other progress drawable
        // the call does nothing.
        val stars = progressDrawable as? LayerDrawable ?: return
        // mutate() keeps the change from reaching other users of the same resource; with a bitmap,
        // REPEAT along x tiles it once per star and CLAMP along y stretches its edge rows.
        ContextCompat.getDrawable(context, resId)?.mutate()?.let {
            (it as? BitmapDrawable)?.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            stars.setDrawableByLayerId(android.R.id.background, it)
        }
    }
}
