/*
 * Sets a TextView's text, styling the span from the first startChar through the first endChar,
 * markers included, with a color and size. When the markers are missing or out of order, the text
 * is set with no styling.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun TextView.highlightText(
    fullText: String,
    startChar: Char,
    endChar: Char,
    color: Int,
    sizeSp: Int
) {
    val spannableStringBuilder = SpannableStringBuilder(fullText)

    // indexOf gives the first occurrence or -1, so a missing startChar fails the range check
    // below.
    val startIndex = fullText.indexOf(startChar)
    val endIndex = fullText.indexOf(endChar)

    // Only style the text when both markers exist and are in order
    if (startIndex in 0..endIndex) {
        val foregroundColorSpan = ForegroundColorSpan(color)
        // The end is endIndex + 1 because span ends are exclusive: in "a[bc]d" with '[' and ']',
        // indices 1 to 5 style "[bc]".
        spannableStringBuilder.setSpan(
            foregroundColorSpan,
            startIndex,
            endIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The true flag makes sizeSp be read as density-independent pixels.
        val absoluteSizeSpan = AbsoluteSizeSpan(sizeSp, true)
        spannableStringBuilder.setSpan(
            absoluteSizeSpan,
            startIndex,
            endIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableStringBuilder
}
