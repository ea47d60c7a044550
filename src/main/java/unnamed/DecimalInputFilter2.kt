/*
 * Input filter that caps how many characters may follow the first '.' or ',' already present in
 * the field; edits before that separator, and all input while no separator exists, are accepted as
 * typed.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter2(private val decimalDigits: Int):InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {


        // Index of the first '.' or ',' in the current text, or -1 when there is none; either
        // character counts as the separator.
        val idx = (0 until dest.length).firstOrNull { i ->
            val c = dest[i]
            c == '.' || c == ','
        } ?: -1
        if(source == StringDecoder.decode("") && dstart == 0 && dend ==0) {
            return ""
        }
        // 有点在输入中已经
        if (idx >= 0) {
            if (source != StringDecoder.decode("") && source != StringDecoder.decode("")) {
                // 光标在小数点之前：直接返回
                if(dend <= idx) {
                    return null
                }
                // 光标在小数点右侧之后：判断小数点位数超没超
                val cnt = dest.length - idx
                if(cnt <= decimalDigits) {
                    return null
                }
            }
            // Returning an empty string drops the inserted text, while null keeps it unchanged.
            return ""
        }
        return null
    }
}
