/*
 * Shows the options of one exam question as rows, each labelled with a letter or number followed
 * by the option text. The list stays empty until setQuestion supplies the options, the question
 * and its answer count. setAnswerTables then supplies per-question results, which decide whether a
 * row is drawn in the answer colour. A tap passes the option text, its position and the question's
 * answer count to onClick, then redraws all rows.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswerOptionBinding

import unnamed.CipherUtil2

class ZhuangYuanAnswerListAdapter(
    answerSet: ZhuangYuanAnswersSet,
    private val onClick: (String, Int, Int) -> Unit
) :
    BaseViewBindingRecycleViewAdapter<EducationItemZhuangYuanAnswerOptionBinding>({
        EducationItemZhuangYuanAnswerOptionBinding.inflate(it)
    }) {

    private var options: List<String> = emptyList()
    private var question: ExamQuestion? = null
    private var answerTables: List<ZhuangYuanAnswerTable> = emptyList()

    private val baseColor = Color.parseColor(CipherUtil2.decrypt(""))
    private val answerColor = Color.parseColor(answerSet.color)
    // An alpha of 25 out of 255 gives a faint tint of answerColor for the correct row's
    // background.
    private val highlightColor = ColorUtils.setAlphaComponent(answerColor, 25)
    private val normalColor = Color.parseColor(CipherUtil2.decrypt(""))
    private var answerCount = 0

    override fun getItemCount(): Int = options.size

    @SuppressLint("NotifyDataSetChanged")
    fun setAnswerTables(answered: List<ZhuangYuanAnswerTable>) {
        answerTables = answered
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(
        binding: EducationItemZhuangYuanAnswerOptionBinding,
        position: Int
    ) {
        super.bindItem(binding, position)
        val option = options[position]
        binding.option.text = StringBuilder().apply {
            // With no question set, rows fall back to letter labels.
            when (question?.serialType ?: OptionSerialType.Letter) {
                // Position 2 gives 'C'. With Number, the same row gives "3".
                OptionSerialType.Letter -> append(('A' + position))
                OptionSerialType.Number -> append((position + 1).toString())
                else -> {}
            }
            append(CipherUtil2.decrypt(""))
            append(option)
        }.toString()
        // Highlighted only when this question was answered correctly and this option is the first answer.
        val isCorrect = answerTables.find { it.question == question?.question }
            ?.takeIf { it.correct }
            ?.takeIf { question?.answers?.first() == option } != null
        binding.container.setBackgroundColor(if (isCorrect) highlightColor else normalColor)
        binding.border.setStrokeColor(if (isCorrect) answerColor else normalColor)
        binding.container.setOnClickListener {
            onClick.invoke(option, position, answerCount)
            // Every row is rebound after the callback so the highlight reflects any answer tables
            // it updated.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        options = question.options.map { it.first }
        this.question = question
        answerCount = question.answers.size
        notifyDataSetChanged()
    }
}
