/*
 * Two RoundTextView extensions set background and text colors by parsing color strings returned
 * from CipherUtil2.decrypt; the second always uses white text.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import com.torrerix.component.view.RoundTextView
import unnamed.CipherUtil2

internal fun RoundTextView.applyAccentStyle() {
    setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
    setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
}

internal fun RoundTextView.applyWhiteTextStyle() {
    setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
    setTextColor(Color.WHITE)
}
