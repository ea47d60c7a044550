/*
 * Wraps an EditText that fills a FrameLayout and forwards gravity, text size, a length limit, text
 * colour and hint to it. For any other EditText feature, callers use editText directly.
 */
package com.torrerix.component.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A rounded box holding one [editText]. */
class RoundEditTextOld @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val editText: EditText = EditText(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Reads and writes the inner EditText's text gravity.
     */
    var gravity: Int
        get() = editText.gravity
        set(value) { editText.gravity = value }

    fun setTextSize(size: Float) {
        // EditText.textSize takes the value in sp.
        editText.textSize = size
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter with one length limit; with 10, typed or pasted
        // text is cut to 10 characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setHint(hint: CharSequence) {
        editText.hint = hint
    }
}
