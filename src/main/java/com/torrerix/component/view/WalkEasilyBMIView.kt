/*
 * Calculates and shows BMI. onLoad attaches the layout, loads an initial image, puts a decimal
 * filter on the height and weight fields, adds text watchers and applies the theme color. Each
 * edit to either field rereads both fields and divides height by 100 to get heightMeters. It then
 * computes weight over heightMeters squared, sorts the result into categories 1 to 4, and updates
 * the BMI text, status label, label color and image. setDataJson must run before onLoad, because
 * applyThemeColor reads the parsed theme color.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.databinding.ComponentWalkEasilyMbiViewBinding
import java.util.regex.Pattern
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WalkEasilyBMIView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    JsonBaseView(ctx, attrs) {

    private val binding = ComponentWalkEasilyMbiViewBinding.inflate(LayoutInflater.from(ctx))

    private var viewData: BaseJsonViewData? = null

    /**
     * These fields hold the results of the last calculateBmi call and are read by
     * updateBmiDisplay. An empty or unparseable field is stored as 0.0.
     */
    private var bmiText: String = ""
    private var weight: Double = 0.0
    private var heightMeters: Double = 0.0
    private var bmiCategory: Int = 0

    private fun updateBmiDisplay() {
        // While either value is 0.0 the display stays as it was, so the Infinity or NaN BMI that a
        // zero height produces is never shown.
        if (weight != 0.0 && heightMeters != 0.0) {
            binding.bmi.text = bmiText
            // Each category sets its own label text, label color and image. The category numbers
            // come from the thresholds in calculateBmi.
            when (bmiCategory) {
                1 -> {
                    binding.state.text = CipherUtil2.decrypt("")
                    binding.state.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    ImageLoader2.with(context)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.img)
                }
                2 -> {
                    binding.state.text = CipherUtil2.decrypt("")
                    binding.state.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    ImageLoader2.with(context)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.img)
                }
                3 -> {
                    binding.state.text = CipherUtil2.decrypt("")
                    binding.state.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    ImageLoader2.with(context)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.img)
                }
                4 -> {
                    binding.state.text = CipherUtil2.decrypt("")
                    binding.state.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    ImageLoader2.with(context)
                        .load(CipherUtil2.decrypt(""))
                        .into(binding.img)
                }
            }
        }
    }

    private fun initViews() {
        // 设置初始图片
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.img)

        // 设置体重输入滤波器
        binding.weight.filters = arrayOf(numberDecimalFilter)

        // 设置身高输入滤波器
        binding.height.filters = arrayOf(numberDecimalFilter)

        // 设置观察者，监听身高和体重输入框的变化
        binding.height.addTextChangedListener(object : TextWatcher {
            // calculateBmi rereads both fields, so an edit to either one recomputes from the
            // current pair of values.
            override fun afterTextChanged(s: Editable?) {
                calculateBmi(s.toString(), binding.height)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.weight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                calculateBmi(s.toString(), binding.weight)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun applyThemeColor() {
        val themeColor = viewData?.themeColor

        // Color.parseColor needs a parseable color string, so viewData with a themeColor must
        // already be set when onLoad runs.
        val color = Color.parseColor(themeColor)

        binding.weight.setTextColor(color)

        binding.height.setTextColor(color)

        binding.bmi.setTextColor(color)
    }


    fun calculateBmi(text: String, editText: EditText) {
        // 获取身高和体重的值
        val height = binding.height.text.toString().toDoubleOrNull() ?: 0.0
        // Dividing by 100 gives heightMeters; for example, a height field of 170 gives 1.7.
        heightMeters = height / 100.0

        val weightKg = binding.weight.text.toString().toDoubleOrNull() ?: 0.0
        weight = weightKg

        // 计算 BMI 值
        val bmi = weightKg / (heightMeters * heightMeters)

        // 格式化 BMI 值为字符串
        bmiText = String.format(CipherUtil2.decrypt(""), bmi)

        // The branches are checked in order, so each upper bound is exclusive: 18.5 gives 2 and
        // 30.0 gives 4. The 22.49 example gives 2. Infinity and NaN fall through to 4, but the
        // display skips them.
        bmiCategory = when {
            bmi < 18.5 -> 1
            bmi < 25.0 -> 2
            bmi < 30.0 -> 3
            else -> 4
        }

        updateBmiDisplay()


    }

    override fun onRefresh() {
    }

    override fun onLoad() {
        addView(binding.root)
        initViews()
        // This runs last so the theme color is applied to views already in the hierarchy.
        applyThemeColor()
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Gson returns null for empty input, so viewData can be null after this call.
        this.viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun onClear() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    companion object {
        /**
         * Builds the text the field would hold after the edit: the kept prefix of dest, the
         * inserted range of source, and the kept suffix. That text is then matched against the
         * compiled pattern. Returning null accepts the edit as typed. An empty result counts as
         * accepted, so deletions that clear the field are allowed.
         */
        private fun filterDecimalInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val newString =
                dest.subSequence(0, dstart).toString() +
                        source.subSequence(start, end).toString() +
                        dest.subSequence(dend, dest.length).toString()

            if (newString.isEmpty()) {
                return null
            }

            val pattern =
                Pattern.compile(CipherUtil2.decrypt(""))

            val matcher = pattern.matcher(newString)

            if (!matcher.matches()) {
                // 返回一个不包含非法字符的字符串
                if (end - start > 1) {

                    val sb = StringBuilder()
                    var i = start
                    while (i < end) {
                        val char = source[i]
                        if (char == '.' || Character.isDigit(char)) {
                            sb.append(char)
                        }
                        i++
                    }
                    return sb
                } else {
                    // A single rejected character is discarded by replacing it with an empty
                    // string.
                    return ""
                }
            }

            return null

        }
    }

    /**
     * The filter is set during construction, so it exists by the time onLoad calls initViews. It
     * keeps no state, and both fields share this one instance.
     */
    val numberDecimalFilter: InputFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            filterDecimalInput(source, start, end, dest, dstart, dend)
        }

}
