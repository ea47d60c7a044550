/*
 * Two EditText extensions that each replace the field's whole filter array and then attach a
 * TextWatcher that trims the text after each change. Using both on one field keeps only the later
 * call's filter, but both watchers stay attached.
 */
package unnamed

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

fun EditText.setDecimalLimit(digitsBeforeZero: Int, decimalPlaces: Int) {
    // 设置输入过滤器
    filters = arrayOf(DecimalInputFilter(digitsBeforeZero, decimalPlaces))
    // 添加文本监听，确保小数位数不超过 decimalPlaces
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            val dotIndex = text.indexOf('.')
            // With decimalPlaces 2, "3.1415" has dotIndex 1 and 4 digits after the dot, so chars 4
            // to 6 are deleted to give "3.14". That delete fires this watcher again, which then
            // finds nothing to trim.
            if (dotIndex != -1 && text.length - dotIndex - 1 > decimalPlaces) {
                s?.delete(dotIndex + decimalPlaces + 1, text.length)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.setMaxLength(maxLength: Int) {
    this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)) // 替换原有filters
    // 2. 添加文本监听器
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s.toString().let { currentText ->
                if (currentText.length >= maxLength) {
                    // 显示Toast提示
                    ToastHelper2.showToast(this@setMaxLength.context,"最大输入${maxLength}个字噢", 1000)
                    // 截取可用长度的文本（实时过滤）
                    s?.delete(maxLength, currentText.length)
                }
            }
        }
    })
}
