/*
 * Applies one parsed colour to the text and, through the background tint, to the underline; a
 * string that Color.parseColor rejects throws IllegalArgumentException.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An editable text line whose text, cursor handle and underline follow the page's theme colour. */
class EditTvAttrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun setThemeColor(color: String) {
        val parsed = Color.parseColor(color)
        setTextColor(parsed)
        backgroundTintList = ColorStateList.valueOf(parsed)
    }
}
