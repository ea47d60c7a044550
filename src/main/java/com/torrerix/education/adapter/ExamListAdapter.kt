/*
 * Shows the options of one exam question as selectable rows and tracks which options the user
 * picked. updateQuestion resets the selection and sets maxSelect to the number of correct answers,
 * so one answer means single choice and more mean multiple choice. A tap copies the selection map,
 * replaces or toggles the tapped option, stores the copy, reports it through onClick and redraws
 * all rows. updateSelected lets the caller replace the selection. Row colours depend on
 * examAction: Answer mode marks only picked options, while other modes also separate picked
 * correct options from picked incorrect ones.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class ExamListAdapter(
    private val examAction: ExamAction,
    viewData: BaseJsonViewData?,
    private val onClick: (option: String, index: Int, maxSelect: Int) -> Unit,
) :
    BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(EducationItemExamOptionBinding::inflate) {
    private var question: ExamQuestion? = null
    private var options: List<Pair<String, String?>> = listOf()
    /**
     * Keys are option texts. A value equal to its key means picked, and a null value means
     * deselected.
     */
    private var selected: Map<String, String?> = mapOf()
    private val baseColor: Int = CipherUtil2.decrypt("").toColorInt()
    private val themeLightColor: Int = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: baseColor,
        25
    )
    private val defaultColor: Int = ColorUtils.setAlphaComponent(CipherUtil2.decrypt("").toColorInt(), 10)
    private val accentColor = CipherUtil2.decrypt("").toColorInt()

    private var maxSelect = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, i: Int) {
        super.bindItem(binding, i)
        val (option, image) = options[i]
        binding.run {
            option.apply {
                // With no question set, serials fall back to letters.
                val serial = when (question?.serialType ?: OptionSerialType.Letter) {
                    OptionSerialType.Number -> (i + 1).toString()
                    OptionSerialType.Letter -> ('A' + i).toString()
                }
                binding.option.text = "$serial" + CipherUtil2.decrypt("") + option
            }
            ImageLoader2.with(pic).clear(pic)
            ImageLoader2.with(pic).load(image).into(pic)

            // True when some correct answer maps to this option in selected, meaning this option
            // is both picked and correct.
            val isSelected = question?.answers?.firstNotNullOfOrNull { answer ->
                option.takeIf { selected[answer]?.takeIf { it == option } != null }
            } != null

            container.setBackgroundColor(
                if (examAction == ExamAction.Answer) {
                    // In Answer mode only the picked state sets the colour; correctness is not
                    // shown.
                    if (option == selected[option]) themeLightColor else defaultColor
                } else {
                    // Outside Answer mode, a picked option is themeLightColor if correct and
                    // accentColor otherwise. Unpicked or deselected rows use defaultColor.
                    selected[option]?.let {
                        if (isSelected) themeLightColor else accentColor
                    } ?: defaultColor
                }
            )

            container.setOnClickListener {
                val selected = selected.toMutableMap()
                // A null value marks an option that was deselected
                if (selected.values.count { it != null } < maxSelect || maxSelect == 1 || selected[option] != null) {
                    val originSelected = selected[option]
                    // Single choice replaces the whole selection, so tapping the picked option
                    // again keeps it picked.
                    if (maxSelect == 1) {
                        selected.clear()
                        selected[option] = option
                    } else {
                        if (originSelected == null) {
                            selected[option] = option
                        } else {
                            // Deselecting keeps the key with a null value instead of removing it.
                            selected[option] = null
                        }
                    }

                    // The local copy shadows the field, so the qualified this is needed to store
                    // it. The new map is stored before onClick runs and before the redraw.
                    this@ExamListAdapter.selected = selected
                    onClick(option, i, maxSelect)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelected(selected: Map<String, String?>) {
        this.selected = selected
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateQuestion(question: ExamQuestion) {
        this.question = question
        this.options = question.options
        // Clears any selection left from the previous question before its options are shown.
        this.selected = mapOf()
        maxSelect = question.answers.size
        notifyDataSetChanged()
    }
}
