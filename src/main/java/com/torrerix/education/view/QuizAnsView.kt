/*
 * Shows a two-option quiz card built on JsonBaseView. setDataJson supplies card styling and
 * setDataListJson supplies the questions, and setupView reads both, so they must run before it.
 * setupView wires the option clicks, applies the colours and shows the first question. Tapping an
 * option compares its text with the current question's answer. A correct answer marks it green and
 * moves to the next question. A wrong answer marks the tapped option red and the other green, and
 * the card stays on the current question.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.QuizAnsData
import com.torrerix.education.data.QuizAnsViewData
import com.torrerix.education.databinding.EducationViewQuizAnsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2

class QuizAnsView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    /**
     * Property initializers run before this body, so binding is already inflated when its root is
     * added as a child.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    val binding: EducationViewQuizAnsBinding = EducationViewQuizAnsBinding.inflate(LayoutInflater.from(context))

    var data: QuizAnsViewData = QuizAnsViewData()
    private var quizList: MutableList<QuizAnsData> = arrayListOf()
    /**
     * Index into quizList for the question on screen. nextQuestion keeps it within 0 to size minus
     * 1.
     */
    private var currentIndex: Int = 0

    override fun setupView() {
        binding.item1.setOnClickListener {
            checkAnswer(binding.item1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.item2.setOnClickListener {
            checkAnswer(binding.item2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A blank or null field leaves the layout's own text or colour in place. Color.parseColor
        // throws IllegalArgumentException if a colour string cannot be parsed.
        with(data){
            if(!cardTitle.isNullOrBlank()) {
                binding.topTitle.text = cardTitle
            }

            if(!themeColor.isNullOrBlank()){
                val themeColorInt = Color.parseColor(themeColor)
                binding.topTitle.setTextColor(themeColorInt)
                binding.item1.setTextColor(themeColorInt)
                binding.item2.setTextColor(themeColorInt)
            }

            if(!titleColor.isNullOrBlank()){
                val titleColorInt = Color.parseColor(titleColor)
                binding.question.setTextColor(titleColorInt)
            }
        }

        if(quizList.isNotEmpty()) {
            // Resetting to 0 means a repeated setupView starts the quiz over. With an empty list,
            // the layout texts stay unchanged and checkAnswer ignores clicks.
            currentIndex = 0
            binding.question.text = quizList[currentIndex].question
            binding.item1.text = quizList[currentIndex].item1
            binding.item2.text = quizList[currentIndex].item2
        }
    }

    override fun onRecycle() {
    }

    override fun onShow() {
    }

    override fun onDetach() {
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data instead of replacing it.
        if(dataJson.isNotBlank()){
            data = Gson().fromJson(dataJson, QuizAnsViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if(dataListJson.isNotBlank()){
            // The TypeToken subclass keeps the generic element type so that Gson can build
            // QuizAnsData items rather than untyped maps.
            quizList = Gson().fromJson(dataListJson, QuizAnsListType().type)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    private class QuizAnsListType : TypeToken<MutableList<QuizAnsData>>()

    /**
     * Restores the neutral background on both options and hides both judge icons before the next
     * question is shown.
     */
    private fun resetOptions(){
        binding.item1.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item2.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item1Judge.visibility = View.GONE
        binding.item2Judge.visibility = View.GONE
    }

    private fun nextQuestion(){
        // Increment first, then roll back if past the end. For example, with 3 questions at index
        // 2, the index becomes 3, which is at least 3, so a toast is shown, the index returns to
        // 2, and the last question stays. No reset runs in that case, so its marks stay visible.
        currentIndex++
        if(currentIndex >= quizList.size){
            Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
            currentIndex--
            return
        }
        resetOptions()
        binding.question.text = quizList[currentIndex].question
        binding.item1.text = quizList[currentIndex].item1
        binding.item2.text = quizList[currentIndex].item2
    }

    private fun checkAnswer(textview: TextView){
        if(quizList.isEmpty()) return
        // The answer is matched by exact string equality with the tapped option's displayed text.
        val ans = quizList[currentIndex].ans
        // The branch is chosen by view identity. With only two options, a wrong tap marks the
        // other option as the correct one.
        if(textview == binding.item1){
            if(ans == textview.text.toString()){
                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item1Judge.visibility = View.VISIBLE
                nextQuestion()
            }else{
                binding.item1.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)

                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item1Judge.visibility = View.VISIBLE
                binding.item2Judge.visibility = View.VISIBLE
            }
        }else {
            if(ans == textview.text.toString()){
                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item2Judge.visibility = View.VISIBLE
                nextQuestion()
            }else{
                binding.item2.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)

                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item2Judge.visibility = View.VISIBLE
                binding.item1Judge.visibility = View.VISIBLE
            }
        }
    }
}
