/*
 * Shows a form that takes two numeric inputs and writes two predicted heights onto buttons. JSON
 * from setDataJson is parsed into heightData, which initView reads to load two images and colour
 * the start button, so setDataJson must run before initView. One shared TextWatcher rewrites each
 * input through formatDecimalInput as it is typed. The start button runs
 * calculateHeightPrediction, which checks both inputs, shows a toast and stops on the first
 * failure, and otherwise formats the two results.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.HeightPredictionViewData
import com.torrerix.tool.databinding.ToolViewHeightPredictionBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class HeightPredictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initView attaches its root to this view.
     */
    private val binding: ToolViewHeightPredictionBinding =
        ToolViewHeightPredictionBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays unset until setDataJson runs; reading it earlier throws.
     */
    private lateinit var heightData: HeightPredictionViewData

    override fun initView() {
        addView(binding.root)
        initInputWatchers()
        initClickListener()
        loadImagesAndTheme()
    }

    override fun setDataJson(dataJson: String) {
        heightData = Gson().fromJson(dataJson, HeightPredictionViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
        // No-op
    }

    override fun setDataListJson(dataListJson: String) {
        // No-op
    }

    override fun onDetachAll() {
        // No-op
    }

    override fun onRelease() {
        // No-op
    }

    override fun onReset() {
        // No-op
    }

    private fun initInputWatchers() {
        // 基于TextWatcher的通用小数格式化
        val textWatcher = object : TextWatcher {
            // Calling replace on the Editable fires afterTextChanged again. This flag makes that
            // nested call return at once, so it neither recurses nor formats twice.
            private var isUpdating = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                isUpdating = true

                val input = s?.toString() ?: ""
                val formatted = formatDecimalInput(input)

                // 如果格式化后的内容与原内容不同，则更新编辑框
                if (formatted != input) {
                    // Replaces the whole text. This only happens when formatting changed it, so
                    // valid input is left as typed.
                    s?.replace(0, s.length, formatted)
                }

                isUpdating = false
            }
        }

        // 为两个输入框添加相同的TextWatcher
        binding.firstEdit.addTextChangedListener(textWatcher)
        // Both fields share the watcher and its flag, which works because text callbacks arrive
        // one at a time.
        binding.secondEdit.addTextChangedListener(textWatcher)
    }

    private fun loadImagesAndTheme() {
        ImageLoader2.with(context).load(heightData.img1Url).into(binding.firstImage)
        ImageLoader2.with(context).load(heightData.img2Url).into(binding.secondImage)
        // parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts.
        binding.startButton.setBackgroundColor(Color.parseColor(heightData.themeColor))
    }

    @SuppressLint("DefaultLocale")
    private fun initClickListener() {
        binding.startButton.setOnClickListener {
            calculateHeightPrediction()
        }
    }

    private fun calculateHeightPrediction() {
        val firstInput = binding.firstEdit.text.toString().trim()
        val secondInput = binding.secondEdit.text.toString().trim()

        // Each input is checked in turn: blank, then zero, then outside 100 to 200 inclusive. The
        // first failed check shows a toast for 600 and returns without touching the results.
        if (firstInput.isBlank()) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }
        if (firstInput.toFloat() == 0f) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }
        if (firstInput.toFloat() > 200f || firstInput.toFloat() < 100f) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }

        if (secondInput.isBlank()) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }
        if (secondInput.toFloat() == 0f) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }
        if (secondInput.toFloat() > 200f || secondInput.toFloat() < 100f) {
            ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 600)
            return
        }

        val firstFloat = firstInput.toFloat()
        val secondFloat = secondInput.toFloat()
        // Formats the sum of both inputs times 0.54; for 170 and 160 that is 330 × 0.54 = 178.2.
        binding.boyButton.text = String.format(CipherUtil2.decrypt(""), (firstFloat + secondFloat) * 0.54)
        // Scales the first input by 0.923 before averaging it with the second; for 170 and 160
        // that is (156.91 + 160) / 2 = 158.455.
        binding.girlButton.text = String.format(CipherUtil2.decrypt(""), ((firstFloat * 0.923 + secondFloat) / 2).toFloat())
    }

    // 输入格式化函数
    /**
     * 格式化输入为点分隔的通用小数格式
     */
    fun formatDecimalInput(input: String): String {
        // Cleans the raw text first; all later steps work on the result.
        val cleaned = input.replace(Regex(CipherUtil2.decrypt("")), "")

        val firstDotIndex = cleaned.indexOf('.')
        // Keeps everything up to and including the first dot and cleans only the text after it, so
        // any later dots are handled separately from the first one.
        val processed = if (firstDotIndex != -1) {
            val beforeDot = cleaned.substring(0, firstDotIndex + 1)
            val afterDot = cleaned.substring(firstDotIndex + 1)
            beforeDot + afterDot.replace(Regex(CipherUtil2.decrypt("")), "")
        } else {
            cleaned
        }

        // 分割整数和小数部分
        val hasDecimal = processed.contains('.')
        var integerPart = if (hasDecimal) {
            processed.substring(0, processed.indexOf('.'))
        } else {
            processed
        }
        var decimalPart = if (hasDecimal) {
            processed.substring(processed.indexOf('.') + 1)
        } else {
            ""
        }

        // 处理整数部分
        // 如果整数部分为空但存在小数部分
        if (integerPart.isEmpty() && hasDecimal) {
            // Used when the text has a dot but no digits before it.
            integerPart = CipherUtil2.decrypt("")
        } else {
            // 如果整数位数超过1且首位是0
            if (integerPart.length > 1 && integerPart.startsWith('0')) {
                // Only runs when the integer part has more than one character and starts with '0'.
                // If nothing is left afterwards, the next line puts in a fixed value.
                integerPart = integerPart.replace(Regex(CipherUtil2.decrypt("")), "")
                if (integerPart.isEmpty()) {
                    integerPart = CipherUtil2.decrypt("")
                }
            }
            // 最多三位整数
            if (integerPart.length > 3) {
                // Keeps the first three characters, so "1234" becomes "123".
                integerPart = integerPart.substring(0, 3)
            }
        }

        // 限制小数位数为1位
        if (decimalPart.length > 1) {
            // Keeps only one decimal digit; together with the line above, "1234.56" becomes
            // "123.5".
            decimalPart = decimalPart.substring(0, 1)
        }

        // 重新组合数字
        return if (hasDecimal) {
            "$integerPart.$decimalPart"
        } else {
            // Input without a dot comes back without one, so "15" stays "15" and does not become
            // "15.0".
            integerPart
        }
    }
}
