/*
 * Builds a horizontal row in code: a fixed-size icon, then a title that takes the rest of the
 * width. No XML attributes are read; setIcon, setTitle and the inherited click listener fill the
 * row in.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A row of the mine page: an icon and a title; the caller sets both and its click. */
class MineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 24dp to pixels, for example 48 px at density 2; it sizes the icon, and half of
        // it is the gap before the title.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        addView(icon, LayoutParams(size, size))
        title.setTextColor(Color.parseColor("#333333"))
        title.setPadding(size / 2, 0, 0, 0)
        // Width 0 with weight 1 makes the title fill whatever width remains after the icon.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setIcon(resId: Int) = icon.setImageResource(resId)

    fun setTitle(text: String) {
        title.text = text
    }

}
