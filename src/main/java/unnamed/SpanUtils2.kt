/*
 * Lazily created singleton with one span helper; each call returns a new SpannableString.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/** Span helpers for the app's texts. */
class SpanUtils2 private constructor() {

    /** [text] with its first occurrence of [part] drawn at [sizeDp] dp. */
    fun applySizeSpan(text: String, part: String, sizeDp: Int): CharSequence {
        val span = SpannableString(text)
        val start = text.indexOf(part)
        // An empty part would match at index 0 and a missing one gives -1; both leave the text
        // unstyled. The true flag reads sizeDp as dp, not pixels.
        if (part.isNotEmpty() && start >= 0) {
            span.setSpan(AbsoluteSizeSpan(sizeDp, true), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    companion object {
        val instance by lazy { SpanUtils2() }
    }
}
