/*
 * An InputFilter that keeps or rejects each edit of a text field as a whole.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Lets through only numbers with at most [digitsBeforeZero] digits before the point and [decimalPlaces] after it. */
class DecimalInputFilter(private val digitsBeforeZero: Int, private val decimalPlaces: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit, so the check sees the full value and
        // not only the typed characters.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val pattern = Regex("^\\d{0,$digitsBeforeZero}(\\.\\d{0,$decimalPlaces})?$")
        // Null keeps the edit and an empty string drops it; empty text is always allowed. With (3,
        // 2), "12.34" passes, while "1234" and "1.234" are refused.
        return if (result.isEmpty() || pattern.matches(result)) null else ""
    }
}
