/*
 * Input filter that lets through only the two characters in allowedChars.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class GenderCharFilter : InputFilter {
    private val allowedChars = setOf('男', '女')

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        val filtered = source.subSequence(start, end).filter { it in allowedChars }
        // Returning null accepts the insertion unchanged; otherwise only the allowed characters
        // are kept, so pasting "男x女" inserts "男女".
        return if (filtered.length == end - start) null else filtered
    }
}
