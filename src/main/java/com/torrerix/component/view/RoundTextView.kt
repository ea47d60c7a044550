package com.torrerix.component.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view on a rounded background: a colour set on it fills a rounded rectangle. */
open class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var radius: Float = 12 * resources.displayMetrics.density

    override fun setBackgroundColor(color: Int) {
        background = GradientDrawable().apply { cornerRadius = radius; setColor(color) }
    }
}
