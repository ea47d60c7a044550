/*
 * Extension helpers for AppCompatEditText that set the keyboard input type, install input filters
 * and attach a text watcher built from optional lambdas. Each filter setter assigns a new array,
 * so the last one called decides which filters remain.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

// EditText 扩展方法

fun AppCompatEditText.addTextWatcher(
    beforeChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    onChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    afterChanged: ((Editable?) -> Unit)? = null
) {
    // Adds a watcher rather than replacing one, so calling this twice fires both; null callbacks
    // are skipped.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged?.invoke(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {
            afterChanged?.invoke(s)
        }
    })
}

/**
 * 设置 EditText 为数字输入类型
 */
fun AppCompatEditText.setNumericInputType() {
    inputType = InputType.TYPE_CLASS_NUMBER
}

/**
 * 设置 EditText 的最大输入长度
 */
fun AppCompatEditText.setMaxLength(length: Int) {
    // Replaces every existing filter, including a decimal filter set earlier.
    filters = arrayOf(InputFilter.LengthFilter(length))
}
/**
 * 设置 EditText 小数输入类型和长度过滤器
 */
fun AppCompatEditText.setDecimalFilter(xiaoShuDian: Int, maxLength: Int) {
    setDecimalInputType()
    // The decimal filter runs before the length filter; any previous filters are discarded.
    filters = arrayOf(
        DecimalInputFilter2(xiaoShuDian),
        InputFilter.LengthFilter(maxLength)
    )
}
/**
 * 设置 EditText 为小数输入类型
 */

fun AppCompatEditText.setDecimalInputType() {
    // No signed flag, so a minus sign cannot be typed.
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}
