/*
 * Shows the answer options of one exercise question and, once an answer is recorded, marks the
 * picked option right or wrong and locks the list. setAnswerState stores the picked row and its
 * result and rebinds every row; convert reads both fields to set each row's icon and enabled
 * state.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationFragmentDriverExercisePageOptionBinding
import unnamed.CipherUtil

class CivilAdapter : BaseQuickAdapter<String, CivilAdapter.CivilViewHolder>(R.layout.education_fragment_driver_exercise_page_option) {
    private var answerCorrect = false
    /**
     * -1 means unanswered; any other value marks that row and disables all rows.
     */
    private var selectedPosition = -1

    fun setAnswerState(isCorrect: Boolean, selectPosition : Int) {
        this.answerCorrect = isCorrect
        selectedPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: CivilViewHolder, item: String) {
        val binding = holder.binding
        binding.optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_unselected)
        // The icon is reset first so a recycled row drops an old mark; after setAnswerState(false,
        // 2), row 2 shows the false icon and the rest stay unselected.
        if (selectedPosition == holder.layoutPosition) {
            if (answerCorrect) {
                binding.optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
            } else if (!answerCorrect){
                binding.optionImage.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
            }
        }
        if (selectedPosition != -1) {
            binding.root.isEnabled = false
        } else {
            binding.root.isEnabled = true
        }
        // Only rows 0 to 3 set their text.
        when (holder.layoutPosition) {
            0 -> {
                binding.optionText.text = CipherUtil.decrypt("") + item
            }
            1 -> {
                binding.optionText.text = CipherUtil.decrypt("") + item
            }
            2 -> {
                binding.optionText.text = CipherUtil.decrypt("") + item
            }
            3 -> {
                binding.optionText.text = CipherUtil.decrypt("") + item
            }
        }
    }

    class CivilViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationFragmentDriverExercisePageOptionBinding.bind(view)
    }

}
