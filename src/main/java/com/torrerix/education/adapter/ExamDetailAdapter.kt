/*
 * Shows the options of one exam question in read-only review form. Each row is coloured by whether
 * it is a correct answer and whether it is among the answers recorded for the chosen question
 * index. updateQuestion must run first: it sets question and options and redraws. Until then
 * getItemCount is zero and bindItem returns early. selectIndex picks which entry of answered is
 * compared but does not redraw, so colours change only on the next updateQuestion.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * answered maps a question index to the option texts recorded for it. viewData may supply a theme
 * colour string.
 */
class ExamDetailAdapter(
    private val viewData: BaseJsonViewData?,
    private val answered: Map<Int, List<String>>,
) : BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(EducationItemExamOptionBinding::inflate) {
    private var selectedIndex: Int = 0
    private var question: ExamQuestion? = null
    private var options: List<Pair<String, String?>> = listOf()
    /**
     * Alpha 10 out of 255 gives a very faint fill. When viewData or its themeColor is null, the
     * two themed colours reuse this colour's RGB with the alpha reset to 25.
     */
    private val defaultColor: Int = ColorUtils.setAlphaComponent(CipherUtil2.decrypt("").toColorInt(), 10)
    private val themeLightColor: Int = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.toColorInt() ?: defaultColor,
        25
    )
    private val themeColor: Int = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.toColorInt() ?: defaultColor, 25
    )
    private val selectedColor = CipherUtil2.decrypt("").toColorInt()

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, i: Int) {
        super.bindItem(binding, i)
        val (option, image) = options[i]
        // Without a question the row is left untouched, keeping whatever a recycled view last
        // showed.
        val question = question ?: return
        binding.run {
            option.apply {
                val serial = when (question.serialType) {
                    OptionSerialType.Number -> (i + 1).toString()
                    // For index 2, Letter gives 'A' + 2 = 'C' and Number gives "3".
                    OptionSerialType.Letter -> ('A' + i).toString()
                }
                binding.option.text = "$serial" + CipherUtil2.decrypt("") + option
            }

            // The view is cleared before either loading or hiding it, so a recycled row cannot
            // keep a previous option's image.
            ImageLoader2.with(pic).clear(pic)
            image?.also { image ->
                pic.visibility = View.VISIBLE
                ImageLoader2.with(pic).load(image).into(pic)
            } ?: run {
                pic.visibility = View.GONE
            }

            val correctOption = question.answers.contains(option)
            // A missing entry for selectedIndex counts as not recorded.
            val wrongSelection = answered[selectedIndex]?.contains(option) ?: false
            Log.d(CipherUtil2.decrypt(""), answered[selectedIndex].toString())
            container.setBackgroundColor(
                when {
                    correctOption && wrongSelection -> themeColor
                    correctOption -> themeLightColor
                    wrongSelection -> selectedColor
                    else -> defaultColor
                }
            )
            // The listener is removed and the row made non-interactive, so a recycled row carries
            // no click behaviour.
            container.setOnClickListener(null)
            container.isClickable = false
            container.isFocusable = false
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun selectIndex(index: Int) {
        this.selectedIndex = index
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateQuestion(question: ExamQuestion) {
        this.question = question
        this.options = question.options
        notifyDataSetChanged()
    }
}
