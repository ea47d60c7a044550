/*
 * Appends an InputFilter after the field's existing filters. It counts the line breaks left after
 * the edit and cuts the inserted text at the break that would reach maxLines. For example, with
 * maxLines 3 and two breaks kept, input is cut before its first break.
 */
package unnamed

import android.text.InputFilter
import android.widget.EditText

/** Keeps the field's text to at most [maxLines] lines: input that would add a line past that is cut at the break. */
fun EditText.applyInputFilter(maxLines: Int) {
    filters = filters + InputFilter { source, start, end, dest, dstart, dend ->
        val kept = dest.count { it == '\n' } - dest.subSequence(dstart, dend).count { it == '\n' }
        var breaks = kept
        for (i in start until end) {
            if (source[i] == '\n' && ++breaks >= maxLines) return@InputFilter source.subSequence(start, i)
        }
        null
    }
}
